package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * Builds a fresh ContextBoundBuilder.Impl on every get(); nothing is cached here.
 */
public final class ContextBuilderFactory implements Provider<ContextBoundBuilder.Impl> {
  private final Provider<Context> createProvider;

  public ContextBuilderFactory(Provider<Context> createProvider) {
    this.createProvider = createProvider;
  }

  public static ContextBuilderFactory create(Provider<Context> createProvider) {
    return new ContextBuilderFactory(createProvider);
  }

  public static ContextBoundBuilder.Impl provide(Context context) {
    return new ContextBoundBuilder.Impl(context);
  }

  @Override
  public ContextBoundBuilder.Impl get() {
    // The Context is fetched anew on each call.
    return provide(createProvider.get());
  }
}
