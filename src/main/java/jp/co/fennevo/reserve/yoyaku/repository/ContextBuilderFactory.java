package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * Builds a fresh ContextBoundBuilder.Impl on every get(); nothing is cached here.
 */
public final class ContextBuilderFactory implements f.a.a<ContextBoundBuilder.Impl> {
  private final f.a.a<Context> createProvider;

  public ContextBuilderFactory(f.a.a<Context> createProvider) {
    this.createProvider = createProvider;
  }

  public static ContextBuilderFactory create(f.a.a<Context> createProvider) {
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
