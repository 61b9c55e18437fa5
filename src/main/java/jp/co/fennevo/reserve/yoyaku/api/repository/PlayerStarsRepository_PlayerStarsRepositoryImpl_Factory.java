/*
 * Builds PlayerStarsRepository.PlayerStarsRepositoryImpl objects from a Context and a Moshi
 * obtained via providers. get() is the path used through the Provider interface; provideInstance
 * performs the same construction for callers that already hold both values.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.PlayerStarsRepository;

public final class PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory implements Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Neither provider is checked or called here; a null one surfaces as a NullPointerException in
   * get().
   */
  public PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PlayerStarsRepository.PlayerStarsRepositoryImpl get() {
    // Resolves both providers per call, so two calls produce two separate repositories.
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static PlayerStarsRepository.PlayerStarsRepositoryImpl provideInstance(Context context,
      Moshi moshi) {
    return new PlayerStarsRepository.PlayerStarsRepositoryImpl(context, moshi);
  }

  public static PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new PlayerStarsRepository_PlayerStarsRepositoryImpl_Factory(contextProvider, moshiProvider);
  }
}
