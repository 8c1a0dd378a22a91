/*
 * Writes Gson and Application values into a FirstHandProductModel's package-visible fields.
 * injectMembers takes one value from each stored provider and passes it to the static setters. The
 * model's factory also uses those setters directly after construction.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FirstHandProductModel_MembersInjector implements MembersInjector<FirstHandProductModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FirstHandProductModel_MembersInjector(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FirstHandProductModel> create(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        return new FirstHandProductModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * The providers are queried on each call, not cached when the injector is created.
     */
    @Override
    public void injectMembers(FirstHandProductModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * This is a direct field assignment, so mGson must stay at least package-visible for this
     * class to compile.
     */
    public static void injectMGson(FirstHandProductModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FirstHandProductModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
