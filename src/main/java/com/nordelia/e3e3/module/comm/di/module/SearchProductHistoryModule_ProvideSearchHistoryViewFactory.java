/*
 * Hands out the View held by a SearchProductHistoryModule. get() goes through provideInstance to a
 * static proxy that calls the module and rejects null.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchProductHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchProductHistoryModule_ProvideSearchHistoryViewFactory implements Factory<SearchProductHistoryContract.View> {
  private final SearchProductHistoryModule module;

  public SearchProductHistoryModule_ProvideSearchHistoryViewFactory(
      SearchProductHistoryModule module) {
    this.module = module;
  }

  @Override
  public SearchProductHistoryContract.View get() {
    // Every call yields the same View object, because the module simply returns its stored field.
    return provideInstance(module);
  }

  public static SearchProductHistoryContract.View provideInstance(
      SearchProductHistoryModule module) {
    return proxyProvideSearchHistoryView(module);
  }

  public static SearchProductHistoryModule_ProvideSearchHistoryViewFactory create(
      SearchProductHistoryModule module) {
    return new SearchProductHistoryModule_ProvideSearchHistoryViewFactory(module);
  }

  public static SearchProductHistoryContract.View proxyProvideSearchHistoryView(
      SearchProductHistoryModule instance) {
    // If the module was built with a null view, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideSearchHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
