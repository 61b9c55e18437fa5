/*
 * Provides FacilityFetcher.FacilityFetcherImpl with no dependencies. The factory holds no state,
 * so one instance from InstanceHolder serves every create() caller.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.FacilityFetcher;

public final class FacilityFetcher_FacilityFetcherImpl_Factory implements Provider<FacilityFetcher.FacilityFetcherImpl> {
  @Override
  public FacilityFetcher.FacilityFetcherImpl get() {
    // The factory is shared but the fetcher is not: each get() returns a newly constructed
    // FacilityFetcherImpl.
    return provideInstance();
  }

  public static FacilityFetcher.FacilityFetcherImpl provideInstance() {
    return new FacilityFetcher.FacilityFetcherImpl();
  }

  public static FacilityFetcher_FacilityFetcherImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final FacilityFetcher_FacilityFetcherImpl_Factory INSTANCE = new FacilityFetcher_FacilityFetcherImpl_Factory();
  }
}
