/*
 * Builds JustBeforeRepository.Impl from a Context and an OldApiUtil, each taken from its own
 * javax.inject Provider. The providers sit in final fields and are called only inside get(). Their
 * results go through provideInstance() to the Impl constructor in that order.
 */
package jp.co.fennevo.reserve.yoyaku.api.repository;

import android.content.Context;

import javax.inject.Provider;
import jp.co.fennevo.reserve.yoyaku.repository.JustBeforeRepository;

import jp.co.fennevo.reserve.yoyaku.util.OldApiUtil;

public final class JustBeforeRepository_Impl_Factory implements Provider<JustBeforeRepository.Impl> {
  private final Provider<Context> contextProvider;

  /**
   * userProvider hands over the OldApiUtil, which Impl receives after the Context.
   */
  private final Provider<OldApiUtil> userProvider;

  public JustBeforeRepository_Impl_Factory(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    this.contextProvider = contextProvider;
    this.userProvider = userProvider;
  }

  @Override
  public JustBeforeRepository.Impl get() {
    // Resolves the Context, then the OldApiUtil, and builds a fresh Impl per call. No instance is
    // held here.
    return provideInstance(contextProvider.get(), userProvider.get());
  }

  /**
   * Static path for callers that already hold both values; get() uses it too, so construction
   * happens in one place.
   */
  public static JustBeforeRepository.Impl provideInstance(Context context,
      OldApiUtil oldApiUtil) {
    return new JustBeforeRepository.Impl(context, oldApiUtil);
  }

  /**
   * Each call wraps the given providers in a new factory; none is cached.
   */
  public static JustBeforeRepository_Impl_Factory create(Provider<Context> contextProvider,
      Provider<OldApiUtil> userProvider) {
    return new JustBeforeRepository_Impl_Factory(contextProvider, userProvider);
  }
}
