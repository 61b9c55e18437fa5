/*
 * Provides InformationApi.InformationApiImpl through one shared factory that holds no state; get()
 * delegates to provideInstance(), and each call returns a distinct new InformationApiImpl.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.InformationApi;

public final class InformationApi_InformationApiImpl_Factory implements Provider<InformationApi.InformationApiImpl> {
  @Override
  public InformationApi.InformationApiImpl get() {
    return provideInstance();
  }

  public static InformationApi.InformationApiImpl provideInstance() {
    return new InformationApi.InformationApiImpl();
  }

  public static InformationApi_InformationApiImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This class loads only when create() first touches it, so the factory is not built until it is
   * needed.
   */
  private static final class InstanceHolder {
    private static final InformationApi_InformationApiImpl_Factory INSTANCE = new InformationApi_InformationApiImpl_Factory();
  }
}
