/*
 * Supplies PlanRepository.PlanRepositoryImpl built from a Context. The Context provider is held
 * but not called until get(); provideInstance() is the one place the constructor is invoked.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.PlanRepository;

public final class PlanRepository_PlanRepositoryImpl_Factory implements Provider<PlanRepository.PlanRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public PlanRepository_PlanRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PlanRepository.PlanRepositoryImpl get() {
    return provideInstance(contextProvider.get());
  }

  public static PlanRepository.PlanRepositoryImpl provideInstance(Context context) {
    return new PlanRepository.PlanRepositoryImpl(context);
  }

  /**
   * Static creation path; it wraps the given provider in a new factory and resolves nothing yet.
   */
  public static PlanRepository_PlanRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PlanRepository_PlanRepositoryImpl_Factory(contextProvider);
  }
}
