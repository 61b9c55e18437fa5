/*
 * Builds AreaParentStore.SharedPrefsAreaParentStore objects from a supplied Context. get() asks
 * contextProvider for a Context and hands it to the static provideInstance, and create() is a
 * static way to wrap a provider in a new factory.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.AreaParentStore;

public final class AreaParentStore_SharedPrefsAreaParentStore_Factory implements Provider<AreaParentStore.SharedPrefsAreaParentStore> {
  /**
   * Asked for a Context on every get() call, never at construction.
   */
  private final Provider<Context> contextProvider;

  public AreaParentStore_SharedPrefsAreaParentStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AreaParentStore.SharedPrefsAreaParentStore get() {
    return provideInstance(contextProvider.get());
  }

  public static AreaParentStore.SharedPrefsAreaParentStore provideInstance(Context context) {
    return new AreaParentStore.SharedPrefsAreaParentStore(context);
  }

  public static AreaParentStore_SharedPrefsAreaParentStore_Factory create(Provider<Context> contextProvider) {
    return new AreaParentStore_SharedPrefsAreaParentStore_Factory(contextProvider);
  }
}
