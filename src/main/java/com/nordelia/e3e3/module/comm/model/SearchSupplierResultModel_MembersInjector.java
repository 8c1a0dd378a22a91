/*
 * Writes Gson and Application into an already constructed SearchSupplierResultModel. The static
 * setters are what its factory calls right after building the model, and injectMembers fetches
 * both values from Providers for an instance passed in.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSupplierResultModel_MembersInjector implements MembersInjector<SearchSupplierResultModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchSupplierResultModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchSupplierResultModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchSupplierResultModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Fetches both values anew on each call, Gson first, so each injection reflects the providers'
   * current results.
   */
  @Override
  public void injectMembers(SearchSupplierResultModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchSupplierResultModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchSupplierResultModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
