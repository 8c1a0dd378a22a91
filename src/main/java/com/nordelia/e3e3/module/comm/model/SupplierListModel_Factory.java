/*
 * Produces SupplierListModel objects for the dependency graph. get() sends the three stored
 * providers to provideInstance, which calls the constructor with the repository manager and then
 * sets the Gson and Application fields through SupplierListModel_MembersInjector. The field writes
 * need the object to exist first, so construction comes first. create() wraps providers into a new
 * factory, and newSupplierListModel returns a model with the constructor argument only.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierListModel_Factory implements Factory<SupplierListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    /**
     * Providers are kept rather than resolved values, so each get() resolves them again.
     */
    public SupplierListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SupplierListModel get() {
        // Nothing is cached here, so repeated calls return different model objects.
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static SupplierListModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        SupplierListModel instance = new SupplierListModel(repositoryManagerProvider.get());
        SupplierListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SupplierListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SupplierListModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SupplierListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * The returned model has mGson and mApplication still null because no field injection runs.
     */
    public static SupplierListModel newSupplierListModel(IRepositoryManager repositoryManager) {
        return new SupplierListModel(repositoryManager);
    }
}
