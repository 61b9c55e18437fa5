/*
 * Writes the given PlanRecommendViewModel2 straight into the fragment's planRecommendViewModel
 * field; nothing else is set.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend;

public final class PlanRecommendFragmentInjector {
  public static void injectPlanRecommendViewModel(PlanRecommendFragment instance,
      PlanRecommendViewModel2 planRecommendViewModel) {
    instance.planRecommendViewModel = planRecommendViewModel;
  }
}
