/*
 * Supplies InformationApi.InformationApiImpl objects with no dependencies. One factory instance is
 * shared, while every get() or provide() call constructs a new Impl.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonWidgetFactory implements Provider<InformationApi.InformationApiImpl> {
  /**
   * INSTANCE is built when Holder is first initialized.
   */
  private static final class Holder {
    private static final SingletonWidgetFactory INSTANCE = new SingletonWidgetFactory();
  }

  public static SingletonWidgetFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static InformationApi.InformationApiImpl provide() {
    return new InformationApi.InformationApiImpl();
  }

  @Override
  public InformationApi.InformationApiImpl get() {
    return provide();
  }
}
