/*
 * Supplies ProductCategoryAdapter instances, which need no dependencies. create returns the single
 * shared factory, and each call to get, provideInstance or newProductCategoryAdapter constructs a
 * separate adapter.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import dagger.internal.Factory;

public final class ProductCategoryAdapter_Factory implements Factory<ProductCategoryAdapter> {
  /**
   * The factory holds no state, so one instance serves every caller.
   */
  private static final ProductCategoryAdapter_Factory INSTANCE = new ProductCategoryAdapter_Factory();

  @Override
  public ProductCategoryAdapter get() {
    return provideInstance();
  }

  public static ProductCategoryAdapter provideInstance() {
    return new ProductCategoryAdapter();
  }

  public static ProductCategoryAdapter_Factory create() {
    return INSTANCE;
  }

  public static ProductCategoryAdapter newProductCategoryAdapter() {
    return new ProductCategoryAdapter();
  }
}
