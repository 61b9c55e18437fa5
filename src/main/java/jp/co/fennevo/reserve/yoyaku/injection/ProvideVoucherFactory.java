package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.repository.RecommendRepository;

/**
 * No caching: every get() triggers one provider.get() and one module call.
 */
public final class ProvideVoucherFactory implements f.a.a {
  private final DataSourceModule component;

  private final f.a.a<RecommendRepository.RecommendRepositoryImpl> provider;

  public ProvideVoucherFactory(DataSourceModule component,
      f.a.a<RecommendRepository.RecommendRepositoryImpl> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideVoucherFactory create(DataSourceModule component,
      f.a.a<RecommendRepository.RecommendRepositoryImpl> provider) {
    return new ProvideVoucherFactory(component, provider);
  }

  public static RecommendRepository provideVoucher(DataSourceModule instance,
      RecommendRepository.RecommendRepositoryImpl dataSource) {
    // The module is called only for its effect here; the caller gets back the very
    // RecommendRepositoryImpl passed in.
    instance.provideRecommendRepository(dataSource);
    d.a.b_2.d(dataSource);
    return (RecommendRepository) dataSource;
  }

  @Override
  public RecommendRepository get() {
    return provideVoucher(component, provider.get());
  }
}
