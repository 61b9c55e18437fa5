/*
 * Creates FreeTimeRepository.ApiFreeTimeRepository instances, each from a Context obtained from
 * contextProvider when get() runs.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.FreeTimeRepository;

public final class FreeTimeRepository_ApiFreeTimeRepository_Factory implements Provider<FreeTimeRepository.ApiFreeTimeRepository> {
  private final Provider<Context> contextProvider;

  public FreeTimeRepository_ApiFreeTimeRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Every call constructs a new repository; two calls yield two distinct objects even when the
   * provider hands back the same Context.
   */
  @Override
  public FreeTimeRepository.ApiFreeTimeRepository get() {
    return provideInstance(contextProvider.get());
  }

  public static FreeTimeRepository.ApiFreeTimeRepository provideInstance(Context context) {
    return new FreeTimeRepository.ApiFreeTimeRepository(context);
  }

  /**
   * Returns a fresh factory each time; no factory is shared between callers.
   */
  public static FreeTimeRepository_ApiFreeTimeRepository_Factory create(Provider<Context> contextProvider) {
    return new FreeTimeRepository_ApiFreeTimeRepository_Factory(contextProvider);
  }
}
