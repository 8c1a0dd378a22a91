/*
 * Builds RecommendBarAdapter instances for dependency injection. The adapter takes no
 * dependencies, so create returns a single shared factory, and get or provideInstance constructs a
 * new adapter on every call.
 */
package com.nordelia.e3e3.module.comm.ui.adapter.home;

import dagger.internal.Factory;

public final class RecommendBarAdapter_Factory implements Factory<RecommendBarAdapter> {
  private static final RecommendBarAdapter_Factory INSTANCE = new RecommendBarAdapter_Factory();

  @Override
  public RecommendBarAdapter get() {
    return provideInstance();
  }

  public static RecommendBarAdapter provideInstance() {
    return new RecommendBarAdapter();
  }

  public static RecommendBarAdapter_Factory create() {
    return INSTANCE;
  }

  public static RecommendBarAdapter newRecommendBarAdapter() {
    return new RecommendBarAdapter();
  }
}
