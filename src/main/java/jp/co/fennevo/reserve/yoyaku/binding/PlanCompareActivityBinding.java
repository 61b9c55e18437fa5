/*
 * Binding for a tabbed screen layout: a RelativeLayout root holding an app bar, toolbar, container
 * frame and tab layout, all passed to TabbedBinding. It observes one field, slot 0, typed as
 * ContextScreenJ. A change notification with field id 0 on that object sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings binds no expressions and just clears the bits, so a
 * pass only resets hasPendingBindings.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.course.ContextScreenJ;

public class PlanCompareActivityBinding extends TabbedBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.planCompareToolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.tab_layout, 4);
  }

  public PlanCompareActivityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PlanCompareActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 sizes the binding for one observed field, which onFieldChange handles as localFieldId
    // 0.
    super(bindingComponent, root, 1, (AppBarLayout)bindings[1], (FrameLayout)bindings[3], (Toolbar)bindings[2], (TabLayout)bindings[4]);
    this.rootLayout = (RelativeLayout)bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  private boolean onViewModelChanged(ContextScreenJ ViewModel, int fieldId) {
    // Only field id 0 marks the binding dirty and returns true. Any other field id returns false,
    // so no rebind is requested for it.
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onViewModelChanged((ContextScreenJ)object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 10 is routed to setViewModel with a cast, so a non-null value of another type
    // throws ClassCastException; other ids return false.
    if(10 == variableId) {
      setViewModel((ContextScreenJ)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContextScreenJ ViewModel) {
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
