package jp.co.fennevo.reserve.yoyaku.presentation.calendar;

/**
 * Sets PlayDateScreen.presenter directly; a null presenter is stored as given.
 */
public final class JumpInjector {
    public static void injectPresenter(PlayDateScreen target, PlayDatePresenter presenter) {
        target.presenter = presenter;
    }
}
