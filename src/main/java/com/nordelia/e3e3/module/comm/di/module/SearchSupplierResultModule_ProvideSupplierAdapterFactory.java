/*
 * Builds SupplierAdapter instances for Dagger from
 * SearchSupplierResultModule.provideSupplierAdapter. get() calls provideInstance, which first
 * takes an ImageLoader from imageLoaderProvider. The proxy method then passes that loader to the
 * module and null-checks the adapter it returns. Because the module method constructs a new
 * adapter and this factory caches nothing, two get() calls on this factory yield two distinct
 * adapters.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.http.imageloader.ImageLoader;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchSupplierResultModule_ProvideSupplierAdapterFactory implements Factory<SupplierAdapter> {
  private final SearchSupplierResultModule module;

  /**
   * Asked on each get(), so the adapter receives whatever ImageLoader this provider returns at
   * that moment.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public SearchSupplierResultModule_ProvideSupplierAdapterFactory(
      SearchSupplierResultModule module, Provider<ImageLoader> imageLoaderProvider) {
    this.module = module;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplierAdapter get() {
    return provideInstance(module, imageLoaderProvider);
  }

  public static SupplierAdapter provideInstance(
      SearchSupplierResultModule module, Provider<ImageLoader> imageLoaderProvider) {
    return proxyProvideSupplierAdapter(module, imageLoaderProvider.get());
  }

  public static SearchSupplierResultModule_ProvideSupplierAdapterFactory create(
      SearchSupplierResultModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new SearchSupplierResultModule_ProvideSupplierAdapterFactory(module, imageLoaderProvider);
  }

  public static SupplierAdapter proxyProvideSupplierAdapter(
      SearchSupplierResultModule instance, ImageLoader imageLoader) {
    return Preconditions.checkNotNull(
        instance.provideSupplierAdapter(imageLoader),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
