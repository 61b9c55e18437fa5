package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a fresh ContextSession.Impl; the Context is fetched again each time.
 */
public final class ContextSessionFactory implements Provider<ContextSession.Impl> {
  private final Provider<Context> contextProvider;

  public ContextSessionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextSessionFactory create(Provider<Context> contextProvider) {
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
