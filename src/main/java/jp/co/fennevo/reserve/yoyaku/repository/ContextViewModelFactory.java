package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

/**
 * get() builds a new ContextViewModel.Impl every call, fetching the Context again each time.
 */
public final class ContextViewModelFactory implements f.a.a<ContextViewModel.Impl> {
  private final f.a.a<Context> contextProvider;

  public ContextViewModelFactory(f.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextViewModelFactory create(f.a.a<Context> contextProvider) {
    return new ContextViewModelFactory(contextProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static ContextViewModel.Impl provide(Context context) {
    return new ContextViewModel.Impl(context);
  }

  @Override
  public ContextViewModel.Impl get() {
    return provide(contextProvider.get());
  }
}
