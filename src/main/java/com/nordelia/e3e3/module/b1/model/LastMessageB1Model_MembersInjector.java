/*
 * Fills the two injected fields of LastMessageB1Model. injectMembers reads the Gson provider and
 * then the Application provider once per call and writes the results through the static setters.
 * LastMessageB1Model_Factory calls those same setters directly with values it has already
 * obtained.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LastMessageB1Model_MembersInjector implements MembersInjector<LastMessageB1Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LastMessageB1Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LastMessageB1Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new LastMessageB1Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LastMessageB1Model instance) {
    // Gson is set before Application. A repeated call fetches the values from the providers again
    // and overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only works from inside the model's package.
   */
  public static void injectMGson(LastMessageB1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LastMessageB1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
