/*
 * A javax.inject Provider that builds AccessTokenFetcher.AccessTokenFetcherImpl from a Context.
 * create() wraps the Context provider, get() asks it for a Context and passes that to
 * provideInstance(), and provideInstance() runs the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.AccessTokenFetcher;

public final class AccessTokenFetcher_AccessTokenFetcherImpl_Factory implements Provider<AccessTokenFetcher.AccessTokenFetcherImpl> {
  private final Provider<Context> contextProvider;

  public AccessTokenFetcher_AccessTokenFetcherImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccessTokenFetcher.AccessTokenFetcherImpl get() {
    // The Context provider is asked on every call, and every call returns a new object; nothing is
    // cached.
    return provideInstance(contextProvider.get());
  }

  public static AccessTokenFetcher.AccessTokenFetcherImpl provideInstance(Context context) {
    return new AccessTokenFetcher.AccessTokenFetcherImpl(context);
  }

  public static AccessTokenFetcher_AccessTokenFetcherImpl_Factory create(Provider<Context> contextProvider) {
    return new AccessTokenFetcher_AccessTokenFetcherImpl_Factory(contextProvider);
  }
}
