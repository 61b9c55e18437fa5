/*
 * Keeps the min and max price labels of a range filter in step with the priceHelper of a
 * SearchViewModel. The binding observes three things: the min label field in slot 0, the max label
 * field in slot 1 and the view model in slot 2. A change in any of them sets its dirty bit, and
 * the base class then schedules a rebind. executeBindings takes those bits, reads again only the
 * labels they touch, renews the observer for each label it read, and writes the text. Nothing
 * beyond empty labels appears until setViewModel supplies a model.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PriceViewModel;

/**
 * Binds the min and max price labels from viewModel.priceHelper onto minText and maxText. Dirty
 * bits: 0x1 is the min label, 0x2 the max label, 0x4 the view model, and 0x8 a full rebind.
 */
public class PriceRangeBinding extends RangeFilterBinding2  {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding tag, each with the slot it fills in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The range bar goes into slot 3, after the three tagged views in slots 0 to 2, so the
        // array built by mapBindings needs four entries.
        sViewsWithIds.put(R.id.priceRangeBar, 3);
    }

    public PriceRangeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views by slot; the 4 is the array
        // size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PriceRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observer slots: min label, max label and view model. The casts
        // fix each slot's view type, so a layout with a different view type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.appyvet.materialrangebar.RangeBar) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The binding tags were needed only by mapBindings to find these views; clearing them
        // frees each view's tag.
        this.minText.setTag(null);
        this.maxText.setTag(null);
        this.rangeContainer.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because the full-rebind bit alone is enough: 0x8
                // matches every mask in executeBindings (0xf, 0xd and 0xe).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable. Any other id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        // Moves the slot 2 observer from the old view model to the new one, or drops it when null
        // is passed.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both label masks, 0xd and 0xe, so both labels are read again from
            // the new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners on this binding that variable 10 changed, then schedules the bind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMinPrice((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeMaxPrice((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMinPrice(androidx.databinding.ObservableField<android.text.Spanned> MinPrice, int fieldId) {
        // Only fieldId 0 counts as a change and sets 0x1; any other id returns false and leaves
        // the flags alone.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMaxPrice(androidx.databinding.ObservableField<android.text.Spanned> MaxPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change on the view model sets 0x4, so both labels are read again. priceHelper itself has
     * no registration, so it is read fresh on each pass instead.
     */
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned viewModelPriceHelperMinPriceLabelGet = null;
        android.text.Spanned viewModelPriceHelperMaxPriceLabelGet = null;
        PriceViewModel viewModelPriceHelper = null;
        SearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelPriceHelperMaxPriceLabel = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelPriceHelperMinPriceLabel = null;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.priceHelper
                    viewModelPriceHelper = viewModel.getPriceHelper();
                }

                // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new view model or a min label change.
                // For example, a max-only change (0x2) skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelPriceHelper != null) {
                            // read viewModel.priceHelper.minPriceLabel
                            viewModelPriceHelperMinPriceLabel = viewModelPriceHelper.getMinPriceLabel();
                        }
                        // Registration is renewed on every pass so that a replaced label field is
                        // the one observed. Null is passed when viewModel or priceHelper is null.
                        updateRegistration(0, viewModelPriceHelperMinPriceLabel);

                        if (viewModelPriceHelperMinPriceLabel != null) {
                            // read viewModel.priceHelper.minPriceLabel.get()
                            viewModelPriceHelperMinPriceLabelGet = viewModelPriceHelperMinPriceLabel.get();
                        }
                }
                // 0xe is 0x8 | 0x4 | 0x2, the counterpart of the block above for the max label.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelPriceHelper != null) {
                            // read viewModel.priceHelper.maxPriceLabel
                            viewModelPriceHelperMaxPriceLabel = viewModelPriceHelper.getMaxPriceLabel();
                        }
                        // Renews the slot 1 observer the same way, for the max label field.
                        updateRegistration(1, viewModelPriceHelperMaxPriceLabel);

                        if (viewModelPriceHelperMaxPriceLabel != null) {
                            // read viewModel.priceHelper.maxPriceLabel.get()
                            viewModelPriceHelperMaxPriceLabelGet = viewModelPriceHelperMaxPriceLabel.get();
                        }
                }
        }
        // The write uses the same mask as the read, so after a max-only change minText keeps its
        // current text.
        if ((dirtyFlags & 0xdL) != 0) {
            // A null label reaches setText when viewModel, priceHelper or the field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minText, viewModelPriceHelperMinPriceLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxText, viewModelPriceHelperMaxPriceLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.priceHelper.minPriceLabel
        flag 1 (0x2L): viewModel.priceHelper.maxPriceLabel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
