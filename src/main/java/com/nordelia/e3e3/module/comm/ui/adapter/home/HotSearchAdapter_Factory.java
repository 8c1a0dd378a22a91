/*
 * Creates HotSearchAdapter instances for dependency injection. The adapter needs no injected
 * fields, so create hands out one shared factory, while get and provideInstance build a new
 * adapter on each call.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import dagger.internal.Factory;

public final class HotSearchAdapter_Factory implements Factory<HotSearchAdapter> {
  private static final HotSearchAdapter_Factory INSTANCE = new HotSearchAdapter_Factory();

  @Override
  public HotSearchAdapter get() {
    return provideInstance();
  }

  public static HotSearchAdapter provideInstance() {
    return new HotSearchAdapter();
  }

  public static HotSearchAdapter_Factory create() {
    return INSTANCE;
  }

  public static HotSearchAdapter newHotSearchAdapter() {
    return new HotSearchAdapter();
  }
}
