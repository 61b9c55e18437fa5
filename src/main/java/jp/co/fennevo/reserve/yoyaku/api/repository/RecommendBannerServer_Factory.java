/*
 * Provides RecommendBannerServer instances, each constructed with the Context that the stored
 * provider returns at get() time. create() and the constructor only store that provider, so making
 * the factory triggers no Context lookup.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.RecommendBannerServer;

public final class RecommendBannerServer_Factory implements Provider<RecommendBannerServer> {
  private final Provider<Context> contextProvider;

  public RecommendBannerServer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RecommendBannerServer get() {
    return provideInstance(contextProvider.get());
  }

  /**
   * Static; lets code that has a Context build a server directly.
   */
  public static RecommendBannerServer provideInstance(Context context) {
    return new RecommendBannerServer(context);
  }

  public static RecommendBannerServer_Factory create(Provider<Context> contextProvider) {
    return new RecommendBannerServer_Factory(contextProvider);
  }
}
