/*
 * Supplies the GcCourseApi binding, built by DataSourceModule.provideGcCourseApi from a
 * GcCourseApi.Impl.
 */
package jp.co.fennevo.reserve.yoyaku.injection;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import jp.co.fennevo.reserve.yoyaku.repository.GcCourseApi;

public final class ProvideGcCourseApiFactory implements Provider<GcCourseApi> {
  private final DataSourceModule module;

  /**
   * Yields the GcCourseApi.Impl argument; it is read on every get and never when the factory is
   * made.
   */
  private final Provider<GcCourseApi.Impl> provider;

  public ProvideGcCourseApiFactory(DataSourceModule module, Provider<GcCourseApi.Impl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GcCourseApi get() {
    return proxyProvideGcCourseApi(module, provider.get());
  }

  public static ProvideGcCourseApiFactory create(DataSourceModule module, Provider<GcCourseApi.Impl> provider) {
    return new ProvideGcCourseApiFactory(module, provider);
  }

  /**
   * A null from provideGcCourseApi throws NullPointerException with the message below, so get
   * never returns null.
   */
  public static GcCourseApi proxyProvideGcCourseApi(DataSourceModule instance, GcCourseApi.Impl dataSource) {
    return Preconditions.checkNotNull(instance.provideGcCourseApi(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
