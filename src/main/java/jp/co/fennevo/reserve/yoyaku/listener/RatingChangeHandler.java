/*
 * Relays a rating bar change, with its new value and whether the user caused it, to a callback
 * along with a position fixed at construction, so a shared callback knows which item changed.
 */
package jp.co.fennevo.reserve.yoyaku.listener;

import android.widget.RatingBar;

/**
 * 汎用 OnRatingBarChangeListener
 */
public final class RatingChangeHandler implements RatingBar.OnRatingBarChangeListener {
    final RatingCallback callback;
    final int position;

    public RatingChangeHandler(
            RatingCallback callback,
            int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        callback.onItemRated(position, ratingBar, rating, fromUser);
    }

    public interface RatingCallback {
        void onItemRated(int position, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
