package jp.co.fennevo.reserve.yoyaku.repository;

import android.content.Context;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

/**
 * Needs both a Context and an OldApiUtil; provide hands them to the Impl in that order.
 */
public final class ContextUserFactory implements f.a.a<ContextUser.Impl> {
  private final f.a.a<Context> contextProvider;

  private final f.a.a<OldApiUtil> userProvider;

  public ContextUserFactory(f.a.a<Context> contextProvider,
                            f.a.a<OldApiUtil> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  public static ContextUserFactory create(f.a.a<Context> contextProvider,
                                          f.a.a<OldApiUtil> userProvider) {
    return new ContextUserFactory(contextProvider, userProvider);
  }

  public static ContextUser.Impl provide(Context context, OldApiUtil user) {
    return new ContextUser.Impl(context, user);
  }

  @Override
  public ContextUser.Impl get() {
    // Both providers are queried on every call, the Context first.
    return provide(contextProvider.get(), userProvider.get());
  }
}
