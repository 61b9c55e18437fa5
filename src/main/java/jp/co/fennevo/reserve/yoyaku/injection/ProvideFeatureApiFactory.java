/*
 * Provides FeatureApi by feeding a FeatureApiImpl from its provider into
 * DataSourceModule.provideFeatureApi.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.FeatureApi;

public final class ProvideFeatureApiFactory implements Provider<FeatureApi> {
  private final DataSourceModule module;

  private final Provider<FeatureApi.FeatureApiImpl> provider;

  public ProvideFeatureApiFactory(DataSourceModule module, Provider<FeatureApi.FeatureApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FeatureApi get() {
    // No memoising here: two get calls make two provider requests and two module calls.
    return proxyProvideFeatureApi(module, provider.get());
  }

  public static ProvideFeatureApiFactory create(DataSourceModule module, Provider<FeatureApi.FeatureApiImpl> provider) {
    return new ProvideFeatureApiFactory(module, provider);
  }

  /**
   * Static, so callers holding the module and a FeatureApiImpl can skip the provider; a null from
   * the module is rejected with NullPointerException.
   */
  public static FeatureApi proxyProvideFeatureApi(DataSourceModule instance, FeatureApi.FeatureApiImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideFeatureApi(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
