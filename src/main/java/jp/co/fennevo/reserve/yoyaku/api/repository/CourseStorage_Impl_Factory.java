/*
 * Supplies CourseStorage.Impl objects built over a RealmStore, read through the userProvider
 * field. Nothing is resolved at construction; the provider is called only inside get().
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.CourseStorage;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class CourseStorage_Impl_Factory implements Provider<CourseStorage.Impl> {
  /**
   * The only dependency: the RealmStore that is passed to Impl.
   */
  private final Provider<RealmStore> userProvider;

  public CourseStorage_Impl_Factory(Provider<RealmStore> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public CourseStorage.Impl get() {
    // Builds a new Impl per call, each over whatever RealmStore the provider returns.
    return provideInstance(userProvider.get());
  }

  /**
   * Static path that skips the provider: code that holds a RealmStore can build an Impl directly,
   * and get() goes through the same path.
   */
  public static CourseStorage.Impl provideInstance(RealmStore realmStore) {
    return new CourseStorage.Impl(realmStore);
  }

  public static CourseStorage_Impl_Factory create(Provider<RealmStore> userProvider) {
    return new CourseStorage_Impl_Factory(userProvider);
  }
}
