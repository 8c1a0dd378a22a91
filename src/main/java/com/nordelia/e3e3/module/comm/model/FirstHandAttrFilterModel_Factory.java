/*
 * Builds FirstHandAttrFilterModel instances in two steps. First the repository manager is passed
 * to the constructor, then Gson and Application are set on the fields through
 * FirstHandAttrFilterModel_MembersInjector. get() forwards to the static provideInstance, which
 * asks each provider for a value on every call. create only stores the providers.
 * newFirstHandAttrFilterModel runs just the constructor and leaves the injected fields null.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstHandAttrFilterModel_Factory implements Factory<FirstHandAttrFilterModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FirstHandAttrFilterModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FirstHandAttrFilterModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FirstHandAttrFilterModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // The constructor must run before the field setters because they need an existing instance
        // to assign into.
        FirstHandAttrFilterModel instance = new FirstHandAttrFilterModel(repositoryManagerProvider.get());
        // The fields are filled only after construction, so they cannot be read from inside the
        // constructor.
        FirstHandAttrFilterModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FirstHandAttrFilterModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FirstHandAttrFilterModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // No provider is resolved here; values are fetched later on each get().
        return new FirstHandAttrFilterModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FirstHandAttrFilterModel newFirstHandAttrFilterModel(
        IRepositoryManager repositoryManager) {
        return new FirstHandAttrFilterModel(repositoryManager);
    }
}
