package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.AccessTokenFetcher;

public final class ProvideConfirmationFactory implements Provider<AccessTokenFetcher> {
  private final DataSourceModule component;

  /**
   * Source of the impl; it is asked again on every get().
   */
  private final Provider<AccessTokenFetcher.AccessTokenFetcherImpl> provider;

  public ProvideConfirmationFactory(DataSourceModule component,
      Provider<AccessTokenFetcher.AccessTokenFetcherImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideConfirmationFactory create(DataSourceModule component,
      Provider<AccessTokenFetcher.AccessTokenFetcherImpl> provider) {
    return new ProvideConfirmationFactory(component, provider);
  }

  public static AccessTokenFetcher provideConfirmation(DataSourceModule instance,
      AccessTokenFetcher.AccessTokenFetcherImpl dataSource) {
    // The value returned to callers is dataSource, not this call's result.
    instance.provideAccessTokenFetcher(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (AccessTokenFetcher) dataSource;
  }

  @Override
  public AccessTokenFetcher get() {
    return provideConfirmation(component, provider.get());
  }
}
