package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Each get() builds a new ContextClient.Impl from a Context fetched at that moment.
 */
public final class ContextClientFactory implements f.a.a<ContextClient.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextClientFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextClientFactory create(f.a.a<Context> contextProvider) {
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
