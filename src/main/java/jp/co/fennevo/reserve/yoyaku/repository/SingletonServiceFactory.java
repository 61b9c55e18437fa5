package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

/**
 * Shared, lazily created factory; provide() still builds a new ServiceBuilderHolder.Impl per call.
 */
public final class SingletonServiceFactory implements Provider<ServiceBuilderHolder.Impl> {
  private static final class Holder {
    private static final SingletonServiceFactory INSTANCE = new SingletonServiceFactory();
  }

  public static SingletonServiceFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static ServiceBuilderHolder.Impl provide() {
    return new ServiceBuilderHolder.Impl();
  }

  @Override
  public ServiceBuilderHolder.Impl get() {
    return provide();
  }
}
