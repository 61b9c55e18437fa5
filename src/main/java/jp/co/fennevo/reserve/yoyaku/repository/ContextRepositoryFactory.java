/*
 * Turns a Context provider into ReserveRepository.ReserveRepositoryImpl instances. create() or the
 * constructor captures the provider, and get() resolves it before delegating to the static
 * provide().
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Nothing is cached: every get() fetches a Context and constructs a new ReserveRepository.ReserveRepositoryImpl.
 */
public final class ContextRepositoryFactory implements Provider<ReserveRepository.ReserveRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ContextRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextRepositoryFactory create(Provider<Context> contextProvider) {
    return new ContextRepositoryFactory(contextProvider);
  }

  /**
   * The one place in this factory where the repository is constructed, used both by get() and by
   * direct callers.
   */
  public static ReserveRepository.ReserveRepositoryImpl provide(Context context) {
    return new ReserveRepository.ReserveRepositoryImpl(context);
  }

  @Override
  public ReserveRepository.ReserveRepositoryImpl get() {
    return provide(contextProvider.get());
  }
}
