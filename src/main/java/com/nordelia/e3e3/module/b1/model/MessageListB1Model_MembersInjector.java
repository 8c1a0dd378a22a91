/*
 * Writes the Gson and Application fields of MessageListB1Model. injectMembers pulls one value from
 * each provider per call and assigns them through the static setters. The factory reuses those
 * setters with values it has already obtained, so field assignment is defined only here.
 */
package com.nordelia.e3e3.module.b1.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListB1Model_MembersInjector implements MembersInjector<MessageListB1Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListB1Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageListB1Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageListB1Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageListB1Model instance) {
    // Each call reads the providers again and overwrites both fields. The order is Gson, then
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to a package-private field, possible only because this class shares the
   * model's package.
   */
  public static void injectMGson(MessageListB1Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageListB1Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
