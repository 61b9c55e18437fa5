package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.NumOfGroupStore;

public final class ProvideRequestFactory implements Provider<NumOfGroupStore> {
  private final DataSourceModule component;

  private final Provider<NumOfGroupStore.SharedPrefNumOfGroupStore> provider;

  public ProvideRequestFactory(DataSourceModule component,
      Provider<NumOfGroupStore.SharedPrefNumOfGroupStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideRequestFactory create(DataSourceModule component,
      Provider<NumOfGroupStore.SharedPrefNumOfGroupStore> provider) {
    return new ProvideRequestFactory(component, provider);
  }

  public static NumOfGroupStore provideRequest(DataSourceModule instance,
      NumOfGroupStore.SharedPrefNumOfGroupStore dataSource) {
    // The return value is dropped; callers receive dataSource itself, not what this call gives
    // back.
    instance.provideNumOfGroupStore(dataSource);
    Preconditions.checkNotNull(dataSource);
    return (NumOfGroupStore) dataSource;
  }

  @Override
  public NumOfGroupStore get() {
    return provideRequest(component, provider.get());
  }
}
