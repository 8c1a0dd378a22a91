/*
 * Writes the Gson and Application fields of an existing SupplierListModel. injectMembers obtains
 * one value from each provider and passes it to the matching static setter, and the factory uses
 * the same setters directly. Being in the model's package lets the setters reach those
 * package-private fields.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplierListModel_MembersInjector implements MembersInjector<SupplierListModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SupplierListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SupplierListModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SupplierListModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SupplierListModel instance) {
        // Gson is set before Application; the two setters do not depend on each other.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * The value is stored as given, null included, and overwrites any earlier value.
     */
    public static void injectMGson(SupplierListModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SupplierListModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
