/*
 * Supplies GcAccessRepository.GcAccessRepositoryImpl objects, which need no dependencies, so get()
 * simply delegates to provideInstance.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcAccessRepository;

public final class GcAccessRepository_GcAccessRepositoryImpl_Factory implements Provider<GcAccessRepository.GcAccessRepositoryImpl> {
  @Override
  public GcAccessRepository.GcAccessRepositoryImpl get() {
    return provideInstance();
  }

  public static GcAccessRepository.GcAccessRepositoryImpl provideInstance() {
    return new GcAccessRepository.GcAccessRepositoryImpl();
  }

  /**
   * Hands out one shared factory instead of allocating one per call; the factory has no fields.
   */
  public static GcAccessRepository_GcAccessRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Defers creating the factory until create() first reads INSTANCE, relying on JVM class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final GcAccessRepository_GcAccessRepositoryImpl_Factory INSTANCE = new GcAccessRepository_GcAccessRepositoryImpl_Factory();
  }
}
