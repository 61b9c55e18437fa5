package jp.co.fennevo.reserve.yoyaku.presentation.calendar;

/**
 * Sets PlayDateScreen.viewModel directly; a null presenter is stored as given.
 */
public final class JumpInjector {
    public static void injectPresenter(PlayDateScreen target, PlayDatePresenter presenter) {
        target.viewModel = presenter;
    }
}
