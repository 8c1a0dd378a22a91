/*
 * Builds HomeModel instances in two steps. First the repository manager is passed to the
 * constructor, then Gson and Application are set on the fields through HomeModel_MembersInjector.
 * get() delegates to the static provideInstance, which fetches a value from each provider on every
 * call. create only stores the providers. newHomeModel runs just the constructor, so its injected
 * fields stay null.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeModel_Factory implements Factory<HomeModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public HomeModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public HomeModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static HomeModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // The instance must exist before its fields can be injected, which fixes this order.
        HomeModel instance = new HomeModel(repositoryManagerProvider.get());
        // Because these fields are assigned after construction, the constructor cannot rely on
        // them.
        HomeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        HomeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static HomeModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // Nothing is resolved here; each provider is queried later when get() runs.
        return new HomeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static HomeModel newHomeModel(IRepositoryManager repositoryManager) {
        return new HomeModel(repositoryManager);
    }
}
