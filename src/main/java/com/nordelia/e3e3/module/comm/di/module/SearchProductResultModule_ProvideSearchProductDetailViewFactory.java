/*
 * Supplies the SearchProductResultContract.View held by a SearchProductResultModule through
 * Dagger's Factory interface. get() passes the stored module to provideInstance, which calls the
 * proxy method, and the proxy calls provideSearchProductDetailView and rejects a null result.
 * Nothing is cached, so every get() asks the module again.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SearchProductResultContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchProductResultModule_ProvideSearchProductDetailViewFactory implements Factory<SearchProductResultContract.View> {
  private final SearchProductResultModule module;

  public SearchProductResultModule_ProvideSearchProductDetailViewFactory(
      SearchProductResultModule module) {
    this.module = module;
  }

  @Override
  public SearchProductResultContract.View get() {
    return provideInstance(module);
  }

  public static SearchProductResultContract.View provideInstance(SearchProductResultModule module) {
    return proxyProvideSearchProductDetailView(module);
  }

  public static SearchProductResultModule_ProvideSearchProductDetailViewFactory create(
      SearchProductResultModule module) {
    return new SearchProductResultModule_ProvideSearchProductDetailViewFactory(module);
  }

  public static SearchProductResultContract.View proxyProvideSearchProductDetailView(
      SearchProductResultModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so a null view fails here and never reaches its consumer.
    return Preconditions.checkNotNull(
        instance.provideSearchProductDetailView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
