/*
 * Declares an abstract data binding base whose constructor receives a text view along with the
 * root view and the observable-field count.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ValueLabelBindingBase extends ViewDataBinding {

    protected ValueLabelBindingBase(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
    }
}
