/*
 * Provides a NotificationRepository by taking a RealmNotificationRepository from its provider,
 * passing it to DataSourceModule.provideNotificationRepository, and returning that same object
 * under the interface type after a null check.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import javax.inject.Provider;
import dagger.internal.Preconditions;

import jp.co.fennevo.reserve.yoyaku.repository.NotificationRepository;

public final class ProvideNotificationRepositoryFactory implements Provider<NotificationRepository> {
  private final DataSourceModule component;

  /**
   * Consulted on every get(); this factory keeps no instance of its own.
   */
  private final Provider<NotificationRepository.RealmNotificationRepository> provider;

  public ProvideNotificationRepositoryFactory(DataSourceModule component,
      Provider<NotificationRepository.RealmNotificationRepository> provider) {

    this.component = component;
    this.provider = provider;
  }

  public static ProvideNotificationRepositoryFactory create(DataSourceModule component,
      Provider<NotificationRepository.RealmNotificationRepository> provider) {
    return new ProvideNotificationRepositoryFactory(component, provider);
  }

  public static NotificationRepository proxyProvideNotificationRepository(DataSourceModule instance,
      NotificationRepository.RealmNotificationRepository impl) {
    // The module's result is not used; the given implementation is returned.
    instance.provideNotificationRepository(impl);
    // NullPointerException for a null impl, thrown only after the module has been called.
    Preconditions.checkNotNull(impl);
    return (NotificationRepository) impl;
  }

  @Override
  public NotificationRepository get() {
    // A throw from provider.get() stops the call before the module.
    return proxyProvideNotificationRepository(component, provider.get());
  }
}
