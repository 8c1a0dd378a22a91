/*
 * Returns, for Dagger, the SettingPayPwdContract.View kept in a SettingPayPwdModule. get()
 * forwards to provideInstance and then to the proxy method, which reads provideSettingPayPwdView
 * and rejects a null view with a NullPointerException.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.SettingPayPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingPayPwdModule_ProvideSettingPayPwdViewFactory implements Factory<SettingPayPwdContract.View> {
  private final SettingPayPwdModule module;

  public SettingPayPwdModule_ProvideSettingPayPwdViewFactory(SettingPayPwdModule module) {
    this.module = module;
  }

  @Override
  public SettingPayPwdContract.View get() {
    return provideInstance(module);
  }

  public static SettingPayPwdContract.View provideInstance(SettingPayPwdModule module) {
    return proxyProvideSettingPayPwdView(module);
  }

  /**
   * Wraps an existing module by reference, so the view returned is whatever that module was
   * constructed with.
   */
  public static SettingPayPwdModule_ProvideSettingPayPwdViewFactory create(
      SettingPayPwdModule module) {
    return new SettingPayPwdModule_ProvideSettingPayPwdViewFactory(module);
  }

  public static SettingPayPwdContract.View proxyProvideSettingPayPwdView(
      SettingPayPwdModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingPayPwdView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
