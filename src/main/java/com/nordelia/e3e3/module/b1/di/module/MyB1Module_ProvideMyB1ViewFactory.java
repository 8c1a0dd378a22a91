/*
 * Supplies MyB1Module's stored view. get and provideInstance route through the proxy, which
 * null-checks what the module returns, so a null view makes get throw NullPointerException.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MyB1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyB1Module_ProvideMyB1ViewFactory implements Factory<MyB1Contract.View> {
  private final MyB1Module module;

  public MyB1Module_ProvideMyB1ViewFactory(MyB1Module module) {
    this.module = module;
  }

  @Override
  public MyB1Contract.View get() {
    return provideInstance(module);
  }

  public static MyB1Contract.View provideInstance(MyB1Module module) {
    return proxyProvideMyB1View(module);
  }

  public static MyB1Module_ProvideMyB1ViewFactory create(MyB1Module module) {
    return new MyB1Module_ProvideMyB1ViewFactory(module);
  }

  public static MyB1Contract.View proxyProvideMyB1View(MyB1Module instance) {
    return Preconditions.checkNotNull(instance.provideMyB1View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
