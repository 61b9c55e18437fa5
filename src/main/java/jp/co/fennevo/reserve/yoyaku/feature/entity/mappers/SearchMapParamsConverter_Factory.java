/*
 * Supplies SearchMapParamsConverter objects through javax.inject's Provider. One factory instance
 * is shared, but each get call builds a new converter.
 */
package jp.co.fennevo.reserve.yoyaku.feature.entity.mappers;

import javax.inject.Provider;

public final class SearchMapParamsConverter_Factory implements Provider<SearchMapParamsConverter> {

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on first use by create.
   */
  private static final class InstanceHolder {
    private static final SearchMapParamsConverter_Factory INSTANCE = new SearchMapParamsConverter_Factory();
  }

  public static SearchMapParamsConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchMapParamsConverter newInstance() {
    return new SearchMapParamsConverter();
  }

  @Override
  public SearchMapParamsConverter get() {
    return newInstance();
  }
}
