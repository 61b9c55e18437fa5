package jp.co.fennevo.reserve.yoyaku.injection;

/**
 * Supplies GcAnalysisRepository backed by the GcAnalysisRepositoryImpl from provider.
 */
public final class ProvideGcAnalysisRepositoryFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider;

  public ProvideGcAnalysisRepositoryFactory(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideGcAnalysisRepositoryFactory create(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl> provider) {
    return new ProvideGcAnalysisRepositoryFactory(component, provider);
  }

  /**
   * provideGcAnalysisRepository is called before impl is passed to d.a.b_2.d. A throw from the
   * module ends the call first.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository proxyProvideGcAnalysisRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository.GcAnalysisRepositoryImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideGcAnalysisRepository(impl);
    d.a.b_2.d(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository) impl;
  }

  /**
   * A null component or provider makes this throw NullPointerException. Whether instances repeat
   * depends on provider.
   */
  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository get() {
    return proxyProvideGcAnalysisRepository(component, provider.get());
  }
}
