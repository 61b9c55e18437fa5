package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Holds no state but the provider, so one factory can serve many get() calls.
 */
public final class ContextAdapterFactory implements f.a.a<ContextAdapter.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextAdapterFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextAdapterFactory create(f.a.a<Context> contextProvider) {
    return new ContextAdapterFactory(contextProvider);
  }

  /**
   * Context is passed through without checks.
   */
  public static ContextAdapter.Impl provide(Context context) {
    return new ContextAdapter.Impl(context);
  }

  @Override
  public ContextAdapter.Impl get() {
    return provide(contextProvider.get());
  }
}
