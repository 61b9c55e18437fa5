/*
 * Links an area selection screen's search field to the view model's place name in both directions.
 * setViewModel registers the view model as local field 1 and sets bit 0x2. executeBindings then
 * fetches the ObservableField from getPlaceName, registers it as local field 0 and copies its
 * value into mSearch, and on a full invalidation (bit 0x4) attaches mAreaSearchTextWatcher. Typing
 * into mSearch runs that listener, which writes the text back into the same ObservableField; its
 * change sets bit 0x1 and schedules another pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.presentation.area.AreaSelectViewModel;

public class SelectAreaBinding2 extends SelectAreaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaSearch, 2);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaPlaceScrollView, 3);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaHistoryLayout, 4);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaSearchLabel, 5);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaDelHistory, 6);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaHistoryList, 7);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaAreaLabel, 8);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaPrefList, 9);
        sViewsWithIds.put(jp.co.fennevo.reserve.yoyaku.R.id.selectAreaSaveButton, 10);
    }

    private long mDirtyFlags = -1;

    @NonNull
    private final RelativeLayout rootLayout;

    public SelectAreaBinding2(
            DataBindingComponent bindingComponent,
            @NonNull
                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(AreaSelectViewModel viewModel) {
        // Watching the view model as local field 1 means a whole-object change on it sets bit 0x2
        // through onChangeViewModel, the same as replacing it here.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    private SelectAreaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextView) bindings[8]
                , (Button) bindings[6]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[3]
                , (RecyclerView) bindings[9]
                , (Button) bindings[10]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[5]
                , (AutoCompleteTextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4 triggers the text watcher setup in executeBindings, so a plain view
            // model change never attaches it a second time.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((AreaSelectViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the place-name ObservableField registered in executeBindings,
                // and local field 1 is the view model registered in setViewModel.
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((AreaSelectViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> SearchText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(AreaSelectViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String searchTextGet = null;
        ObservableField<String> searchText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            AreaSelectViewModel viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so a new view model, a new place-name value or a full
        // invalidation each reload the text. After setViewModel the flags are 0x2, and 0x2 & 0x7
        // is nonzero, so the text is refreshed; 0x2 & 0x4 is zero, so the watcher is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    searchText = viewModel.getPlaceName();
                }
                // Re-registering on every pass moves observation to the current view model's
                // field. With a null view model or null field, null is registered and the text is
                // set to null.
                updateRegistration(0, searchText);

                if (searchText != null) {
                    searchTextGet = searchText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mSearch, searchTextGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the after-change hook is given, as the inverse listener; the before and
            // on-change callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.mSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, mAreaSearchTextWatcher);
        }
    }
    // writes the text typed into the search field back to viewModel.searchText
    private InverseBindingListener mAreaSearchTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of mSearch as a String each time the text changes.
            String searchTextGet = TextViewBindingAdapter.getTextString(mSearch);
            AreaSelectViewModel viewModel = mViewModel;

            // If there is no view model or no place-name field yet, the typed text is dropped.
            if (viewModel != null) {
                ObservableField<String> viewModelSearchText = viewModel.getPlaceName();

                if (viewModelSearchText != null) {
                    // Setting the field fires its change callback, which sets bit 0x1 and requests
                    // a rebind that pushes the same value back into mSearch.
                    viewModelSearchText.set(searchTextGet);
                }
            }
        }
    };
}
