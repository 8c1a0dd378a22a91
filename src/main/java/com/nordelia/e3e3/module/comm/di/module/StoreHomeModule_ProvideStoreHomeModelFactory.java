/*
 * Supplies StoreHomeContract.Model to Dagger by calling StoreHomeModule.provideStoreHomeModel. On
 * get(), provideInstance pulls a StoreHomeModel from modelProvider and the proxy method hands it
 * to the module. The proxy then checks that the returned model is not null and otherwise throws a
 * NullPointerException with a fixed message.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.StoreHomeContract;
import com.nordelia.e3e3.module.comm.model.StoreHomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreHomeModule_ProvideStoreHomeModelFactory implements Factory<StoreHomeContract.Model> {
  private final StoreHomeModule module;

  /**
   * Consulted on every get(); no model is kept in this factory, so repeat calls depend on this
   * provider alone.
   */
  private final Provider<StoreHomeModel> modelProvider;

  public StoreHomeModule_ProvideStoreHomeModelFactory(
      StoreHomeModule module, Provider<StoreHomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StoreHomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static StoreHomeContract.Model provideInstance(
      StoreHomeModule module, Provider<StoreHomeModel> modelProvider) {
    return proxyProvideStoreHomeModel(module, modelProvider.get());
  }

  public static StoreHomeModule_ProvideStoreHomeModelFactory create(
      StoreHomeModule module, Provider<StoreHomeModel> modelProvider) {
    return new StoreHomeModule_ProvideStoreHomeModelFactory(module, modelProvider);
  }

  public static StoreHomeContract.Model proxyProvideStoreHomeModel(
      StoreHomeModule instance, StoreHomeModel model) {
    return Preconditions.checkNotNull(
        instance.provideStoreHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
