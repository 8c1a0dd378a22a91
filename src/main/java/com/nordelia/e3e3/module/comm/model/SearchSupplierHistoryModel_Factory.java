/*
 * Builds SearchSupplierHistoryModel objects for Dagger. get() hands the repository manager, Gson
 * and Application providers to provideInstance, which calls the constructor and then sets the two
 * fields through SearchSupplierHistoryModel_MembersInjector. Since only providers are stored,
 * every get() produces a separate model instead of reusing one.
 */
package com.nordelia.e3e3.module.comm.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchSupplierHistoryModel_Factory implements Factory<SearchSupplierHistoryModel> {
  /**
   * Providers are stored instead of resolved values, so each build asks for its dependencies
   * again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchSupplierHistoryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchSupplierHistoryModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Construction happens before injection, so code in the constructor sees null mGson and
   * mApplication. Gson is injected ahead of Application.
   */
  public static SearchSupplierHistoryModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    SearchSupplierHistoryModel instance =
        new SearchSupplierHistoryModel(repositoryManagerProvider.get());
    SearchSupplierHistoryModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SearchSupplierHistoryModel_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchSupplierHistoryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchSupplierHistoryModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model that skips field injection, leaving mGson and mApplication null until assigned
   * elsewhere.
   */
  public static SearchSupplierHistoryModel newSearchSupplierHistoryModel(
      IRepositoryManager repositoryManager) {
    return new SearchSupplierHistoryModel(repositoryManager);
  }
}
