/*
 * Produces the main screen's Model. get() takes a MainModel from modelProvider, passes it to
 * MainModule.provideMainModel and null-checks the result. create wraps a module and a provider in
 * a new factory.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.MainContract;
import com.nordelia.e3e3.module.comm.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    // Queries modelProvider on every call, so whether the MainModel is shared depends on that
    // provider.
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(MainModule module,
      Provider<MainModel> modelProvider) {
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    // A null result from provideMainModel becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
