package jp.co.fennevo.reserve.yoyaku.injection;

/**
 * Supplies GcResponseApi as the GcResponseApiImpl obtained from provider.
 */
public final class ProvideGcResponseApiFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider;

  public ProvideGcResponseApiFactory(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideGcResponseApiFactory create(DataSourceModule component,
      f.a.a<jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl> provider) {
    return new ProvideGcResponseApiFactory(component, provider);
  }

  /**
   * Any exception from provideGcResponseApi propagates before impl reaches d.a.b_2.d or the cast.
   * Otherwise impl itself is returned.
   */
  public static jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi proxyProvideGcResponseApi(
      DataSourceModule instance,
      jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi.GcResponseApiImpl impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideGcResponseApi(impl);
    d.a.b_2.d(impl);
    return (jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi) impl;
  }

  /**
   * Calls provider on every get(), so sharing is up to provider.
   */
  @Override
  public jp.co.fennevo.reserve.yoyaku.repository.GcResponseApi get() {
    return proxyProvideGcResponseApi(component, provider.get());
  }
}
