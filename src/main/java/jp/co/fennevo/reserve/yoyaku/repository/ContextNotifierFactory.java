package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Each get() creates a new ContextNotifier.Impl with a Context fetched at call time; nothing is
 * cached.
 */
public final class ContextNotifierFactory implements f.a.a<ContextNotifier.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextNotifierFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextNotifierFactory create(f.a.a<Context> contextProvider) {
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
