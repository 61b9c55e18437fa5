/*
 * Writes the given SearchPresenter into the fragment's viewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.planrecommend;

public final class SearchTabFragmentInjector {
  public static void injectViewModel(SearchTabFragment instance, SearchPresenter viewModel) {
    instance.viewModel = viewModel;
  }
}
