/*
 * Yields an IcDistanceStore: get() takes an IcDistanceStoreImpl from the provider, passes it to
 * DataSourceModule.provideIcDistanceStore, and returns that same Impl under the interface type
 * once it is known not to be null.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideIcDistanceStoreFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore> {
  private final DataSourceModule component;

  /**
   * Asked anew on every get(); any sharing of the store comes from this provider, not from this
   * factory.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore.IcDistanceStoreImpl> provider;

  public ProvideIcDistanceStoreFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore.IcDistanceStoreImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  /**
   * Same as the constructor; neither argument is checked for null.
   */
  public static ProvideIcDistanceStoreFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore.IcDistanceStoreImpl> provider) {
    return new ProvideIcDistanceStoreFactory(component, provider);
  }

  /**
   * A throw from provideIcDistanceStore stops the call before Preconditions.checkNotNull sees impl or the cast
   * runs.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore proxyProvideIcDistanceStore(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore.IcDistanceStoreImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideIcDistanceStore(impl);
    // Throws NullPointerException if impl is null.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.IcDistanceStore get() {
    // With two get() calls, the provider and the module are each called twice.
    return proxyProvideIcDistanceStore(component, provider.get());
  }
}
