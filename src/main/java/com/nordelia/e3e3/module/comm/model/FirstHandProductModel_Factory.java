/*
 * Builds FirstHandProductModel instances in two steps. First the repository manager is passed to
 * the constructor, then Gson and Application are written to the new object's fields through
 * FirstHandProductModel_MembersInjector. get() defers to the static provideInstance, which pulls a
 * value from each provider per call. create just stores the providers. newFirstHandProductModel
 * performs only the construction step and leaves both injected fields unset.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstHandProductModel_Factory implements Factory<FirstHandProductModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FirstHandProductModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public FirstHandProductModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FirstHandProductModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // The constructor runs first because the field setters need an existing object to write
        // into.
        FirstHandProductModel instance = new FirstHandProductModel(repositoryManagerProvider.get());
        // The fields are filled only after construction, so the constructor cannot use them.
        FirstHandProductModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        FirstHandProductModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static FirstHandProductModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider, 
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        // Providers are stored, not resolved; resolution happens on each get().
        return new FirstHandProductModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static FirstHandProductModel newFirstHandProductModel(IRepositoryManager repositoryManager) {
        return new FirstHandProductModel(repositoryManager);
    }
}
