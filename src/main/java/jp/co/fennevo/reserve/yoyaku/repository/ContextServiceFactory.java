package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Each get() builds a new ContextService from whatever Context the provider returns at that
 * moment.
 */
public final class ContextServiceFactory implements f.a.a<ContextService> {
  private final f.a.a<Context> contextProvider;

  public ContextServiceFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(f.a.a<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static ContextService provide(Context context) {
    return new ContextService(context);
  }

  @Override
  public ContextService get() {
    return provide(contextProvider.get());
  }
}
