/*
 * Assigns Gson and Application values to a FirstHandAttrFilterModel's package-visible fields.
 * injectMembers fetches one value from each stored provider and hands them to the static setters.
 * The model's factory also calls those setters directly after construction.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FirstHandAttrFilterModel_MembersInjector implements MembersInjector<FirstHandAttrFilterModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public FirstHandAttrFilterModel_MembersInjector(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<FirstHandAttrFilterModel> create(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        return new FirstHandAttrFilterModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * The providers are queried again on each call instead of once when the injector is built.
     */
    @Override
    public void injectMembers(FirstHandAttrFilterModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * This is a plain field write, so mGson must remain at least package-visible for this class to
     * compile.
     */
    public static void injectMGson(FirstHandAttrFilterModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(FirstHandAttrFilterModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
