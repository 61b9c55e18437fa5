/*
 * Supplies RecommendBannerServer objects. The factory keeps a Context provider, and get() passes
 * its current Context to the static provide(), which constructs the server.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a new RecommendBannerServer from whatever Context the provider returns at that
 * moment.
 */
public final class ContextServiceFactory implements Provider<RecommendBannerServer> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Equivalent to calling the constructor; serves as the static entry point for building this
   * factory.
   */
  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static RecommendBannerServer provide(Context context) {
    return new RecommendBannerServer(context);
  }

  @Override
  public RecommendBannerServer get() {
    return provide(contextProvider.get());
  }
}
