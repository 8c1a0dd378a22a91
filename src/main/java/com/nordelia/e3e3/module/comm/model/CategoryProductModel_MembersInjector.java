/*
 * Writes Gson and Application values into a CategoryProductModel's package-visible fields.
 * injectMembers pulls one value from each stored provider and passes it to the static setters. The
 * model factory also calls those setters directly, right after construction.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class CategoryProductModel_MembersInjector implements MembersInjector<CategoryProductModel> {
    private final Provider<Gson> mGsonProvider;

    private final Provider<Application> mApplicationProvider;

    public CategoryProductModel_MembersInjector(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<CategoryProductModel> create(
            Provider<Gson> mGsonProvider, 
            Provider<Application> mApplicationProvider) {
        return new CategoryProductModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    /**
     * The providers are queried on each call rather than once when this injector is created.
     */
    @Override
    public void injectMembers(CategoryProductModel instance) {
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * This is a direct field assignment, so mGson must stay at least package-visible for this
     * class to compile.
     */
    public static void injectMGson(CategoryProductModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(CategoryProductModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
