/*
 * Gives callers one entry point, builder(), which returns the DaggerAppComponent builder; a
 * DataSourceModule is passed through appModule before build() creates the component.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import jp.co.fennevo.reserve.yoyaku.c.c.DaggerAppComponent;

/**
 * The application's dependency-injection component, built by {@link DaggerAppComponent} from a
 * {@link DataSourceModule}. Screens see it through the {@link AppInjector} overloads.
 */
public interface AppComponent extends AppInjector {

  static Builder builder() {
    return DaggerAppComponent.builder();
  }

  interface Builder {
    Builder appModule(DataSourceModule appModule);

    AppComponent build();
  }
}
