/*
 * Abstract binding for a list screen with a recent-items title, two RecyclerViews (list and
 * recyclerView) and a clear button, all kept as final fields set once in the constructor.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView recentTitle;
    /**
     * Two distinct RecyclerViews are held; list and recyclerView must not be mixed up when
     * attaching adapters.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.Button clearButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    
    protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recentTitle, RecyclerView list, Button clearButton, RecyclerView recyclerView, TextView recentTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recentTitle = recentTitle;
        this.list = list;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
    }
}
