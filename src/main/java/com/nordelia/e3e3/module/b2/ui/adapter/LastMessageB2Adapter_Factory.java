/*
 * Dagger factory for an adapter with no dependencies. create hands out one shared factory, and
 * every get() builds a new adapter.
 */
package com.nordelia.e3e3.module.b2.ui.adapter;

import dagger.internal.Factory;

public final class LastMessageB2Adapter_Factory implements Factory<LastMessageB2Adapter> {
  private static final LastMessageB2Adapter_Factory INSTANCE = new LastMessageB2Adapter_Factory();

  @Override
  public LastMessageB2Adapter get() {
    return provideInstance();
  }

  public static LastMessageB2Adapter provideInstance() {
    return new LastMessageB2Adapter();
  }

  public static LastMessageB2Adapter_Factory create() {
    return INSTANCE;
  }

  /**
   * Same result as provideInstance, for direct construction outside the factory.
   */
  public static LastMessageB2Adapter newLastMessageB2Adapter() {
    return new LastMessageB2Adapter();
  }
}
