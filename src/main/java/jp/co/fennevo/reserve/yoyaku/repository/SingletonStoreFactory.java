package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonStoreFactory implements Provider<StoreBuilder.Impl> {
  /**
   * Holder defers creation to the first getInstance(); the JVM runs it once.
   */
  private static final class Holder {
    private static final SingletonStoreFactory INSTANCE = new SingletonStoreFactory();
  }

  public static SingletonStoreFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static StoreBuilder.Impl provide() {
    return new StoreBuilder.Impl();
  }

  @Override
  public StoreBuilder.Impl get() {
    return provide();
  }
}
