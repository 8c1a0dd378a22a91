/*
 * Sets the two injected fields of an existing MessageListB2Model from stored providers.
 * injectMembers reads each provider once and writes Gson before Application.
 * MessageListB2Model_Factory.provideInstance also calls the static setters directly after it calls
 * the constructor.
 */
package com.nordelia.e3e3.module.b2.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListB2Model_MembersInjector implements MembersInjector<MessageListB2Model> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MessageListB2Model_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MessageListB2Model> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MessageListB2Model_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MessageListB2Model instance) {
    // The providers are queried on every call, so injecting the model again may swap in different
    // instances.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MessageListB2Model instance, Gson mGson) {
    // This is a direct write to a package-private field, which is possible only because the
    // injector shares the model's package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MessageListB2Model instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
