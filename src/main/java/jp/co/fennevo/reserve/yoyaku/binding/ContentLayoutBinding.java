/*
 * An abstract binding for a screen with a header bar, a content frame and an action button. It
 * also holds two nested bindings for included layouts, a score card and a single-button empty
 * state. Callers reach those inner views through the nested bindings, not through this class.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    /**
     * This is a binding object rather than a view, so its own fields give access to the views of
     * the included layout.
     */
    @NonNull
    public final ScoreCardBinding includedLayout;
    @NonNull
    public final SingleButtonBinding emptyState;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Only the views a subclass passes are kept; the count given to ViewDataBinding sizes its
     * table of observed fields, and it stays zero-based per binding.
     */
    protected ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerUnderline
        , android.widget.Button actionButton
        , android.widget.ImageView backButton
        , ScoreCardBinding includedLayout
        , SingleButtonBinding emptyState
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.RelativeLayout headerLayout
        , android.widget.FrameLayout contentFrame
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.includedLayout = includedLayout;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
    }

}
