/*
 * Supplies CourseStorage.Impl objects backed by a RealmStore, with the static create() building
 * the factory and the static provide() building each Impl.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

/**
 * Each get() asks serviceProvider for a RealmStore and wraps it in a new CourseStorage.Impl.
 */
public final class ServiceBuilderFactory implements Provider<CourseStorage.Impl> {
  private final Provider<RealmStore> serviceProvider;

  public ServiceBuilderFactory(Provider<RealmStore> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ServiceBuilderFactory create(Provider<RealmStore> serviceProvider) {
    return new ServiceBuilderFactory(serviceProvider);
  }

  /**
   * Shared by get() and by direct callers, so within this factory the Impl is constructed only
   * here.
   */
  public static CourseStorage.Impl provide(RealmStore service) {
    return new CourseStorage.Impl(service);
  }

  @Override
  public CourseStorage.Impl get() {
    return provide(serviceProvider.get());
  }
}
