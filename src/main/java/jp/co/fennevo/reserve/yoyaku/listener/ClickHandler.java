/*
 * Passes a view click on to a callback along with the position fixed at construction, letting one
 * callback handle clicks from many items.
 */
package jp.co.fennevo.reserve.yoyaku.listener;

import android.view.View;

/**
 * 汎用 OnClickListener
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public ClickHandler(
            ClickCallback callback,
            int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
