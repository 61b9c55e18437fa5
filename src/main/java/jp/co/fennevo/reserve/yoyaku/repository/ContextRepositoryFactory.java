package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Nothing is cached: every get() fetches a Context and constructs a new ContextRepository.Impl.
 */
public final class ContextRepositoryFactory implements Provider<ContextRepository.Impl> {
  private final Provider<Context> contextProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(contextProvider);
  }

  /**
   * Static entry that bypasses the provider.
   */
  public static ContextRepository.Impl provide(Context context) {
    return new ContextRepository.Impl(context);
  }

  @Override
  public ContextRepository.Impl get() {
    return provide(contextProvider.get());
  }
}
