/*
 * Builds AreaParentStore.SharedPrefsAreaParentStore objects from a Context. get() fetches the
 * Context from the stored provider and passes it to the static provide(), which constructs a new
 * store on each call.
 */
package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

public final class ContextAdapterFactory implements Provider<AreaParentStore.SharedPrefsAreaParentStore> {
  /**
   * Queried on every get() rather than at construction, so each store gets whatever Context the
   * provider returns at that moment.
   */
  private final Provider<Context> contextProvider;

  public ContextAdapterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextAdapterFactory create(Provider<Context> contextProvider) {
    return new ContextAdapterFactory(contextProvider);
  }

  public static AreaParentStore.SharedPrefsAreaParentStore provide(Context context) {
    return new AreaParentStore.SharedPrefsAreaParentStore(context);
  }

  @Override
  public AreaParentStore.SharedPrefsAreaParentStore get() {
    return provide(contextProvider.get());
  }
}
