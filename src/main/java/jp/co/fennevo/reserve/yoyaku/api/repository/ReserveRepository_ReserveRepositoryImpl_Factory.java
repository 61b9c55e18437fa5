/*
 * Supplies ReserveRepository.ReserveRepositoryImpl built with a Context from the stored provider;
 * get() asks for the Context and forwards it to provideInstance().
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.ReserveRepository;

public final class ReserveRepository_ReserveRepositoryImpl_Factory implements Provider<ReserveRepository.ReserveRepositoryImpl> {
  /**
   * Final; only the constructor sets it.
   */
  private final Provider<Context> contextProvider;

  public ReserveRepository_ReserveRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReserveRepository.ReserveRepositoryImpl get() {
    return provideInstance(contextProvider.get());
  }

  public static ReserveRepository.ReserveRepositoryImpl provideInstance(Context context) {
    return new ReserveRepository.ReserveRepositoryImpl(context);
  }

  /**
   * Wraps the given provider in a new factory on each call; no factory or repository is cached.
   */
  public static ReserveRepository_ReserveRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ReserveRepository_ReserveRepositoryImpl_Factory(contextProvider);
  }
}
