/*
 * Supplies a RangeStore by drawing an InMemoryRangeStore from its provider, calling
 * DataSourceModule.provideRangeStore with it, and returning that same store once it is known not
 * to be null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.RangeStore;

public final class ProvideRangeStoreFactory implements Provider<RangeStore> {
  private final DataSourceModule component;

  /**
   * Sharing of the in-memory store across get() calls depends only on this provider, since nothing
   * is cached here.
   */
  private final Provider<RangeStore.InMemoryRangeStore> provider;

  public ProvideRangeStoreFactory(DataSourceModule component,
      Provider<RangeStore.InMemoryRangeStore> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideRangeStoreFactory create(DataSourceModule component,
      Provider<RangeStore.InMemoryRangeStore> provider) {
    return new ProvideRangeStoreFactory(component, provider);
  }

  public static RangeStore proxyProvideRangeStore(DataSourceModule instance,
      RangeStore.InMemoryRangeStore impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideRangeStore(impl);
    // Throws NullPointerException if impl is null.
    Preconditions.checkNotNull(impl);
    return (RangeStore) impl;
  }

  @Override
  public RangeStore get() {
    return proxyProvideRangeStore(component, provider.get());
  }
}
