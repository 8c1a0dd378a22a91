/*
 * Returns, for Dagger, the SupplierListContract.View stored in a SupplierListModule. get() goes
 * through provideInstance to the proxy method, which calls provideMerchantListView and rejects a
 * null view with a NullPointerException carrying a fixed message.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SupplierListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierListModule_ProvideMerchantListViewFactory implements Factory<SupplierListContract.View> {
  private final SupplierListModule module;

  public SupplierListModule_ProvideMerchantListViewFactory(SupplierListModule module) {
    this.module = module;
  }

  @Override
  public SupplierListContract.View get() {
    return provideInstance(module);
  }

  public static SupplierListContract.View provideInstance(SupplierListModule module) {
    return proxyProvideMerchantListView(module);
  }

  /**
   * Holds the given module by reference, so each get() returns the view that module was
   * constructed with.
   */
  public static SupplierListModule_ProvideMerchantListViewFactory create(SupplierListModule module) {
    return new SupplierListModule_ProvideMerchantListViewFactory(module);
  }

  public static SupplierListContract.View proxyProvideMerchantListView(SupplierListModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMerchantListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
