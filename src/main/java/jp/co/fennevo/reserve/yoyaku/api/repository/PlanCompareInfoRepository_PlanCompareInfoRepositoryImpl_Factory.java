/*
 * Supplies PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl, which needs a Context and an
 * OldApiUtil. Both providers sit in final fields set by the constructor. get() resolves them and
 * passes the values through provideInstance() to the constructor, so the factory itself keeps no
 * built object.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.PlanCompareInfoRepository;
import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

public final class PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory implements Provider<PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl> {
  private final Provider<Context> contextProvider;
  private final Provider<OldApiUtil> oldApiUtilProvider;

  public PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<OldApiUtil> oldApiUtilProvider) {
    this.contextProvider = contextProvider;
    this.oldApiUtilProvider = oldApiUtilProvider;
  }

  @Override
  public PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl get() {
    // Context is requested before OldApiUtil, in Java's left-to-right argument order, and a new
    // repository comes back each time.
    return provideInstance(contextProvider.get(), oldApiUtilProvider.get());
  }

  public static PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl provideInstance(Context context, OldApiUtil oldApiUtil) {
    return new PlanCompareInfoRepository.PlanCompareInfoRepositoryImpl(context, oldApiUtil);
  }

  /**
   * Returns a new factory on each call; nothing is shared between factories made here.
   */
  public static PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory create(Provider<Context> contextProvider, Provider<OldApiUtil> oldApiUtilProvider) {
    return new PlanCompareInfoRepository_PlanCompareInfoRepositoryImpl_Factory(contextProvider, oldApiUtilProvider);
  }
}
