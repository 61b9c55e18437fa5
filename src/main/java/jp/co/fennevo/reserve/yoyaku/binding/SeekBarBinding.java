/*
 * Binds a SearchViewModel's distance helper to one label and two seek bars. setViewModel registers
 * the view model as observed slot 2, and executeBindings reads icDistance's title and progress
 * ObservableFields and registers them as slots 0 and 1, so a later change to either triggers
 * another pass. Every change path sets bits in mDirtyFlags under the object lock; executeBindings
 * takes and clears that mask, then updates only the views whose bits are set. Both seek bars
 * always receive the same progress value.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.IcDistance2;

public class SeekBarBinding extends SeekBarSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the three child views by their binding tags, placing them
     * in slots 1 to 3 after the root at 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public SeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SeekBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 for the title field, 1 for the progress field and 2
        // for the view model, matching onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[3]
            );
        this.valueText.setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag. It is included in both the 0xd and 0xe masks in
                // executeBindings, so a full rebind refreshes the label and both seek bars.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Moves the observer to the new view model, or drops it for null, then stores it and marks
        // bit 0x4, which lies in both update masks. It then notifies observers of property 10 and
        // schedules a rebind.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observed slot. Each handler sets its own bit (title 0x1, progress 0x2,
        // view model 0x4) only for field id 0 and returns true only when it did so.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<Spanned>) object, fieldId);
            case 1 :
                return onChangeProgress((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<Spanned> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(ObservableField<Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SearchViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelProgress = 0;
        Spanned viewModelTitle = null;
        Integer viewModelProgressGet = null;
        ObservableField<Spanned> viewModelTitle1 = null;
        IcDistance2 viewModelIcDistance = null;
        SearchViewModel viewModel = this.viewModel;
        ObservableField<Integer> viewModelProgress1 = null;

        // Copying and clearing under the lock means a change that arrives while the views are
        // being updated sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // A null view model leaves every read value null, so the label is set to null and
                // the seek bars receive intOrZero(null).
                if (viewModel != null) {
                    // read viewModel.icDistance
                    viewModelIcDistance = viewModel.getIcDistanceHelper();
                }

                // 0xd is 0x1|0x4|0x8, so the label is reloaded when the title field, the view
                // model or everything changed. A progress-only change (0x2) gives 0x2 & 0xd = 0
                // and skips this block.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelIcDistance != null) {
                            // read viewModel.icDistance.title
                            viewModelTitle1 = viewModelIcDistance.getDistanceLabel();
                        }
                        // Re-registering on every pass attaches the listener to the current title
                        // field and detaches it from any old one; passing null just clears slot 0.
                        updateRegistration(0, viewModelTitle1);

                        if (viewModelTitle1 != null) {
                            // read viewModel.icDistance.title.get()
                            viewModelTitle = viewModelTitle1.get();
                        }
                }
                // 0xe is 0x2|0x4|0x8, so, for example, a title-only change (0x1) leaves the seek
                // bars alone.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelIcDistance != null) {
                            // read viewModel.icDistance.progress
                            viewModelProgress1 = viewModelIcDistance.getDistanceLevel();
                        }
                        updateRegistration(1, viewModelProgress1);

                        if (viewModelProgress1 != null) {
                            // read viewModel.icDistance.progress.get()
                            viewModelProgressGet = viewModelProgress1.get();
                        }

                        // read PrimitiveConversionsKt.intOrZero(viewModel.icDistance.progress.get())
                        viewModelProgress = PrimitiveConversionsKt.intOrZero(viewModelProgressGet);
                }
        }
        // The view writes reuse the same masks, so a value whose read block was skipped is never
        // written.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            SeekBarBindingAdapter.setProgress(this.firstSeekBar, viewModelProgress);
            SeekBarBindingAdapter.setProgress(this.secondSeekBar, viewModelProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.icDistance.title
        flag 1 (0x2L): viewModel.icDistance.progress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end
    */
}
