package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Nothing is cached: every get() fetches a Context and constructs a new ContextRepository.Impl.
 */
public final class ContextRepositoryFactory implements f.a.a<ContextRepository.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextRepositoryFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(f.a.a<Context> contextProvider) {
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
