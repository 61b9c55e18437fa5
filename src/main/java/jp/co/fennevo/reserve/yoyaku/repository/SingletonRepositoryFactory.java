/*
 * Supplies GcAccessRepository.GcAccessRepositoryImpl objects that take no constructor arguments.
 * The factory itself is shared, yet each get() or provide() call yields a new repository.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonRepositoryFactory implements Provider<GcAccessRepository.GcAccessRepositoryImpl> {
  /**
   * Initialized on the first getInstance call, and thread-safe under the JVM's
   * class-initialization rules.
   */
  private static final class Holder {
    private static final SingletonRepositoryFactory INSTANCE = new SingletonRepositoryFactory();
  }

  public static SingletonRepositoryFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static GcAccessRepository.GcAccessRepositoryImpl provide() {
    return new GcAccessRepository.GcAccessRepositoryImpl();
  }

  @Override
  public GcAccessRepository.GcAccessRepositoryImpl get() {
    return provide();
  }
}
