/*
 * Supplies new GcResponseApi.GcResponseApiImpl objects, which need no dependencies, through one
 * shared factory instance or through the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonAdapterFactory implements Provider<GcResponseApi.GcResponseApiImpl> {
  /**
   * This nested holder defers creating INSTANCE until getInstance first touches it.
   */
  private static final class Holder {
    private static final SingletonAdapterFactory INSTANCE = new SingletonAdapterFactory();
  }

  public static SingletonAdapterFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GcResponseApi.GcResponseApiImpl provide() {
    return new GcResponseApi.GcResponseApiImpl();
  }

  @Override
  public GcResponseApi.GcResponseApiImpl get() {
    return provide();
  }
}
