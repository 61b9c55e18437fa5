/*
 * Binds the search error panel: the constructor maps a four-slot view array, passes the image,
 * message and retry button to the parent binding, keeps the ConstraintLayout root itself and
 * schedules a first pass. No observables are tracked (slot count 0), so onFieldChange always
 * declines and executeBindings only clears the dirty bits.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class SearchErrorBinding extends ButtonPanelBinding {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.imageView, 1);
		sViewsWithIds.put(R.id.message, 2);
		sViewsWithIds.put(R.id.retry_search_button, 3);
	}
	
	/**
	 * Starts with every bit set so a pass is pending; invalidateAll narrows this to 0x1 before
	 * requesting the rebind.
	 */
	private long dirtyFlags = -1;
	@NonNull
	private final ConstraintLayout rootLayout;
	
	public SearchErrorBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	
	private SearchErrorBinding(DataBindingComponent bindingComponent
							  , View root
							  , Object[] bindings) {
		super(bindingComponent, root, 0
				, (ImageView) bindings[1]
				, (TextView) bindings[2]
				, (Button) bindings[3]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root's layout tag once mapped, before setRootTag registers this binding on
		// the root view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Returns true for any id without keeping the value.
		boolean variableSet = true;
		return variableSet;
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
	}
}
