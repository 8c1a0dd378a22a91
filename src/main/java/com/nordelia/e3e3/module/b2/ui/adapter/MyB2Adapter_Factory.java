/*
 * Dagger factory for an adapter with no dependencies. create returns one shared factory instance,
 * and each get() builds a new adapter.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import dagger.internal.Factory;

public final class MyB2Adapter_Factory implements Factory<MyB2Adapter> {
  private static final MyB2Adapter_Factory INSTANCE = new MyB2Adapter_Factory();

  @Override
  public MyB2Adapter get() {
    return provideInstance();
  }

  public static MyB2Adapter provideInstance() {
    return new MyB2Adapter();
  }

  public static MyB2Adapter_Factory create() {
    return INSTANCE;
  }

  public static MyB2Adapter newMyB2Adapter() {
    return new MyB2Adapter();
  }
}
