/*
 * Hands out the View held by a FirstHandAttrFilterModule. get() goes through provideInstance to a
 * static proxy that calls the module and rejects null.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.FirstHandAttrFilterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory implements Factory<FirstHandAttrFilterContract.View> {
  private final FirstHandAttrFilterModule module;

  public FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory(
      FirstHandAttrFilterModule module) {
    this.module = module;
  }

  @Override
  public FirstHandAttrFilterContract.View get() {
    // Every call yields the same View object, because the module simply returns its stored field.
    return provideInstance(module);
  }

  public static FirstHandAttrFilterContract.View provideInstance(FirstHandAttrFilterModule module) {
    return proxyProvideProductAttrFilterView(module);
  }

  public static FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory create(
      FirstHandAttrFilterModule module) {
    return new FirstHandAttrFilterModule_ProvideProductAttrFilterViewFactory(module);
  }

  public static FirstHandAttrFilterContract.View proxyProvideProductAttrFilterView(
      FirstHandAttrFilterModule instance) {
    // If the module was built with a null view, this throws NullPointerException rather than
    // returning null.
    return Preconditions.checkNotNull(instance.provideProductAttrFilterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
