/*
 * Binds a SearchViewModel to a LinearLayout holding one TextView, which shows the label of the
 * view model's highway selection. A change in the observable label field, a notification from the
 * view model, or a call to setViewModel each sets a bit in mDirtyFlags and leads to a rebind.
 * executeBindings takes and clears the bits and walks from the view model to the highway selection
 * to the label to set the text. Only the label field and the view model are observed, so a new
 * HighwaySelection is seen only after the view model notifies or is set again.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.HighwaySelection;

public class LabelBinding extends LinearTextBinding2 {

    // Generated

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks the label field, 0x2 the view model and 0x4 a full invalidation. invalidateAll
     * in the constructor replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LabelBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private LabelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // mapBindings was asked for 2 views: slot 0 is the LinearLayout root and slot 1 the
        // TextView.
        super(bindingComponent, view, 2, (LinearLayout)bindings[0]
                ,(TextView)bindings[1]
        );

        this.mRoot.setTag(null);
        this.mText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the label field and slot 1 the view model, as registered through
        // updateRegistration. Only fieldId 0 marks either one dirty; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangePresenter((SearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenter(SearchViewModel Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Only variable id 10 is accepted, and it is passed on to setViewModel. Other ids
            // return false.
            case 10 :
                setViewModel((SearchViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> Title = null;
        String Title$getValue = null;
        HighwaySelection PresenterHighwaySelection = null;
        SearchViewModel Presenter = null;

        Presenter = mViewModel;
        // 0x7 covers every bit, so any change rereads the whole chain. With a single TextView
        // there is nothing to skip.
        if ((dirtyFlags & 0x7L) != 0) {


                if (Presenter != null) {
                    // read Presenter.PresenterHighwaySelection
                    PresenterHighwaySelection = Presenter.getHighwaySelection();
                }


                // A null view model or a null highway selection leaves Title null, and the text is
                // then set from a null value.
                if (PresenterHighwaySelection != null) {
                    // read Presenter.PresenterHighwaySelection.Title
                    Title = PresenterHighwaySelection.getLabel();
                }
                // Moves the slot 0 listener to the current label field, dropping the listener on
                // the previous label when the selection or view model has changed.
                updateRegistration(0, Title);



                if (Title != null) {
                    // read Presenter.PresenterHighwaySelection.Title.getValue()
                    Title$getValue = Title.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mText, Title$getValue);
        }
    }

    // End Generated
}
