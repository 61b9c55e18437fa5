package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Holds no state but the provider, so one factory can serve many get() calls.
 */
public final class ContextAdapterFactory implements Provider<ContextAdapter.Impl> {
  private final Provider<Context> contextProvider;

  public ContextAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextAdapterFactory create(Provider<Context> contextProvider) {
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
