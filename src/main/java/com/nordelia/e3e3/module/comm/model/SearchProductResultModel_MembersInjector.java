/*
 * Assigns Gson and Application to a SearchProductResultModel that already exists. The factory
 * calls the static setters one by one after construction, while injectMembers pulls both values
 * from its Providers for an instance it is handed.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchProductResultModel_MembersInjector implements MembersInjector<SearchProductResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchProductResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchProductResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchProductResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Each call queries both Providers anew, Gson first, so the fields hold what the providers
   * supply at that moment.
   */
  @Override
  public void injectMembers(SearchProductResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchProductResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchProductResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
