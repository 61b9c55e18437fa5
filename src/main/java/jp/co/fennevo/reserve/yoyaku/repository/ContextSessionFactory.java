/*
 * Produces AccessTokenFetcher.AccessTokenFetcherImpl objects from a Context provider captured at
 * construction, with get() delegating the actual construction to the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Each get() builds a fresh AccessTokenFetcher.AccessTokenFetcherImpl; the Context is fetched again each time.
 */
public final class ContextSessionFactory implements Provider<AccessTokenFetcher.AccessTokenFetcherImpl> {
  private final Provider<Context> contextProvider;

  public ContextSessionFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextSessionFactory create(Provider<Context> contextProvider) {
    return new ContextSessionFactory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build the fetcher directly without the provider;
   * get() reaches the same constructor through here.
   */
  public static AccessTokenFetcher.AccessTokenFetcherImpl provide(Context context) {
    return new AccessTokenFetcher.AccessTokenFetcherImpl(context);
  }

  @Override
  public AccessTokenFetcher.AccessTokenFetcherImpl get() {
    return provide(contextProvider.get());
  }
}
