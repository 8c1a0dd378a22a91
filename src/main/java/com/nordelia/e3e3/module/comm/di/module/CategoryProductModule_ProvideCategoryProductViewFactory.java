/*
 * Hands out the View stored in a CategoryProductModule. get() goes through provideInstance to the
 * static proxy, which calls the module and rejects a null result.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryProductModule_ProvideCategoryProductViewFactory implements Factory<CategoryProductContract.View> {
  private final CategoryProductModule module;

  public CategoryProductModule_ProvideCategoryProductViewFactory(CategoryProductModule module) {
    this.module = module;
  }

  @Override
  public CategoryProductContract.View get() {
    // Every call returns the same object, the one the module was constructed with.
    return provideInstance(module);
  }

  public static CategoryProductContract.View provideInstance(CategoryProductModule module) {
    return proxyProvideCategoryProductView(module);
  }

  public static CategoryProductModule_ProvideCategoryProductViewFactory create(
      CategoryProductModule module) {
    return new CategoryProductModule_ProvideCategoryProductViewFactory(module);
  }

  public static CategoryProductContract.View proxyProvideCategoryProductView(
      CategoryProductModule instance) {
    // If the module was built with a null view, this throws NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(instance.provideCategoryProductView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
