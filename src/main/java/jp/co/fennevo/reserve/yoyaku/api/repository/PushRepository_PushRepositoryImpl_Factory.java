/*
 * Builds PushRepository.PushRepositoryImpl instances from a Context and an OldApiUtil, each
 * obtained from a provider within get() and passed on in constructor order.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.PushRepository;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

public final class PushRepository_PushRepositoryImpl_Factory implements Provider<PushRepository.PushRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the OldApiUtil used as the repository's second constructor argument.
   */
  private final Provider<OldApiUtil> userProvider;

  public PushRepository_PushRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PushRepository.PushRepositoryImpl get() {
    // Resolves both providers on every call and returns a new repository each time.
    return provideInstance(contextProvider.get(), userProvider.get());
  }

  public static PushRepository.PushRepositoryImpl provideInstance(Context context,
      OldApiUtil oldApiUtil) {
    return new PushRepository.PushRepositoryImpl(context, oldApiUtil);
  }

  /**
   * Returns a fresh factory around the given providers.
   */
  public static PushRepository_PushRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    return new PushRepository_PushRepositoryImpl_Factory(contextProvider, userProvider);
  }
}
