package jp.co.fennevo.reserve.yoyaku.repository;

import javax.inject.Provider;

import android.content.Context;

/**
 * get() builds a new ContextViewModel.Impl every call, fetching the Context again each time.
 */
public final class ContextViewModelFactory implements Provider<ContextViewModel.Impl> {
  private final Provider<Context> contextProvider;

  public ContextViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextViewModelFactory create(Provider<Context> contextProvider) {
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
