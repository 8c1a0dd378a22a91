/*
 * Supplies SupplierTypeAdapter instances, which need no dependencies. create returns one shared
 * stateless factory, and get, provideInstance and newSupplierTypeAdapter each build a new adapter.
 */
package com.nordelia.e3e3.module.comm.ui.adapter;

import dagger.internal.Factory;

public final class SupplierTypeAdapter_Factory implements Factory<SupplierTypeAdapter> {
  private static final SupplierTypeAdapter_Factory INSTANCE = new SupplierTypeAdapter_Factory();

  @Override
  public SupplierTypeAdapter get() {
    return provideInstance();
  }

  public static SupplierTypeAdapter provideInstance() {
    return new SupplierTypeAdapter();
  }

  public static SupplierTypeAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplierTypeAdapter newSupplierTypeAdapter() {
    return new SupplierTypeAdapter();
  }
}
