/*
 * Supplies HolidayRepository.HolidayRepositoryImpl objects, each built around a CacheEntry pulled
 * from coreProvider inside get().
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.HolidayRepository;

import jp.co.fennevo.reserve.yoyaku.common.cache.memory.CacheEntry;

public final class HolidayRepository_HolidayRepositoryImpl_Factory implements Provider<HolidayRepository.HolidayRepositoryImpl> {
  /**
   * Supplies the CacheEntry that becomes the repository's only constructor argument.
   */
  private final Provider<CacheEntry> coreProvider;

  public HolidayRepository_HolidayRepositoryImpl_Factory(Provider<CacheEntry> coreProvider) {
    this.coreProvider = coreProvider;
  }

  @Override
  public HolidayRepository.HolidayRepositoryImpl get() {
    // If coreProvider hands out the same CacheEntry each time, separate repositories built here
    // share it.
    return provideInstance(coreProvider.get());
  }

  public static HolidayRepository.HolidayRepositoryImpl provideInstance(CacheEntry cacheEntry) {
    return new HolidayRepository.HolidayRepositoryImpl(cacheEntry);
  }

  /**
   * Each call yields a new factory wrapping the given provider.
   */
  public static HolidayRepository_HolidayRepositoryImpl_Factory create(Provider<CacheEntry> coreProvider) {
    return new HolidayRepository_HolidayRepositoryImpl_Factory(coreProvider);
  }
}
