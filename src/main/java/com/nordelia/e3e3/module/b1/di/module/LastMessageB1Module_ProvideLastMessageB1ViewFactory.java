/*
 * Supplies the view stored in LastMessageB1Module. get, provideInstance and the proxy method all
 * lead to the module's provide method, whose result is null-checked. A module built with a null
 * view therefore makes get throw NullPointerException.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.LastMessageB1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LastMessageB1Module_ProvideLastMessageB1ViewFactory implements Factory<LastMessageB1Contract.View> {
  private final LastMessageB1Module module;

  public LastMessageB1Module_ProvideLastMessageB1ViewFactory(LastMessageB1Module module) {
    this.module = module;
  }

  @Override
  public LastMessageB1Contract.View get() {
    return provideInstance(module);
  }

  public static LastMessageB1Contract.View provideInstance(LastMessageB1Module module) {
    return proxyProvideLastMessageB1View(module);
  }

  public static LastMessageB1Module_ProvideLastMessageB1ViewFactory create(
      LastMessageB1Module module) {
    return new LastMessageB1Module_ProvideLastMessageB1ViewFactory(module);
  }

  public static LastMessageB1Contract.View proxyProvideLastMessageB1View(
      LastMessageB1Module instance) {
    return Preconditions.checkNotNull(instance.provideLastMessageB1View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
