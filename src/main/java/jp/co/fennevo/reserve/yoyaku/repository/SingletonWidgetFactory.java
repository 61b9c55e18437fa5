package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

public final class SingletonWidgetFactory implements Provider<WidgetBuilder.Impl> {
  /**
   * One factory instance, built on first getInstance() through class initialization.
   */
  private static final class Holder {
    private static final SingletonWidgetFactory INSTANCE = new SingletonWidgetFactory();
  }

  public static SingletonWidgetFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static WidgetBuilder.Impl provide() {
    return new WidgetBuilder.Impl();
  }

  @Override
  public WidgetBuilder.Impl get() {
    // Still a new Impl each time.
    return provide();
  }
}
