/*
 * Sets the Gson and Application fields on MyBalanceB1Model. injectMembers reads one value from
 * each provider per call and assigns them through the static setters. MyBalanceB1Model_Factory
 * calls those setters itself right after construction, so these methods are the only place the
 * fields are written besides onDestroy.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBalanceB1Model_MembersInjector implements MembersInjector<MyBalanceB1Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyBalanceB1Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MyBalanceB1Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MyBalanceB1Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MyBalanceB1Model instance) {
    // A second call refetches from both providers and overwrites the fields. Gson is written
    // first, then Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only from the model's own package.
   */
  public static void injectMGson(MyBalanceB1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MyBalanceB1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
