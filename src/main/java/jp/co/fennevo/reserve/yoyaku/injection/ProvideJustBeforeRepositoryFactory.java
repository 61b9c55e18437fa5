/*
 * Supplies a JustBeforeRepository by drawing a JustBeforeRepository.Impl from its provider on each
 * get(), calling DataSourceModule.provideJustBeforeRepository with it, and returning the same Impl
 * typed as the interface after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideJustBeforeRepositoryFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository> {
  /**
   * Held for its provideJustBeforeRepository hook; a null module would only fail when get() first
   * runs.
   */
  private final DataSourceModule component;

  /**
   * Deferred source of the Impl; nothing is obtained until get().
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider;

  public ProvideJustBeforeRepositoryFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideJustBeforeRepositoryFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider) {
    return new ProvideJustBeforeRepositoryFactory(component, provider);
  }

  /**
   * Any exception from provideJustBeforeRepository propagates before impl reaches Preconditions.checkNotNull or the
   * cast.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository proxyProvideJustBeforeRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideJustBeforeRepository(impl);
    // A null impl throws NullPointerException.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository get() {
    // If provider.get() fails, the module call never happens.
    return proxyProvideJustBeforeRepository(component, provider.get());
  }
}
