/*
 * Supplies a ReservationHistoryRepository. The wrapped provider yields a
 * ReservationHistoryRepositoryImpl, DataSourceModule.provideReservationHistoryRepository turns it
 * into the repository, and the proxy method lets no null through, throwing a NullPointerException
 * instead. The module instance is fixed at construction and shared by every get() call.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.ReservationHistoryRepository;

public final class ProvideReservationHistoryRepositoryFactory implements Provider<ReservationHistoryRepository> {
  private final DataSourceModule module;

  private final Provider<ReservationHistoryRepository.ReservationHistoryRepositoryImpl> provider;

  public ProvideReservationHistoryRepositoryFactory(DataSourceModule module, Provider<ReservationHistoryRepository.ReservationHistoryRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReservationHistoryRepository get() {
    // provider.get() runs first, so a failure there surfaces before the module method is reached.
    return proxyProvideReservationHistoryRepository(module, provider.get());
  }

  public static ProvideReservationHistoryRepositoryFactory create(DataSourceModule module, Provider<ReservationHistoryRepository.ReservationHistoryRepositoryImpl> provider) {
    return new ProvideReservationHistoryRepositoryFactory(module, provider);
  }

  public static ReservationHistoryRepository proxyProvideReservationHistoryRepository(DataSourceModule instance, ReservationHistoryRepository.ReservationHistoryRepositoryImpl dataSource) {
    return Preconditions.checkNotNull(instance.provideReservationHistoryRepository(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
