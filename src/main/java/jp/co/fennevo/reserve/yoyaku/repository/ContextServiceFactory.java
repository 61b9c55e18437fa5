package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a new ContextService from whatever Context the provider returns at that
 * moment.
 */
public final class ContextServiceFactory implements Provider<ContextService> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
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
