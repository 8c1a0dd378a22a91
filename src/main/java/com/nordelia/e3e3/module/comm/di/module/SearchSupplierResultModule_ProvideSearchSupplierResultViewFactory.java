/*
 * Gives Dagger the SearchSupplierResultContract.View stored in a SearchSupplierResultModule. Each
 * get() runs provideInstance and then the proxy method. The proxy calls
 * provideSearchSupplierResultView and throws a NullPointerException with a fixed message if it
 * returns null, for example when the module was constructed with a null view.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchSupplierResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory implements Factory<SearchSupplierResultContract.View> {
  /**
   * The module whose view is read back on every get(); nothing is cached here.
   */
  private final SearchSupplierResultModule module;

  public SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory(
      SearchSupplierResultModule module) {
    this.module = module;
  }

  @Override
  public SearchSupplierResultContract.View get() {
    return provideInstance(module);
  }

  public static SearchSupplierResultContract.View provideInstance(
      SearchSupplierResultModule module) {
    return proxyProvideSearchSupplierResultView(module);
  }

  public static SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory create(
      SearchSupplierResultModule module) {
    return new SearchSupplierResultModule_ProvideSearchSupplierResultViewFactory(module);
  }

  public static SearchSupplierResultContract.View proxyProvideSearchSupplierResultView(
      SearchSupplierResultModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSearchSupplierResultView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
