/*
 * Builds ReservationHistoryRepository.ReservationHistoryRepositoryImpl from a Context. The factory
 * keeps only the Context provider, which it asks at each get() rather than at construction, and it
 * routes every build through the static provideInstance().
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import android.content.Context;
import jp.co.fennevo.reserve.yoyaku.repository.ReservationHistoryRepository;

public final class ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory implements Provider<ReservationHistoryRepository.ReservationHistoryRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReservationHistoryRepository.ReservationHistoryRepositoryImpl get() {
    // No object is kept here: every call yields a new repository over the Context the provider
    // returns at that moment.
    return provideInstance(contextProvider.get());
  }

  public static ReservationHistoryRepository.ReservationHistoryRepositoryImpl provideInstance(Context context) {
    return new ReservationHistoryRepository.ReservationHistoryRepositoryImpl(context);
  }

  public static ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ReservationHistoryRepository_ReservationHistoryRepositoryImpl_Factory(contextProvider);
  }
}
