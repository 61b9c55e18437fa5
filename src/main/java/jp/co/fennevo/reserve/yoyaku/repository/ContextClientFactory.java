package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a new ContextClient.Impl from a Context fetched at that moment.
 */
public final class ContextClientFactory implements Provider<ContextClient.Impl> {
  private final Provider<Context> contextProvider;

  public ContextClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextClientFactory create(Provider<Context> contextProvider) {
    return new ContextClientFactory(contextProvider);
  }

  /**
   * No null check on context.
   */
  public static ContextClient.Impl provide(Context context) {
    return new ContextClient.Impl(context);
  }

  @Override
  public ContextClient.Impl get() {
    return provide(contextProvider.get());
  }
}
