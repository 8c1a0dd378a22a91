/*
 * Supplies ProductAttrAdapter instances, which need no dependencies. create always hands back the
 * one shared factory, while get, provideInstance and newProductAttrAdapter each construct a new
 * adapter.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import dagger.internal.Factory;

public final class ProductAttrAdapter_Factory implements Factory<ProductAttrAdapter> {
  private static final ProductAttrAdapter_Factory INSTANCE = new ProductAttrAdapter_Factory();

  @Override
  public ProductAttrAdapter get() {
    return provideInstance();
  }

  public static ProductAttrAdapter provideInstance() {
    return new ProductAttrAdapter();
  }

  public static ProductAttrAdapter_Factory create() {
    return INSTANCE;
  }

  public static ProductAttrAdapter newProductAttrAdapter() {
    return new ProductAttrAdapter();
  }
}
