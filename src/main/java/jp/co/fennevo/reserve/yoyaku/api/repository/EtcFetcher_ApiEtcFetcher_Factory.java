/*
 * Provides EtcFetcher.ApiEtcFetcher, whose constructor takes no arguments, so the factory has no
 * fields. create() returns the one factory kept in InstanceHolder; get() delegates to
 * provideInstance(), which makes a new fetcher each time.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.EtcFetcher;

public final class EtcFetcher_ApiEtcFetcher_Factory implements Provider<EtcFetcher.ApiEtcFetcher> {
  @Override
  public EtcFetcher.ApiEtcFetcher get() {
    return provideInstance();
  }

  public static EtcFetcher.ApiEtcFetcher provideInstance() {
    return new EtcFetcher.ApiEtcFetcher();
  }

  public static EtcFetcher_ApiEtcFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final EtcFetcher_ApiEtcFetcher_Factory INSTANCE = new EtcFetcher_ApiEtcFetcher_Factory();
  }
}
