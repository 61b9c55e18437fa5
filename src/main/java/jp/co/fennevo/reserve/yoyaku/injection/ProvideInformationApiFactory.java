/*
 * Provides InformationApi by running an InformationApiImpl from its provider through
 * DataSourceModule.provideInformationApi.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.InformationApi;

public final class ProvideInformationApiFactory implements Provider<InformationApi> {
  private final DataSourceModule module;

  /**
   * Not called in the constructor or in create; only get reads it, once per call.
   */
  private final Provider<InformationApi.InformationApiImpl> provider;

  public ProvideInformationApiFactory(DataSourceModule module, Provider<InformationApi.InformationApiImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InformationApi get() {
    return proxyProvideInformationApi(module, provider.get());
  }

  public static ProvideInformationApiFactory create(DataSourceModule module, Provider<InformationApi.InformationApiImpl> provider) {
    return new ProvideInformationApiFactory(module, provider);
  }

  /**
   * Callable without a provider when an InformationApiImpl is at hand; a null module result throws
   * NullPointerException with the message below.
   */
  public static InformationApi proxyProvideInformationApi(DataSourceModule instance, InformationApi.InformationApiImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideInformationApi(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
