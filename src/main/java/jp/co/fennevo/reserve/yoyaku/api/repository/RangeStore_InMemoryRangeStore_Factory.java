/*
 * Creates RangeStore.InMemoryRangeStore objects with no constructor arguments; every get() returns
 * a separate store.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.RangeStore;

public final class RangeStore_InMemoryRangeStore_Factory implements Provider<RangeStore.InMemoryRangeStore> {
  @Override
  public RangeStore.InMemoryRangeStore get() {
    return provideInstance();
  }

  public static RangeStore.InMemoryRangeStore provideInstance() {
    return new RangeStore.InMemoryRangeStore();
  }

  /**
   * Callers receive the same factory instance held below; the stores it makes are still distinct.
   */
  public static RangeStore_InMemoryRangeStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Initialised on first access.
   */
  private static final class InstanceHolder {
    private static final RangeStore_InMemoryRangeStore_Factory INSTANCE = new RangeStore_InMemoryRangeStore_Factory();
  }
}
