package jp.co.fennevo.reserve.yoyaku.injection;

/**
 * Supplies JustBeforeRepository from the JustBeforeRepository.Impl that provider yields. It holds
 * no instance itself.
 */
public final class ProvideJustBeforeRepositoryFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider;

  public ProvideJustBeforeRepositoryFactory(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideJustBeforeRepositoryFactory create(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl> provider) {
    return new ProvideJustBeforeRepositoryFactory(component, provider);
  }

  /**
   * Any exception from provideJustBeforeRepository propagates before impl reaches d.a.b_2.d or the
   * cast.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository proxyProvideJustBeforeRepository(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository.Impl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideJustBeforeRepository(impl);
    d.a.b_2.d(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository) impl;
  }

  /**
   * Each get() asks provider again, so any sharing comes from provider.
   */
  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository get() {
    return proxyProvideJustBeforeRepository(component, provider.get());
  }
}
