/*
 * Supplies a GcAnalysisRepository by obtaining a GcAnalysisRepositoryImpl from its provider,
 * handing it to DataSourceModule.provideGcAnalysisRepository, and returning that same Impl typed
 * as the interface; the factory itself holds only the module and the provider.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ProvideGcAnalysisRepositoryFactory implements Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository> {
  private final DataSourceModule component;

  /**
   * Consulted lazily: nothing is drawn from it until get() runs, and it is asked again on every
   * call.
   */
  private final Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider;

  public ProvideGcAnalysisRepositoryFactory(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  /**
   * Equivalent to calling the constructor; it stores the arguments and checks neither for null.
   */
  public static ProvideGcAnalysisRepositoryFactory create(DataSourceModule component,
      Provider<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider) {
    return new ProvideGcAnalysisRepositoryFactory(component, provider);
  }

  /**
   * provideGcAnalysisRepository is called before impl is passed to Preconditions.checkNotNull. A throw from the
   * module ends the call first.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository proxyProvideGcAnalysisRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideGcAnalysisRepository(impl);
    // Throws NullPointerException for a null impl.
    Preconditions.checkNotNull(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository) impl;
  }

  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository get() {
    // Two calls to get() reach the module twice.
    return proxyProvideGcAnalysisRepository(component, provider.get());
  }
}
