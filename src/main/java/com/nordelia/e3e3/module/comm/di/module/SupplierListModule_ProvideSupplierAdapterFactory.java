/*
 * Supplies a SupplierAdapter for injection by passing an ImageLoader, taken from its provider, to
 * the module's provideSupplierAdapter method. The factory object keeps the module and provider it
 * was created with. The static provideInstance and proxyProvideSupplierAdapter methods build the
 * same adapter without needing a factory instance.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.jess.arms.http.imageloader.ImageLoader;
import com.nordelia.e3e3.module.comm.ui.adapter.SupplierAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupplierListModule_ProvideSupplierAdapterFactory implements Factory<SupplierAdapter> {
    private final SupplierListModule module;
    private final Provider<ImageLoader> imageLoaderProvider;

    public SupplierListModule_ProvideSupplierAdapterFactory(
            SupplierListModule module, 
            Provider<ImageLoader> imageLoaderProvider) {
        this.module = module;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public SupplierAdapter get() {
        return provideInstance(module, imageLoaderProvider);
    }

    public static SupplierAdapter provideInstance(
            SupplierListModule module, 
            Provider<ImageLoader> imageLoaderProvider) {
        // The provider is asked for an ImageLoader on every call, not once when the factory is
        // created.
        return proxyProvideSupplierAdapter(module, imageLoaderProvider.get());
    }

    public static SupplierListModule_ProvideSupplierAdapterFactory create(
            SupplierListModule module, 
            Provider<ImageLoader> imageLoaderProvider) {
        return new SupplierListModule_ProvideSupplierAdapterFactory(module, imageLoaderProvider);
    }

    public static SupplierAdapter proxyProvideSupplierAdapter(SupplierListModule instance,
        ImageLoader imageLoader) {
        // If the module returns a null adapter, the call fails here with this message instead of
        // handing null to the consumer.
        return Preconditions.checkNotNull(instance.provideSupplierAdapter(imageLoader), "Cannot return null from a non-@Nullable @Provides method");
    }
}
