/*
 * Provides GcAnalysisRepository.GcAnalysisRepositoryImpl objects built with no arguments; each
 * get() constructs a new one.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcAnalysisRepository;

public final class GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory implements Provider<GcAnalysisRepository.GcAnalysisRepositoryImpl> {
  @Override
  public GcAnalysisRepository.GcAnalysisRepositoryImpl get() {
    return provideInstance();
  }

  public static GcAnalysisRepository.GcAnalysisRepositoryImpl provideInstance() {
    return new GcAnalysisRepository.GcAnalysisRepositoryImpl();
  }

  /**
   * Returns the one INSTANCE, created when the holder class is initialised on the first call.
   */
  public static GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initialises this nested class only on first use, so the shared factory is created
   * lazily and once.
   */
  private static final class InstanceHolder {
    private static final GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory INSTANCE = new GcAnalysisRepository_GcAnalysisRepositoryImpl_Factory();
  }
}
