/*
 * Fills the two package-private injected fields of an existing SettingPayPwdModel. injectMembers
 * takes one value from each provider and hands it to the matching static setter. The factory calls
 * the same setters directly with values it has already obtained. The setters can write the fields
 * directly because this class is in the model's package.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPayPwdModel_MembersInjector implements MembersInjector<SettingPayPwdModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SettingPayPwdModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SettingPayPwdModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SettingPayPwdModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SettingPayPwdModel instance) {
        // Gson is set before Application, but neither setter depends on the other.
        injectMGson(instance, mGsonProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Assigns whatever value is passed, including null, and replaces any earlier value.
     */
    public static void injectMGson(SettingPayPwdModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SettingPayPwdModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
