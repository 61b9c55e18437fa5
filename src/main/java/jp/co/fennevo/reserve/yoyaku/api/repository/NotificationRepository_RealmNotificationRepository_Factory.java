/*
 * Supplies NotificationRepository.RealmNotificationRepository objects built over a RealmStore. The
 * factory holds only the RealmStore provider; get() asks it for a RealmStore and passes that to
 * provideInstance(), which runs the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;
import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository;

public final class NotificationRepository_RealmNotificationRepository_Factory implements Provider<NotificationRepository.RealmNotificationRepository> {
  private final Provider<RealmStore> realmStoreProvider;

  public NotificationRepository_RealmNotificationRepository_Factory(Provider<RealmStore> realmStoreProvider) {
    this.realmStoreProvider = realmStoreProvider;
  }

  @Override
  public NotificationRepository.RealmNotificationRepository get() {
    // Every call produces a new repository; if the provider returns one shared RealmStore, all of
    // them work over that same store.
    return provideInstance(realmStoreProvider.get());
  }

  public static NotificationRepository.RealmNotificationRepository provideInstance(RealmStore realmStore) {
    return new NotificationRepository.RealmNotificationRepository(realmStore);
  }

  public static NotificationRepository_RealmNotificationRepository_Factory create(Provider<RealmStore> realmStoreProvider) {
    return new NotificationRepository_RealmNotificationRepository_Factory(realmStoreProvider);
  }
}
