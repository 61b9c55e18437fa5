/*
 * Implements the search-condition history binding. The public constructor maps five views, and the
 * private one passes slots 1 to 4 to the superclass. One observable source, the view model, is
 * tracked. onFieldChange sets bit 0x1 on a whole-object change, invalidateAll sets 0x2 and
 * requests a rebind, and executeBindings clears the mask.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenL;

public class SearchConditionHistoryBindingImpl extends SearchConditionHistoryBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slot numbers here must match the casts below: 1 app bar, 2 toolbar, 3 container, 4 tab
    // layout.
    viewsWithIds.put(R.id.appbar, 1);
    viewsWithIds.put(R.id.searchConditionHistoryToolbar, 2);
    viewsWithIds.put(R.id.container, 3);
    viewsWithIds.put(R.id.tab_layout, 4);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  // Bit 0: view model changed; bit 1: full rebind requested.
  private long dirtyFlags = -1L;

  public SearchConditionHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the RelativeLayout root plus the four id-mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private SearchConditionHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The argument order differs from the slot order: slot 3, the container, is passed before
      // slot 2, the toolbar, to match the superclass parameters.
      super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[2]
      , (com.google.android.material.tabs.TabLayout) bindings[4]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag used to find the root during mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first frame performs a full bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The mask is read under the same lock the change handler writes with.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns instead of ORing, so a pending view-model bit is replaced by the full-rebind
        // bit.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 10 selects the view model; other ids return false.
    if (10 == variableId) {
      setViewModel((ContextScreenL) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(ContextScreenL ViewModel) {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 is the view model; anything else reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((ContextScreenL) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(ContextScreenL ViewModel, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; other field ids return false and leave the
    // mask alone.
    if (fieldId == 0) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the mask is the whole bind step here.
      this.dirtyFlags = 0;
    }
  }
}
