package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonUtilFactory implements Provider<UtilBuilder.Impl> {
  /**
   * The JVM initializes Holder lazily and only once, so there is a single factory.
   */
  private static final class Holder {
    private static final SingletonUtilFactory INSTANCE = new SingletonUtilFactory();
  }

  public static SingletonUtilFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static UtilBuilder.Impl provide() {
    return new UtilBuilder.Impl();
  }

  @Override
  public UtilBuilder.Impl get() {
    return provide();
  }
}
