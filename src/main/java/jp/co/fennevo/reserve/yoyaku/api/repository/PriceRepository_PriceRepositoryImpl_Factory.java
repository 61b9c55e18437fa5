/*
 * Produces PriceRepository.PriceRepositoryImpl objects: each get() asks contextProvider and
 * moshiProvider for values and constructs a new repository from them through provideInstance.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.PriceRepository;

public final class PriceRepository_PriceRepositoryImpl_Factory implements Provider<PriceRepository.PriceRepositoryImpl> {
  /**
   * Queried once per get(), so the Context used is whatever the provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public PriceRepository_PriceRepositoryImpl_Factory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PriceRepository.PriceRepositoryImpl get() {
    return provideInstance(contextProvider.get(), moshiProvider.get());
  }

  /**
   * Callable without a factory instance when a Context and a Moshi are already available.
   */
  public static PriceRepository.PriceRepositoryImpl provideInstance(Context context,
      Moshi moshi) {
    return new PriceRepository.PriceRepositoryImpl(context, moshi);
  }

  public static PriceRepository_PriceRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new PriceRepository_PriceRepositoryImpl_Factory(contextProvider, moshiProvider);
  }
}
