package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

/**
 * The factory is a lazily created singleton, but each get() returns a new RepositoryBuilder.Impl.
 */
public final class SingletonRepositoryFactory implements Provider<RepositoryBuilder.Impl> {
  private static final class Holder {
    private static final SingletonRepositoryFactory INSTANCE = new SingletonRepositoryFactory();
  }

  public static SingletonRepositoryFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static RepositoryBuilder.Impl provide() {
    return new RepositoryBuilder.Impl();
  }

  @Override
  public RepositoryBuilder.Impl get() {
    return provide();
  }
}
