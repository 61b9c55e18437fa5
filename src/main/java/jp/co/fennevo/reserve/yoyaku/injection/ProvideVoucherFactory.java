package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository;

public final class ProvideVoucherFactory implements Provider<RecommendRepository> {
  private final DataSourceModule component;

  private final Provider<RecommendRepository.RecommendRepositoryImpl> provider;

  public ProvideVoucherFactory(DataSourceModule component,
      Provider<RecommendRepository.RecommendRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideVoucherFactory create(DataSourceModule component,
      Provider<RecommendRepository.RecommendRepositoryImpl> provider) {
    return new ProvideVoucherFactory(component, provider);
  }

  public static RecommendRepository provideVoucher(DataSourceModule instance,
      RecommendRepository.RecommendRepositoryImpl dataSource) {
    instance.provideRecommendRepository(dataSource);
    Preconditions.checkNotNull(dataSource);
    // Object identity is kept, so callers share any state held by the impl the provider gave.
    return (RecommendRepository) dataSource;
  }

  @Override
  public RecommendRepository get() {
    return provideVoucher(component, provider.get());
  }
}
