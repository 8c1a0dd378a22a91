/*
 * Supplies SupplierFilterAdapter instances. With no dependencies to inject, one shared factory
 * instance serves every create call, while get and provideInstance build a new adapter each time.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.supplierhome;

import dagger.internal.Factory;

public final class SupplierFilterAdapter_Factory implements Factory<SupplierFilterAdapter> {
  private static final SupplierFilterAdapter_Factory INSTANCE = new SupplierFilterAdapter_Factory();

  @Override
  public SupplierFilterAdapter get() {
    return provideInstance();
  }

  public static SupplierFilterAdapter provideInstance() {
    return new SupplierFilterAdapter();
  }

  public static SupplierFilterAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplierFilterAdapter newSupplierFilterAdapter() {
    return new SupplierFilterAdapter();
  }
}
