/*
 * Produces StartTimeRepository.SharedPreferencesStartTimeRepository objects. Each get() pulls a
 * Context and a Moshi from the stored providers and passes them to provideInstance, yielding a
 * newly built repository; the providers are not touched until that call, so the factory can be
 * created before either value is needed.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.StartTimeRepository;

public final class StartTimeRepository_SharedPreferencesStartTimeRepository_Factory implements Provider<StartTimeRepository.SharedPreferencesStartTimeRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Stores the providers only; neither is validated here.
   */
  public StartTimeRepository_SharedPreferencesStartTimeRepository_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StartTimeRepository.SharedPreferencesStartTimeRepository get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static StartTimeRepository.SharedPreferencesStartTimeRepository provideInstance(
      Context context, Moshi moshi) {
    return new StartTimeRepository.SharedPreferencesStartTimeRepository(context, moshi);
  }

  /**
   * Returns a new factory each time around the given providers.
   */
  public static StartTimeRepository_SharedPreferencesStartTimeRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new StartTimeRepository_SharedPreferencesStartTimeRepository_Factory(contextProvider, moshiProvider);
  }
}
