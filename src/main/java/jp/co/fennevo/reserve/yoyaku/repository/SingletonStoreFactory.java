package jp.co.fennevo.reserve.yoyaku.repository;

public final class SingletonStoreFactory implements f.a.a<StoreBuilder.Impl> {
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
