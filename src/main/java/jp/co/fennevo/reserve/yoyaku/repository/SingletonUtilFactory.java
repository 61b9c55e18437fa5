/*
 * Provides EtcFetcher.ApiEtcFetcher objects that need no inputs, from the shared factory's get()
 * or the static provide(), with a new fetcher on each call.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonUtilFactory implements Provider<EtcFetcher.ApiEtcFetcher> {
  /**
   * Class initialization gives lazy, once-only creation of INSTANCE.
   */
  private static final class Holder {
    private static final SingletonUtilFactory INSTANCE = new SingletonUtilFactory();
  }

  public static SingletonUtilFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static EtcFetcher.ApiEtcFetcher provide() {
    return new EtcFetcher.ApiEtcFetcher();
  }

  @Override
  public EtcFetcher.ApiEtcFetcher get() {
    return provide();
  }
}
