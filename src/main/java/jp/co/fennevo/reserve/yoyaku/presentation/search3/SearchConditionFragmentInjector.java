/*
 * Writes the given SearchHistoryViewModel into the fragment's mViewModel field.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.search3;

public final class SearchConditionFragmentInjector {
  public static void injectMViewModel(SearchConditionFragment instance,
      SearchHistoryViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }
}
