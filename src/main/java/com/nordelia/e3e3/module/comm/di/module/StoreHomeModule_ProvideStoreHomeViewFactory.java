/*
 * Hands Dagger the StoreHomeContract.View held by a StoreHomeModule. get() runs provideInstance
 * and then the proxy method, which calls provideStoreHomeView and throws a NullPointerException if
 * the module was built with a null view.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreHomeModule_ProvideStoreHomeViewFactory implements Factory<StoreHomeContract.View> {
  private final StoreHomeModule module;

  public StoreHomeModule_ProvideStoreHomeViewFactory(StoreHomeModule module) {
    this.module = module;
  }

  @Override
  public StoreHomeContract.View get() {
    return provideInstance(module);
  }

  public static StoreHomeContract.View provideInstance(StoreHomeModule module) {
    return proxyProvideStoreHomeView(module);
  }

  /**
   * Keeps the module by reference; the view is read from it again on each get().
   */
  public static StoreHomeModule_ProvideStoreHomeViewFactory create(StoreHomeModule module) {
    return new StoreHomeModule_ProvideStoreHomeViewFactory(module);
  }

  public static StoreHomeContract.View proxyProvideStoreHomeView(StoreHomeModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStoreHomeView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
