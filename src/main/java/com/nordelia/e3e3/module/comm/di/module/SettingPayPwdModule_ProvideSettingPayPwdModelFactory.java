/*
 * Exposes SettingPayPwdModule.provideSettingPayPwdModel as a Dagger Factory for
 * SettingPayPwdContract.Model. Each get() goes through provideInstance, which takes a
 * SettingPayPwdModel from modelProvider. The proxy method then passes it to the module and throws
 * a NullPointerException with a fixed message if null comes back. The factory stores only the
 * module and the provider, so every call asks both again.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;
import com.nordelia.e3e3.module.comm.model.SettingPayPwdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingPayPwdModule_ProvideSettingPayPwdModelFactory implements Factory<SettingPayPwdContract.Model> {
  private final SettingPayPwdModule module;

  private final Provider<SettingPayPwdModel> modelProvider;

  public SettingPayPwdModule_ProvideSettingPayPwdModelFactory(
      SettingPayPwdModule module, Provider<SettingPayPwdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SettingPayPwdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SettingPayPwdContract.Model provideInstance(
      SettingPayPwdModule module, Provider<SettingPayPwdModel> modelProvider) {
    // The provider is read before the module method runs, and the module only narrows the type.
    return proxyProvideSettingPayPwdModel(module, modelProvider.get());
  }

  public static SettingPayPwdModule_ProvideSettingPayPwdModelFactory create(
      SettingPayPwdModule module, Provider<SettingPayPwdModel> modelProvider) {
    return new SettingPayPwdModule_ProvideSettingPayPwdModelFactory(module, modelProvider);
  }

  public static SettingPayPwdContract.Model proxyProvideSettingPayPwdModel(
      SettingPayPwdModule instance, SettingPayPwdModel model) {
    return Preconditions.checkNotNull(
        instance.provideSettingPayPwdModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
