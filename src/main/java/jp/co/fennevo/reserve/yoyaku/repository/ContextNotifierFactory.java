package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() creates a new ContextNotifier.Impl with a Context fetched at call time; nothing is
 * cached.
 */
public final class ContextNotifierFactory implements Provider<ContextNotifier.Impl> {
  private final Provider<Context> contextProvider;

  public ContextNotifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextNotifierFactory create(Provider<Context> contextProvider) {
    return new ContextNotifierFactory(contextProvider);
  }

  /**
   * Usable without a factory.
   */
  public static ContextNotifier.Impl provide(Context context) {
    return new ContextNotifier.Impl(context);
  }

  @Override
  public ContextNotifier.Impl get() {
    return provide(contextProvider.get());
  }
}
