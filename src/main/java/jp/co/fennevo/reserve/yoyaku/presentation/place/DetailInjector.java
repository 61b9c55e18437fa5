package jp.co.fennevo.reserve.yoyaku.presentation.place;

/**
 * The field is named mViewModel and typed PlaceSearchUseCase; a null passes through unchecked.
 */
public final class DetailInjector {
    public static void injectViewModel(PlaceSearchFragment target, PlaceSearchUseCase viewModel) {
        target.mViewModel = viewModel;
    }
}
