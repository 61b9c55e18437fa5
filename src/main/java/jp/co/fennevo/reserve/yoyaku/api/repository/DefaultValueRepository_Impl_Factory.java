package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

public final class DefaultValueRepository_Impl_Factory implements Provider<DefaultValueRepository.Impl> {
  @Override
  public DefaultValueRepository.Impl get() {
    return provideInstance();
  }

  public static DefaultValueRepository.Impl provideInstance() {
    return new DefaultValueRepository.Impl();
  }

  /**
   * Returns the same factory object to every caller, since it holds no state.
   */
  public static DefaultValueRepository_Impl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE is made once, on first access to this holder.
   */
  private static final class InstanceHolder {
    private static final DefaultValueRepository_Impl_Factory INSTANCE = new DefaultValueRepository_Impl_Factory();
  }
}
