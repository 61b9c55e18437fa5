package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

public final class PresetRepository_Impl_Factory implements Provider<PresetRepository.Impl> {
  @Override
  public PresetRepository.Impl get() {
    return provideInstance();
  }

  public static PresetRepository.Impl provideInstance() {
    return new PresetRepository.Impl();
  }

  /**
   * One shared factory serves all callers because it has no state. get() still creates a new Impl
   * each time.
   */
  public static PresetRepository_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PresetRepository_Impl_Factory INSTANCE = new PresetRepository_Impl_Factory();
  }
}
