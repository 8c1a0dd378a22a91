/*
 * Hands out the View held by a FirstHandProductModule. get() goes through provideInstance to a
 * static proxy that calls the module and rejects a null result.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.FirstHandProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstHandProductModule_ProvideProductListViewFactory implements Factory<FirstHandProductContract.View> {
  private final FirstHandProductModule module;

  public FirstHandProductModule_ProvideProductListViewFactory(FirstHandProductModule module) {
    this.module = module;
  }

  @Override
  public FirstHandProductContract.View get() {
    // Every call returns the same object, the one the module received at construction.
    return provideInstance(module);
  }

  public static FirstHandProductContract.View provideInstance(FirstHandProductModule module) {
    return proxyProvideProductListView(module);
  }

  public static FirstHandProductModule_ProvideProductListViewFactory create(
      FirstHandProductModule module) {
    return new FirstHandProductModule_ProvideProductListViewFactory(module);
  }

  public static FirstHandProductContract.View proxyProvideProductListView(
      FirstHandProductModule instance) {
    // A module constructed with a null view makes this throw NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideProductListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
