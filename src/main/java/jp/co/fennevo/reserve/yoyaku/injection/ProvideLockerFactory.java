package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.EtcFetcher;

/**
 * get() does not cache; it re-reads the provider every time.
 */
public final class ProvideLockerFactory implements Provider<EtcFetcher> {
  private final DataSourceModule component;

  private final Provider<EtcFetcher.ApiEtcFetcher> provider;

  public ProvideLockerFactory(DataSourceModule component,
      Provider<EtcFetcher.ApiEtcFetcher> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideLockerFactory create(DataSourceModule component,
      Provider<EtcFetcher.ApiEtcFetcher> provider) {
    return new ProvideLockerFactory(component, provider);
  }

  /**
   * Static, so usable without a factory instance.
   */
  public static EtcFetcher provideLocker(DataSourceModule instance,
      EtcFetcher.ApiEtcFetcher dataSource) {
    // Module output is ignored; the same ApiEtcFetcher returns as EtcFetcher.
    instance.provideEtcFetcher(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (EtcFetcher) dataSource;
  }

  @Override
  public EtcFetcher get() {
    return provideLocker(component, provider.get());
  }
}
