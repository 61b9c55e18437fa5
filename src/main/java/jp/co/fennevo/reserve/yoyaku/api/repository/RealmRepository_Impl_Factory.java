package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.api.manager.RealmStore;

public final class RealmRepository_Impl_Factory implements Provider<RealmRepository.Impl> {
  /**
   * The only dependency: the RealmStore that is passed to Impl.
   */
  private final Provider<RealmStore> userProvider;

  public RealmRepository_Impl_Factory(Provider<RealmStore> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public RealmRepository.Impl get() {
    // Builds a new Impl per call, each over whatever RealmStore the provider returns.
    return provideInstance(userProvider.get());
  }

  public static RealmRepository.Impl provideInstance(RealmStore realmStore) {
    return new RealmRepository.Impl(realmStore);
  }

  public static RealmRepository_Impl_Factory create(Provider<RealmStore> userProvider) {
    return new RealmRepository_Impl_Factory(userProvider);
  }
}
