/*
 * Provides new GcCancelApi.Impl objects with no inputs, through the shared instance's get() or
 * through the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonHolderFactory implements Provider<GcCancelApi.Impl> {
  /**
   * JVM class initialization makes INSTANCE lazy and ensures it is created exactly once.
   */
  private static final class Holder {
    private static final SingletonHolderFactory INSTANCE = new SingletonHolderFactory();
  }

  public static SingletonHolderFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GcCancelApi.Impl provide() {
    return new GcCancelApi.Impl();
  }

  @Override
  public GcCancelApi.Impl get() {
    return provide();
  }
}
