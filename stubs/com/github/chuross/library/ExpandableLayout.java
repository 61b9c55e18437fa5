/*
 * Stand-in for chuross expandable-layout's com.github.chuross.library.ExpandableLayout (the
 * library is not served here). A FrameLayout that is either expanded (as tall as its children)
 * or collapsed (no height). It starts collapsed unless the layout sets app:exl_expanded="true".
 * expand() and collapse() switch at once, without the library's animation, and the listener
 * hears of it after the next layout pass, when the new size has been measured.
 */
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private boolean expanded;
    private OnExpandListener expandListener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Only exl_expanded is read; the library also takes attributes such as exl_duration
            // for its animation, which this stub ignores.
            expanded = attrs.getAttributeBooleanValue(APP_NS, "exl_expanded", false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // As tall as the tallest child, whatever height the parent offers.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        requestLayout();
        post(() -> {
            if (expandListener != null) {
                expandListener.onExpanded(this);
            }
        });
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        requestLayout();
        post(() -> {
            if (expandListener != null) {
                expandListener.onCollapsed(this);
            }
        });
    }

    public void setOnExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
