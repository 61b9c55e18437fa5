/*
 * Binds a screen with an app bar, a toolbar with a logo image, a tab layout, a non-scrolling pager
 * and an included progress layout, and pushes the title and logo of a SearchViewModel into the
 * toolbar. Each of six observed local fields sets its own dirty bit when it reports property id 0.
 * setTitleModel registers the model and sets bit 0x10, and invalidateAll sets 0x40 and also
 * invalidates the nested navigationBar binding. executeBindings takes and clears the flags under
 * the lock, re-registers the observables it reads, updates only the views whose masks match, then
 * runs navigationBar's pass.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.presentation.course.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.customview.NonScrollPager;
import jp.co.fennevo.reserve.yoyaku.presentation.notification.NotificationViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.recommend.RecommendViewModel;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;

public class TabPagerBindingImpl extends MainContainerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Only slots 4 to 8 are mapped here; the constructor reads the root, logo image and toolbar
     * from slots 0, 1 and 2.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the root (index 0) includes the progress layout, whose binding lands in
        // slot 3, where the constructor casts it to ProgressBinding.
        INCLUDES.setIncludes(0, new String[]{"view_progress"}, new int[]{3}, new int[]{jp.co.fennevo.reserve.yoyaku.R.layout.view_progress});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(jp.co.fennevo.reserve.yoyaku.R.id.appbar, 4);
        VIEW_IDS.put(jp.co.fennevo.reserve.yoyaku.R.id.inner_status_bar_space, 5);
        VIEW_IDS.put(jp.co.fennevo.reserve.yoyaku.R.id.pager, 6);
        VIEW_IDS.put(jp.co.fennevo.reserve.yoyaku.R.id.tab_layout, 7);
        VIEW_IDS.put(jp.co.fennevo.reserve.yoyaku.R.id.navi_bar_space, 8);
    }


    @NonNull
    private final FrameLayout rootFrame;

    private long pendingFlags = -1;

    public TabPagerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the array: the root, the logo and toolbar, the included binding and five
        // mapped ids fill slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (AppBarLayout) bindings[4]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (View) bindings[8]
                , (NonScrollPager) bindings[6]
                , (ProgressBinding) bindings[3]
                , (TabLayout) bindings[7]
                , (Toolbar) bindings[2]
        );
        this.logoImage.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Registers navigationBar as a child of this binding so its rebinds are driven from here.
        setContainedBinding(this.navigationBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // This must follow the field setup because invalidateAll calls
        // navigationBar.invalidateAll().
        invalidateAll();

    }

    /**
     * Field 5: property id 0 sets bit 0x20, and any other id is ignored.
     */
    private boolean onChangeListener(NotificationViewModel notificationViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Field 0: property id 0 sets bit 0x1, a bit that no mask in executeBindings reads.
     */
    private boolean onViewModelChanged(ProgressBinding progressBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x1L;
        }
        return true;
    }

    private boolean onTitleChanged(RecommendViewModel recommendViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Field 4, the registered title model: id 0 sets 0x10, which lies in both view masks, so the
     * title and the logo are both reread.
     */
    private boolean onStateChanged(SearchViewModel searchViewModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Field 3, the image resource observable: id 0 sets 0x8, which matches only the logo mask
     * 0x58.
     */
    private boolean onIconChanged(ObservableField<Integer> imageResIdField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Field 2, the title observable: id 0 sets 0x4, which matches only the title mask 0x54.
     */
    private boolean onTitleTextChanged(ObservableField<String> titleField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so pending work in the nested binding counts even when this
        // binding's own flags are zero.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is inside both masks 0x54 and 0x58, so after invalidateAll the next pass
            // rereads and sets both the title and the logo.
            pendingFlags = 64L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field-to-bit map: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ProgressBinding) object, fieldId);
            case 1:
                return onTitleChanged((RecommendViewModel) object, fieldId);
            case 2:
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onIconChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onStateChanged((SearchViewModel) object, fieldId);
            case 5:
                return onChangeListener((NotificationViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 7, 10 and 5 route to the pager, title and tab setters; any other id returns false.
        if (7 == variableId) {
            setPagerModel((RecommendViewModel) variable);
        } else if (10 == variableId) {
            setTitleModel((SearchViewModel) variable);
        } else if (5 == variableId) {
            setTabModel((NotificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabModel(NotificationViewModel tabModel) {
    }

    @Override
    public void setPagerModel(RecommendViewModel pagerModel) {
    }

    @Override
    public void setTitleModel(SearchViewModel titleModel) {
        // Registering under field 4 replaces any earlier observed model, so onStateChanged now
        // fires for this model's changes.
        updateRegistration(4, titleModel);
        this.viewModel = titleModel;
        synchronized (this) {
            pendingFlags |= 0x10L;
        }
        // Listeners of variable 10 are told it changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        SearchViewModel tabModel = this.viewModel;
        String titleModelItemTitle = null;
        ObservableField<String> titleMString = null;
        int tabModelItemImageResId = 0;
        ObservableField<Integer> tabModelItemImageResIdData = null;

        // 0x5c is the union of the title mask 0x54 (0x40|0x10|0x4) and the image mask 0x58
        // (0x40|0x10|0x8); for example a title-text change sets 0x4, which matches 0x54 but not
        // 0x58, so only the title is reread.
        if ((dirtyFlags & 0x5cL) != 0) {
            if ((dirtyFlags & 0x54L) != 0) {
                if (tabModel != null) {
                    // read tabModel.title
                    titleMString = tabModel.getTitleData();
                }
                // Registration is redone on each pass so field 2 follows the current model's title
                // observable; with a null model, null is registered and the old observable is no
                // longer watched.
                updateRegistration(2, titleMString);

                if (titleMString != null) {
                    // read tabModel.title.get()
                    titleModelItemTitle = titleMString.get();
                }

            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (tabModel != null) {
                    // read tabModel.imageResId
                    tabModelItemImageResIdData = tabModel.getImageResIdData();
                }
                // Field 3 likewise tracks the current model's image observable, or null.
                updateRegistration(3, tabModelItemImageResIdData);

                tabModelItemImageResId = PrimitiveConversionsKt.intOrZero(tabModelItemImageResIdData != null ? (Integer) tabModelItemImageResIdData.get() : null);
            }
        }
        // These checks sit outside the 0x5c block, so with a null model the title is still set to
        // null and the logo to intOrZero's result for null.
        if ((dirtyFlags & 0x58L) != 0) {
            this.logoImage.setImageResource(tabModelItemImageResId);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.toolbar.setTitle(titleModelItemTitle);
        }
        // navigationBar's pass runs on every call, whatever this binding's flags were.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    
}
