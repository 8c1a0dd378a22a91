/*
 * Builds CategoryProductModel instances in two steps. First the repository manager goes into the
 * constructor, then Gson and Application are written into the new object's fields through
 * CategoryProductModel_MembersInjector. get() delegates to the static provideInstance, which pulls
 * a value from each provider per call. create wraps the three providers in a factory.
 * newCategoryProductModel runs only the constructor and leaves both injected fields unset.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryProductModel_Factory implements Factory<CategoryProductModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CategoryProductModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public CategoryProductModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CategoryProductModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // The instance must be constructed first because field injection needs an existing object
        // to write into.
        CategoryProductModel instance = new CategoryProductModel(repositoryManagerProvider.get());
        // Gson and Application are assigned only after the constructor returns, so both are still
        // null while the constructor runs.
        CategoryProductModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        CategoryProductModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static CategoryProductModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // The providers are only stored here; nothing is resolved until get() is called.
        return new CategoryProductModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static CategoryProductModel newCategoryProductModel(IRepositoryManager repositoryManager) {
        return new CategoryProductModel(repositoryManager);
    }
}
