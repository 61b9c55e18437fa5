/*
 * Creates CourseRepository.CourseRepositoryImpl instances from a Context and a RealmStore, each
 * taken from its own provider at the time get() runs. provideInstance allows the same construction
 * from plain values without any provider.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.CourseRepository;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class CourseRepository_CourseRepositoryImpl_Factory implements Provider<CourseRepository.CourseRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the RealmStore handed to the repository as its second argument.
   */
  private final Provider<RealmStore> userProvider;

  public CourseRepository_CourseRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<RealmStore> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CourseRepository.CourseRepositoryImpl get() {
    // Both providers are resolved per call, so a provider that returns fresh objects gives each
    // repository its own Context and RealmStore.
    return provideInstance(contextProvider.get(), userProvider.get());
  }

  public static CourseRepository.CourseRepositoryImpl provideInstance(Context context,
      RealmStore realmStore) {
    return new CourseRepository.CourseRepositoryImpl(context, realmStore);
  }

  public static CourseRepository_CourseRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<RealmStore> userProvider) {
    return new CourseRepository_CourseRepositoryImpl_Factory(contextProvider, userProvider);
  }
}
