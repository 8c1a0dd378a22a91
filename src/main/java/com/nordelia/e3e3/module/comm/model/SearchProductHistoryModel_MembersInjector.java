/*
 * Injects Gson and Application into a SearchProductHistoryModel that has already been built. Its
 * factory uses only the static setters, one field at a time, while injectMembers fills both from
 * the stored Providers.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductHistoryModel_MembersInjector implements MembersInjector<SearchProductHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchProductHistoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchProductHistoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchProductHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Calls each Provider again on every invocation, Gson before Application, so repeated injections
   * reflect what the providers return each time.
   */
  @Override
  public void injectMembers(SearchProductHistoryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchProductHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchProductHistoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
