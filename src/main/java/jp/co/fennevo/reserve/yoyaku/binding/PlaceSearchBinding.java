/*
 * Binds a place search screen to a CourseSearchViewModel in both directions. executeBindings reads
 * the model's searchEnabled, tabIndex and courseName fields, registers each as an observable slot,
 * and writes a hint string, a visibility value and the text of the auto-complete field.
 * searchTextListener carries the user's edits in that field back into courseName. Bits 0x1, 0x2
 * and 0x4 track the three fields, 0x8 tracks the model and 0x10 marks a full invalidation, and
 * each view write is gated by the mask of the bits that feed it. The text watcher is attached only
 * on a pass where 0x10 is set.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.selectplace.CourseSearchViewModel;

public class PlaceSearchBinding extends SelectPlaceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These ids fill slots 3 to 10; slot 0 is the root and slots 1 and 2 are mapped without an
        // id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.searchPlaceNoData, 5);
        sViewsWithIds.put(R.id.historyList, 6);
        sViewsWithIds.put(R.id.searchPlaceDefault, 7);
        sViewsWithIds.put(R.id.placeScrollView, 8);
        sViewsWithIds.put(R.id.areaPrefList, 9);
        sViewsWithIds.put(R.id.saveButton, 10);
    }

    // views
    @NonNull
    private final RelativeLayout searchRootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        // This is the inverse direction of the binding: it runs on edits to courseNameAutoComp and
        // copies the field's current text into viewModel.courseName.
        @Override
        public void onChange() {
            // Inverse of viewModel.courseName.get()
            String courseNameGet = TextViewBindingAdapter.getTextString(courseNameAutoComp);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.courseName != null
            boolean viewModelCourseNameJavaLangObjectNull = false;
            // viewModel
            CourseSearchViewModel viewModel = PlaceSearchBinding.this.mViewModel;
            // viewModel.courseName
            ObservableField<String> viewModelCourseName = null;

            // Both null checks guard the write, so an edit made while no model, or no courseName
            // field, is set is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCourseName = viewModel.getCourseName();

                viewModelCourseNameJavaLangObjectNull = (viewModelCourseName) != (null);
                if (viewModelCourseNameJavaLangObjectNull) {

                    viewModelCourseName.set(((String) (courseNameGet)));
                }
            }
        }
    };

    // status vars
    private long mDirtyFlags = -1L;

    public PlaceSearchBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the two views without ids and the eight ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PlaceSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: the three model fields and the model itself.
        super(bindingComponent, root, 4
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (NestedScrollView) bindings[8]
                , (Button) bindings[10]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[5]
                , (AutoCompleteTextView) bindings[1]
        );
        // Tags of the views mapped without ids are cleared once the superclass has stored them,
        // before setRootTag links the root.
        this.rootLayout.setTag(null);
        this.searchRootLayout = (RelativeLayout) bindings[0];
        this.searchRootLayout.setTag(null);
        this.courseNameAutoComp.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is the bit above the four change bits. Besides forcing every read, it is
            // the only bit that attaches the text watcher.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for searchEnabled, 1 for
        // tabIndex, 2 for courseName and 3 for the model.
        switch (localFieldId) {
            case 0:
                return onChangeHintFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeVisibilityFlag((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeSearchText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((CourseSearchViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHintFlag(ObservableField<Boolean> hintFlag, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a bit and asks for a rebind; other
        // property ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(ObservableField<Integer> visibilityFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchText(ObservableField<String> searchText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CourseSearchViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 10 is the variable id of the bound view model
            if (10 == variableId) {
                setViewModel((CourseSearchViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(CourseSearchViewModel ViewModel) {
        // Registering first moves the listener from any previous model to this one, or drops it
        // when ViewModel is null, before the field is stored.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String placeSearchAndroidStringSelectGcSearchHintPlaceSearchAndroidStringSelectPlaceSearchHint = null;
        int viewModelTabIndexIntOrZero = 0;
        String viewModelCourseNameGet = null;
        ObservableField<Boolean> viewModelSearchEnabled;
        ObservableField<Integer> androidViewVisibilityViewModelTabIndex;
        ObservableField<String> androidWidgetAutoCompleteTextViewGetTextViewModelCourseName;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseSearchViewModel viewModel = this.mViewModel;

        // 0x1f covers all five bits, and nothing is read when none is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1, because the hint depends only on searchEnabled. For
            // example, a tabIndex-only change gives 0x2 & 0x19 = 0, so the hint is neither re-read
            // nor reset.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchEnabled
                    viewModelSearchEnabled = viewModel.getSearchEnabled();
                }
                else {
                    viewModelSearchEnabled = null;
                }
                updateRegistration(0, viewModelSearchEnabled);

                // read ViewDataBinding.safeUnbox(viewModel.searchEnabled.get())
                boolean viewModelSearchEnabledGet = ViewDataBinding.safeUnbox(
                        viewModelSearchEnabled != null ? viewModelSearchEnabled.get() : null);
                // Bit 0x40 marks the searchEnabled branch and 0x20 the other. Both are set on the
                // local copy only, so mDirtyFlags is unaffected.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSearchEnabledGet) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read viewModelSearchEnabledGet ? select_gc_search_hint : select_place_search_hint
                placeSearchAndroidStringSelectGcSearchHintPlaceSearchAndroidStringSelectPlaceSearchHint = courseNameAutoComp.getResources().getString(viewModelSearchEnabledGet ? (R.string.select_gc_search_hint) : (R.string.select_place_search_hint));
            }
            // 0x1a is 0x10, 0x8 and 0x2, so visibility is recomputed only when tabIndex, the model
            // or everything changed.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabIndex
                    androidViewVisibilityViewModelTabIndex = viewModel.getTabIndex();
                }
                else {
                    androidViewVisibilityViewModelTabIndex = null;
                }
                updateRegistration(1, androidViewVisibilityViewModelTabIndex);

                // read PrimitiveConversionsKt.intOrZero(viewModel.tabIndex.get())
                viewModelTabIndexIntOrZero = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.intOrZero(
                        androidViewVisibilityViewModelTabIndex != null ? androidViewVisibilityViewModelTabIndex.get() : null);
            }
            // 0x1c is 0x10, 0x8 and 0x4, the mask for the courseName text.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.courseName
                    androidWidgetAutoCompleteTextViewGetTextViewModelCourseName = viewModel.getCourseName();
                }
                else {
                    androidWidgetAutoCompleteTextViewGetTextViewModelCourseName = null;
                }
                // Re-registering slot 2 keeps the listener on the model's current courseName
                // field, or removes it when that field is null.
                updateRegistration(2, androidWidgetAutoCompleteTextViewGetTextViewModelCourseName);

                // viewModelCourseNameGet stays null when the model or field is null, and that null
                // is what setText receives.
                if (androidWidgetAutoCompleteTextViewGetTextViewModelCourseName != null) {
                    // read viewModel.courseName.get()
                    viewModelCourseNameGet = androidWidgetAutoCompleteTextViewGetTextViewModelCourseName.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(viewModelTabIndexIntOrZero);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.courseNameAutoComp.setHint(placeSearchAndroidStringSelectGcSearchHintPlaceSearchAndroidStringSelectPlaceSearchHint);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.courseNameAutoComp, viewModelCourseNameGet);
        }
        // Only a pass with 0x10 attaches searchTextListener, with no before, on or after text
        // handlers. Passes caused by field or model changes leave the existing watcher in place.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.courseNameAutoComp, null, null, null, searchTextListener);
        }
    }
}
