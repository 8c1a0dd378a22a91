/*
 * Makes SearchSupplierResultModel instances for Dagger. get() passes its three providers to
 * provideInstance, which builds the model around the repository manager and then injects Gson and
 * Application through SearchSupplierResultModel_MembersInjector. Nothing is cached, so each get()
 * call returns a model distinct from earlier ones.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSupplierResultModel_Factory implements Factory<SearchSupplierResultModel> {
  /**
   * Held as a provider, so the repository manager is fetched only when a model is built.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchSupplierResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchSupplierResultModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds first and injects second, so the constructor runs while mGson and mApplication are
   * still null. Gson is set before Application.
   */
  public static SearchSupplierResultModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchSupplierResultModel instance = new SearchSupplierResultModel(repositoryManagerProvider.get());
    SearchSupplierResultModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchSupplierResultModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchSupplierResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchSupplierResultModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs a model without injecting fields; mGson and mApplication stay null.
   */
  public static SearchSupplierResultModel newSearchSupplierResultModel(
      IRepositoryManager repositoryManager) {
    return new SearchSupplierResultModel(repositoryManager);
  }
}
