/*
 * Stand-in for the tooltip library's com.tooltip.Tooltip and its Builder (ViHtarb Tooltip, not
 * served here). A PopupWindow holding a TextView, placed next to its anchor view on the side the
 * gravity names (Gravity.TOP: above it, centred). The style passed to the Builder gives the text
 * size, colour and padding (android:textSize, android:textColor, android:padding); the bubble is
 * a dark rounded box without the library's arrow.
 */
package com.tooltip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private final View anchorView;
    private final int gravity;
    private final PopupWindow popupWindow;
    private final TextView contentView;

    private Tooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        Context context = anchorView.getContext();

        contentView = new TextView(context);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(8 * density);
        int textColor = Color.WHITE;
        float textSize = -1;
        if (builder.styleResId != 0) {
            // Sorted by attribute id, as obtainStyledAttributes needs.
            int[] attrs = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.padding};
            TypedArray a = context.obtainStyledAttributes(builder.styleResId, attrs);
            textSize = a.getDimension(0, -1);
            textColor = a.getColor(1, textColor);
            padding = a.getDimensionPixelSize(2, padding);
            a.recycle();
        }
        if (textSize > 0) {
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        contentView.setTextColor(textColor);
        contentView.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(4 * density);
        contentView.setBackground(background);
        contentView.setText(builder.text);
        contentView.setOnClickListener(v -> {
            if (builder.onClickListener != null) {
                builder.onClickListener.onClick(this);
            }
        });

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
    }

    /** Shows the tooltip next to the anchor; does nothing while it is already showing. */
    public Tooltip show() {
        if (!isShowing()) {
            if (anchorView.getWindowToken() != null) {
                showNow();
            } else {
                anchorView.post(this::showNow);
            }
        }
        return this;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private void showNow() {
        if (isShowing() || anchorView.getWindowToken() == null) {
            return;
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchorView.getWidth();
        int anchorHeight = anchorView.getHeight();

        int x = anchorX + (anchorWidth - width) / 2;
        int y = anchorY + (anchorHeight - height) / 2;
        switch (Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection())) {
            case Gravity.TOP:
                y = anchorY - height;
                break;
            case Gravity.LEFT:
                x = anchorX - width;
                break;
            case Gravity.RIGHT:
                x = anchorX + anchorWidth;
                break;
            default:
                y = anchorY + anchorHeight;
                break;
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public static final class Builder {

        private final View anchorView;
        private final int styleResId;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private OnClickListener onClickListener;

        public Builder(View anchorView, int styleResId) {
            this.anchorView = anchorView;
            this.styleResId = styleResId;
        }

        public Builder setText(int resId) {
            text = anchorView.getContext().getString(resId);
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }
    }
}
