/*
 * Forwards a compound button's checked change to a callback, together with a fixed position given
 * at construction, so one callback can serve many rows and tell them apart by index.
 */
package jp.co.fennevo.reserve.yoyaku.listener;

import android.widget.CompoundButton;

/**
 * 汎用 OnCheckedChangeListener
 */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int position;

    public CheckedChangeHandler(
            CheckedChangeCallback callback,
            int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        callback.onItemChecked(position, compoundButton, isChecked);
    }

    public interface CheckedChangeCallback {
        void onItemChecked(int position, CompoundButton compoundButton, boolean isChecked);
    }
}
