package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

import com.squareup.moshi.Moshi;

/**
 * Holds one provider per constructor argument of ContextMoshiViewModel.Impl.
 */
public final class ContextMoshiViewModelFactory implements f.a.a<ContextMoshiViewModel.Impl> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<Moshi> moshiProvider;

  public ContextMoshiViewModelFactory(f.a.a<Context> contextProvider, f.a.a<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  public static ContextMoshiViewModelFactory create(f.a.a<Context> contextProvider,
                                                    f.a.a<Moshi> moshiProvider) {
    return new ContextMoshiViewModelFactory(contextProvider, moshiProvider);
  }

  public static ContextMoshiViewModel.Impl provide(Context context, Moshi moshi) {
    return new ContextMoshiViewModel.Impl(context, moshi);
  }

  @Override
  public ContextMoshiViewModel.Impl get() {
    // Java evaluates arguments left to right, so the Context is fetched before the Moshi; both are
    // fetched on every call.
    return provide(contextProvider.get(), moshiProvider.get());
  }
}
