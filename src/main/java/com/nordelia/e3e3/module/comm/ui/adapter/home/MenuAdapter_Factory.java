/*
 * Provides MenuAdapter instances for injection. With no dependencies, it keeps one shared factory
 * returned by create, and get builds a new adapter on each call.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import dagger.internal.Factory;

public final class MenuAdapter_Factory implements Factory<MenuAdapter> {
  private static final MenuAdapter_Factory INSTANCE = new MenuAdapter_Factory();

  @Override
  public MenuAdapter get() {
    return provideInstance();
  }

  public static MenuAdapter provideInstance() {
    return new MenuAdapter();
  }

  public static MenuAdapter_Factory create() {
    return INSTANCE;
  }

  public static MenuAdapter newMenuAdapter() {
    return new MenuAdapter();
  }
}
