/*
 * Builds PriceRepository.PriceRepositoryImpl objects from a Context and a Moshi instance. The two
 * providers are stored at construction and resolved only when get() runs, after which the static
 * provide() constructs the repository.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

import com.squareup.moshi.Moshi;

public final class ContextMoshiRepositoryFactory implements Provider<PriceRepository.PriceRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public ContextMoshiRepositoryFactory(Provider<Context> contextProvider,
                                       Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ContextMoshiRepositoryFactory create(Provider<Context> contextProvider,
                                                     Provider<Moshi> moshiProvider) {
    return new ContextMoshiRepositoryFactory(contextProvider, moshiProvider);
  }

  /**
   * The argument order matches the repository constructor: Context first, then Moshi.
   */
  public static PriceRepository.PriceRepositoryImpl provide(Context context, Moshi moshi) {
    return new PriceRepository.PriceRepositoryImpl(context, moshi);
  }

  @Override
  public PriceRepository.PriceRepositoryImpl get() {
    // Each call yields a new repository, because provide() always uses new.
    return provide(contextProvider.get(), moshiProvider.get());
  }
}
