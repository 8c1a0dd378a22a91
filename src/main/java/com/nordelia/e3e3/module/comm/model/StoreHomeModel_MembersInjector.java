/*
 * Sets the Gson and Application fields on an already built StoreHomeModel. injectMembers draws one
 * value from each stored provider and passes it to the static setters, which the factory also
 * calls directly. Because this class is in the model's package, the setters can write the
 * package-private fields directly.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreHomeModel_MembersInjector implements MembersInjector<StoreHomeModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public StoreHomeModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<StoreHomeModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new StoreHomeModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(StoreHomeModel instance) {
        // Gson is set first, then Application; the order carries no dependency.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * No null check: a null argument simply leaves the field null.
     */
    public static void injectMGson(StoreHomeModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(StoreHomeModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
