/*
 * Fills the two view model fields that HomeSearchFragment declares, so any subclass can be
 * injected through it.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;

/**
 * Shared by the HomeSearchFragment subclasses (PlanRecommendFragment, OnePersonSearchFragment).
 */
public final class HomeSearchFragmentInjector {
  public static void injectViewModel(HomeSearchFragment instance, SearchPresenter viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Sets only selectDetailViewModel; viewModel is set by injectViewModel.
   */
  public static void injectSelectDetailViewModel(HomeSearchFragment instance,
      SearchViewModel selectDetailViewModel) {
    instance.selectDetailViewModel = selectDetailViewModel;
  }
}
