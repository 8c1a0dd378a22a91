/*
 * Sets the Gson and Application fields on an existing SearchSupplierHistoryModel. Its factory
 * calls the static setters directly after construction, while injectMembers reads both Providers
 * and assigns the values to an instance it receives.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSupplierHistoryModel_MembersInjector implements MembersInjector<SearchSupplierHistoryModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchSupplierHistoryModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchSupplierHistoryModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new SearchSupplierHistoryModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Queries the two Providers afresh each time, Gson before Application, so separate injections
   * may receive different objects if the providers return them.
   */
  @Override
  public void injectMembers(SearchSupplierHistoryModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(SearchSupplierHistoryModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchSupplierHistoryModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
