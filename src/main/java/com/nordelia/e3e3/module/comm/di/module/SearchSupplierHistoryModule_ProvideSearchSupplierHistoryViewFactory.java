/*
 * Hands Dagger the SearchSupplierHistoryContract.View held by a SearchSupplierHistoryModule. get()
 * goes through provideInstance to the proxy method, which reads the view back with
 * provideSearchSupplierHistoryView and rejects null. A module built with a null view therefore
 * fails at injection time with a NullPointerException.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchSupplierHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSupplierHistoryModule_ProvideSearchSupplierHistoryViewFactory implements Factory<SearchSupplierHistoryContract.View> {
  private final SearchSupplierHistoryModule module;

  public SearchSupplierHistoryModule_ProvideSearchSupplierHistoryViewFactory(
      SearchSupplierHistoryModule module) {
    this.module = module;
  }

  @Override
  public SearchSupplierHistoryContract.View get() {
    return provideInstance(module);
  }

  public static SearchSupplierHistoryContract.View provideInstance(
      SearchSupplierHistoryModule module) {
    return proxyProvideSearchSupplierHistoryView(module);
  }

  /**
   * Static entry point that wraps an existing module; the module is kept by reference and read
   * again on every get().
   */
  public static SearchSupplierHistoryModule_ProvideSearchSupplierHistoryViewFactory create(
      SearchSupplierHistoryModule module) {
    return new SearchSupplierHistoryModule_ProvideSearchSupplierHistoryViewFactory(module);
  }

  public static SearchSupplierHistoryContract.View proxyProvideSearchSupplierHistoryView(
      SearchSupplierHistoryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchSupplierHistoryView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
