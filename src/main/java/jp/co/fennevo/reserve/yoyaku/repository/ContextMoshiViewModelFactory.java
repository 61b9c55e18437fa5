/*
 * Produces PlayerStarsRepository.PlayerStarsRepositoryImpl instances. get() takes a Context and a
 * Moshi from their providers and passes them to the static provide(), which builds a new
 * repository.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Holds one provider per constructor argument of PlayerStarsRepository.PlayerStarsRepositoryImpl.
 */
public final class ContextMoshiViewModelFactory implements Provider<PlayerStarsRepository.PlayerStarsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ContextMoshiViewModelFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  /**
   * A static factory that only calls the constructor, giving callers a way to build this factory
   * without using new.
   */
  public static ContextMoshiViewModelFactory create(Provider<Context> contextProvider,
                                                    Provider<Moshi> moshiProvider) {
    return new ContextMoshiViewModelFactory(contextProvider, moshiProvider);
  }

  public static PlayerStarsRepository.PlayerStarsRepositoryImpl provide(Context context, Moshi moshi) {
    return new PlayerStarsRepository.PlayerStarsRepositoryImpl(context, moshi);
  }

  @Override
  public PlayerStarsRepository.PlayerStarsRepositoryImpl get() {
    // Nothing is cached: two get() calls yield two distinct repositories, each with freshly
    // fetched dependencies.
    return provide(contextProvider.get(), moshiProvider.get());
  }
}
