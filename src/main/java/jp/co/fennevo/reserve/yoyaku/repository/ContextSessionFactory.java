package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Each get() builds a fresh ContextSession.Impl; the Context is fetched again each time.
 */
public final class ContextSessionFactory implements f.a.a<ContextSession.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextSessionFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextSessionFactory create(f.a.a<Context> contextProvider) {
    return new ContextSessionFactory(contextProvider);
  }

  /**
   * Bypasses the provider.
   */
  public static ContextSession.Impl provide(Context context) {
    return new ContextSession.Impl(context);
  }

  @Override
  public ContextSession.Impl get() {
    return provide(contextProvider.get());
  }
}
