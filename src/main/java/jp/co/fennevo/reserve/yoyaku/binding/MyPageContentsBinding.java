/*
 * Base binding for the my-page contents fragment, inflated from fragment_base_my_page_contents
 * through the static inflate methods. The concrete subclass passes the layout's views to the
 * constructor, which exposes three of them: the header and footer as nested bindings of included
 * layouts, and the SwipeRefreshLayout. There is no view-model setter, so callers work with these
 * views directly.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.library.bubbleview.BubbleTextView;

import jp.co.fennevo.reserve.yoyaku.R;

public abstract class MyPageContentsBinding extends ViewDataBinding {

    @NonNull
    public final ButtonItemBinding mHeader;
    @NonNull
    public final NoNetworkBinding mFooter;
    @NonNull
    public final SwipeRefreshLayout mSwipeRefresh;

    protected MyPageContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView emptyText,
            TextView empty, ConstraintLayout mEmptyLayout, ButtonItemBinding mHeader,
                                    NoNetworkBinding mFooter, View mDivider, ListView mRecycler,
                                    BubbleTextView mToolTip, Button mButton, LinearLayout mList,
                                    SwipeRefreshLayout mSwipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mHeader = mHeader;
        this.mFooter = mFooter;
        this.mSwipeRefresh = mSwipeRefresh;
    }

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component; this is the
     * usual entry point for callers.
     */
    @NonNull
    public static MyPageContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout and returns its binding. The cast only succeeds because
     * that layout is bound to a subclass of this type.
     */
    @Deprecated
    @NonNull
    public static MyPageContentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (MyPageContentsBinding) inflateInternal(inflater, R.layout.fragment_base_my_page_contents, root, attachToRoot, _bindingComponent);
    }
}
