/*
 * Supplies new RangeStore.InMemoryRangeStore objects through a shared factory. Because get()
 * delegates to provide(), separate calls never share a store.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonStoreFactory implements Provider<RangeStore.InMemoryRangeStore> {
  /**
   * Holder delays creating INSTANCE until getInstance first runs.
   */
  private static final class Holder {
    private static final SingletonStoreFactory INSTANCE = new SingletonStoreFactory();
  }

  public static SingletonStoreFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static RangeStore.InMemoryRangeStore provide() {
    return new RangeStore.InMemoryRangeStore();
  }

  @Override
  public RangeStore.InMemoryRangeStore get() {
    return provide();
  }
}
