package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonAdapterFactory implements Provider<AdapterBuilder.Impl> {
  /**
   * The single instance is created when getInstance() first touches Holder, and only once.
   */
  private static final class Holder {
    private static final SingletonAdapterFactory INSTANCE = new SingletonAdapterFactory();
  }

  public static SingletonAdapterFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static AdapterBuilder.Impl provide() {
    return new AdapterBuilder.Impl();
  }

  @Override
  public AdapterBuilder.Impl get() {
    return provide();
  }
}
