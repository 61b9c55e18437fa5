/*
 * Builds SpecialPlanRepository.SharedPreferencesSpecialPlanRepository instances from a Context and
 * a Moshi. The constructor or create() captures the two providers; get() later resolves them,
 * Context first, and delegates to provideInstance, which constructs a new repository. Nothing is
 * retained between calls.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.SpecialPlanRepository;

public final class SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory implements Provider<SpecialPlanRepository.SharedPreferencesSpecialPlanRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the Moshi passed as the repository's second constructor argument.
   */
  private final Provider<Moshi> moshiProvider;

  public SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SpecialPlanRepository.SharedPreferencesSpecialPlanRepository get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  /**
   * Static so a repository can be built from values already in hand, without any provider.
   */
  public static SpecialPlanRepository.SharedPreferencesSpecialPlanRepository provideInstance(
      Context context, Moshi moshi) {
    return new SpecialPlanRepository.SharedPreferencesSpecialPlanRepository(context, moshi);
  }

  public static SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new SpecialPlanRepository_SharedPreferencesSpecialPlanRepository_Factory(contextProvider, moshiProvider);
  }
}
