/*
 * Yields GcBasicSource.GcBasicSourceImpl objects through the no-argument constructor, a new one
 * for every get() call.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.GcBasicSource;

public final class GcBasicSource_GcBasicSourceImpl_Factory implements Provider<GcBasicSource.GcBasicSourceImpl> {
  @Override
  public GcBasicSource.GcBasicSourceImpl get() {
    return provideInstance();
  }

  public static GcBasicSource.GcBasicSourceImpl provideInstance() {
    return new GcBasicSource.GcBasicSourceImpl();
  }

  /**
   * Shares one factory among callers via the lazily initialised holder below.
   */
  public static GcBasicSource_GcBasicSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Loaded only when create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final GcBasicSource_GcBasicSourceImpl_Factory INSTANCE = new GcBasicSource_GcBasicSourceImpl_Factory();
  }
}
