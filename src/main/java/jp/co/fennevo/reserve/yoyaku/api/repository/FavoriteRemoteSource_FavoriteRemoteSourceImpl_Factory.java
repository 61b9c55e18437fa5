/*
 * Builds FavoriteRemoteSource.FavoriteRemoteSourceImpl objects, taking a Context and an OldApiUtil
 * from two providers each time get() is called and passing them in that order to provideInstance.
 * create() returns a new factory around the same two providers on every call.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.FavoriteRemoteSource;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

public final class FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory implements Provider<FavoriteRemoteSource.FavoriteRemoteSourceImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the OldApiUtil given to the remote source as its second constructor argument.
   */
  private final Provider<OldApiUtil> userProvider;

  public FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public FavoriteRemoteSource.FavoriteRemoteSourceImpl get() {
    return provideInstance(contextProvider.get(), userProvider.get());
  }

  /**
   * Parameter order follows the FavoriteRemoteSourceImpl constructor: Context first, then
   * OldApiUtil.
   */
  public static FavoriteRemoteSource.FavoriteRemoteSourceImpl provideInstance(Context context,
      OldApiUtil oldApiUtil) {
    return new FavoriteRemoteSource.FavoriteRemoteSourceImpl(context, oldApiUtil);
  }

  public static FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    return new FavoriteRemoteSource_FavoriteRemoteSourceImpl_Factory(contextProvider, userProvider);
  }
}
