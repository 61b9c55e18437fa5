/*
 * Produces AvailableServicesRepository.AvailableServicesRepositoryImpl objects on demand by
 * resolving a Context and a Moshi through the providers held since construction and forwarding
 * them to provideInstance. create() and the constructor are equivalent ways to build the factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.AvailableServicesRepository;

public final class AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory implements Provider<AvailableServicesRepository.AvailableServicesRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * Only stores the providers; a null provider is not rejected here and fails with a
   * NullPointerException only when get() dereferences it.
   */
  public AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public AvailableServicesRepository.AvailableServicesRepositoryImpl get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  public static AvailableServicesRepository.AvailableServicesRepositoryImpl provideInstance(Context context,
      Moshi moshi) {
    return new AvailableServicesRepository.AvailableServicesRepositoryImpl(context, moshi);
  }

  public static AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new AvailableServicesRepository_AvailableServicesRepositoryImpl_Factory(contextProvider, moshiProvider);
  }
}
