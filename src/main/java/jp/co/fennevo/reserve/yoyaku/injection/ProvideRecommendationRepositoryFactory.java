/*
 * Supplies a RecommendationRepository. get() asks the wrapped provider for a
 * RecommendationRepositoryImpl and hands it to DataSourceModule.provideRecommendationRepository
 * through the static proxy method. If the module returns null, the proxy throws a
 * NullPointerException carrying the quoted message, so callers never receive null from it.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.RecommendationRepository;

public final class ProvideRecommendationRepositoryFactory implements Provider<RecommendationRepository> {
  private final DataSourceModule module;

  private final Provider<RecommendationRepository.RecommendationRepositoryImpl> provider;

  public ProvideRecommendationRepositoryFactory(DataSourceModule module, Provider<RecommendationRepository.RecommendationRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecommendationRepository get() {
    // Nothing is cached here, so each call runs both the implementation provider and the module
    // method again.
    return proxyProvideRecommendationRepository(module, provider.get());
  }

  public static ProvideRecommendationRepositoryFactory create(DataSourceModule module, Provider<RecommendationRepository.RecommendationRepositoryImpl> provider) {
    return new ProvideRecommendationRepositoryFactory(module, provider);
  }

  public static RecommendationRepository proxyProvideRecommendationRepository(DataSourceModule instance, RecommendationRepository.RecommendationRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideRecommendationRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
