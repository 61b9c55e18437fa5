/*
 * Writes the given view model straight into the fragment's viewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend;

public final class HomePlanRecommendFragmentInjector {
  public static void injectViewModel(HomePlanRecommendFragment instance,
      PlanRecommendViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
