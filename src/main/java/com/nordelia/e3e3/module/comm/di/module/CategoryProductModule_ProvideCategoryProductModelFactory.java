/*
 * Produces the category-product Model. get() takes a CategoryProductModel from modelProvider,
 * passes it through the module's provides method and null-checks the result. The static create and
 * proxy methods let a component build the factory, or call the module directly without holding a
 * factory instance.
 */
package com.nordelia.e3e3.module.comm.di.module;

import com.nordelia.e3e3.module.comm.contract.CategoryProductContract;
import com.nordelia.e3e3.module.comm.model.CategoryProductModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryProductModule_ProvideCategoryProductModelFactory implements Factory<CategoryProductContract.Model> {
  private final CategoryProductModule module;

  private final Provider<CategoryProductModel> modelProvider;

  public CategoryProductModule_ProvideCategoryProductModelFactory(CategoryProductModule module,
      Provider<CategoryProductModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CategoryProductContract.Model get() {
    // Each call asks modelProvider again, so whether the model is reused depends on how that
    // provider is scoped.
    return provideInstance(module, modelProvider);
  }

  public static CategoryProductContract.Model provideInstance(CategoryProductModule module,
      Provider<CategoryProductModel> modelProvider) {
    return proxyProvideCategoryProductModel(module, modelProvider.get());
  }

  public static CategoryProductModule_ProvideCategoryProductModelFactory create(
      CategoryProductModule module, Provider<CategoryProductModel> modelProvider) {
    return new CategoryProductModule_ProvideCategoryProductModelFactory(module, modelProvider);
  }

  public static CategoryProductContract.Model proxyProvideCategoryProductModel(
      CategoryProductModule instance, CategoryProductModel model) {
    // Throws NullPointerException with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideCategoryProductModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
