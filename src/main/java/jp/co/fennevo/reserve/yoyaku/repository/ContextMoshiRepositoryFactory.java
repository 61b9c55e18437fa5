package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Pairs a Context with a Moshi; both are fetched from their providers on each get(), Context
 * first.
 */
public final class ContextMoshiRepositoryFactory implements f.a.a<ContextMoshiRepository.Impl> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<Moshi> moshiProvider;

  public ContextMoshiRepositoryFactory(f.a.a<Context> contextProvider,
                                       f.a.a<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ContextMoshiRepositoryFactory create(f.a.a<Context> contextProvider,
                                                     f.a.a<Moshi> moshiProvider) {
    return new ContextMoshiRepositoryFactory(contextProvider, moshiProvider);
  }

  /**
   * Static, so a caller that already has both values can skip the providers.
   */
  public static ContextMoshiRepository.Impl provide(Context context, Moshi moshi) {
    return new ContextMoshiRepository.Impl(context, moshi);
  }

  @Override
  public ContextMoshiRepository.Impl get() {
    return provide(contextProvider.get(), moshiProvider.get());
  }
}
