/*
 * Holds six TextViews for a stats row (label, value, unit, sum, average and max) as public fields,
 * assigned in the order they arrive after the base ViewDataBinding setup. The HorizontalScrollView
 * around the value arrives last and is not stored, so callers reach only the texts.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatsTextBinding extends ViewDataBinding {
    
    @NonNull
    public final TextView labelText;
    
    @NonNull
    public final TextView valueText;
    
    @NonNull
    public final TextView unitText;
    
    @NonNull
    public final TextView sumText;
    
    @NonNull
    public final TextView averageText;
    
    @NonNull
    public final TextView maxText;
    
    protected StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText
        , TextView valueText
        , TextView unitText
        , TextView sumText
        , TextView averageText
        , TextView maxText
        , HorizontalScrollView valueLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.sumText = sumText;
        this.averageText = averageText;
        this.maxText = maxText;
    }
    
}
