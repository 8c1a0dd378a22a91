/*
 * Supplies the view stored in MyBalanceB1Module. get and provideInstance both go through the
 * proxy, which null-checks the module's result. A module built with a null view makes get throw
 * NullPointerException.
 */
package com.nordelia.e3e3.module.b1.di.module;

import com.nordelia.e3e3.module.b1.contract.MyBalanceB1Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBalanceB1Module_ProvideMyBalanceB1ViewFactory implements Factory<MyBalanceB1Contract.View> {
  private final MyBalanceB1Module module;

  public MyBalanceB1Module_ProvideMyBalanceB1ViewFactory(MyBalanceB1Module module) {
    this.module = module;
  }

  @Override
  public MyBalanceB1Contract.View get() {
    return provideInstance(module);
  }

  public static MyBalanceB1Contract.View provideInstance(MyBalanceB1Module module) {
    return proxyProvideMyBalanceB1View(module);
  }

  public static MyBalanceB1Module_ProvideMyBalanceB1ViewFactory create(
      MyBalanceB1Module module) {
    return new MyBalanceB1Module_ProvideMyBalanceB1ViewFactory(module);
  }

  public static MyBalanceB1Contract.View proxyProvideMyBalanceB1View(
      MyBalanceB1Module instance) {
    return Preconditions.checkNotNull(instance.provideMyBalanceB1View(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
