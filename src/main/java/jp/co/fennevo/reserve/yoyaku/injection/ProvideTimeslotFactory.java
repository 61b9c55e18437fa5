package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.ExclusionStore;

public final class ProvideTimeslotFactory implements Provider<ExclusionStore> {
  private final DataSourceModule component;

  private final Provider<ExclusionStore.SharedPrefsExclusionStore> provider;

  public ProvideTimeslotFactory(DataSourceModule component,
      Provider<ExclusionStore.SharedPrefsExclusionStore> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideTimeslotFactory create(DataSourceModule component,
      Provider<ExclusionStore.SharedPrefsExclusionStore> provider) {
    return new ProvideTimeslotFactory(component, provider);
  }

  public static ExclusionStore provideTimeslot(DataSourceModule instance,
      ExclusionStore.SharedPrefsExclusionStore dataSource) {
    instance.provideExclusionStore(dataSource);
    // Guards the return only; the module call above has already received the argument by then.
    Preconditions.checkNotNull(dataSource);
    return (ExclusionStore) dataSource;
  }

  @Override
  public ExclusionStore get() {
    return provideTimeslot(component, provider.get());
  }
}
