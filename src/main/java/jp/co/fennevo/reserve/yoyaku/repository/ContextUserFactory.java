/*
 * Builds FavoriteRemoteSource.FavoriteRemoteSourceImpl objects from a Context and an OldApiUtil.
 * The constructor stores one provider for each, and get() resolves both per call and passes them
 * to the static provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

public final class ContextUserFactory implements Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Source of the OldApiUtil, which becomes the second constructor argument of the remote source.
   */
  private final Provider<OldApiUtil> userProvider;

  public ContextUserFactory(Provider<Context> contextProvider,
                            Provider<OldApiUtil> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  public static ContextUserFactory create(Provider<Context> contextProvider,
                                          Provider<OldApiUtil> userProvider) {
    return new ContextUserFactory(contextProvider, userProvider);
  }

  public static FavoriteRemoteSource.FavoriteRemoteSourceImpl provide(Context context, OldApiUtil user) {
    return new FavoriteRemoteSource.FavoriteRemoteSourceImpl(context, user);
  }

  @Override
  public FavoriteRemoteSource.FavoriteRemoteSourceImpl get() {
    // The Context is fetched first, then the OldApiUtil, and a new remote source is returned each
    // time.
    return provide(contextProvider.get(), userProvider.get());
  }
}
