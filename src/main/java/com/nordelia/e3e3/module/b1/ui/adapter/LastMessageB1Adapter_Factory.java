/*
 * Builds LastMessageB1Adapter objects for injection through one stateless factory object; get,
 * provideInstance and newLastMessageB1Adapter each construct a new adapter.
 */
package com.nordelia.e3e3.module.b1.ui.adapter;

import dagger.internal.Factory;

public final class LastMessageB1Adapter_Factory implements Factory<LastMessageB1Adapter> {
  /**
   * Holds no state, so create hands this one object to every caller.
   */
  private static final LastMessageB1Adapter_Factory INSTANCE = new LastMessageB1Adapter_Factory();

  @Override
  public LastMessageB1Adapter get() {
    return provideInstance();
  }

  public static LastMessageB1Adapter provideInstance() {
    return new LastMessageB1Adapter();
  }

  public static LastMessageB1Adapter_Factory create() {
    return INSTANCE;
  }

  public static LastMessageB1Adapter newLastMessageB1Adapter() {
    return new LastMessageB1Adapter();
  }
}
