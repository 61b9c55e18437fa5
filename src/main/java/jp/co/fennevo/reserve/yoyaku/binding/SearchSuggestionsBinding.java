/*
 * Binds a place-search text field to a PlaceSearchUseCase so the edit text shows the use case's
 * search text. Two observed fields are tracked: slot 1 holds the use case and is registered in
 * setSearchViewModel, and slot 0 holds its ObservableField of text and is re-registered on each
 * binding pass. A change on either, or a call to invalidateAll, sets a bit in dirtyFlags under the
 * lock and requests a rebind. executeBindings takes the bits, re-reads the text and writes it into
 * the edit text.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.place.PlaceSearchUseCase;

public class SearchSuggestionsBinding extends SearchSuggestionsBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bit 1 is a search text change, bit 2 a new or changed use case and bit 4 a full invalidation;
   * the mask 7 in executeBindings covers all three.
   */
  private long dirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutSearchContainer, 2);
    sViewsWithIds.put(R.id.cancelText, 3);
    sViewsWithIds.put(R.id.rvSuggestions, 4);
  }

  public SearchSuggestionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchSuggestionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (TextView)bindings[3], (LinearLayout)bindings[2], (RecyclerView)bindings[4], (EditText)bindings[1]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.searchEditText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L;
    }
    requestRebind();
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
        return onChangeSearchText((ObservableField<String>)object, fieldId);
      case 1 :
        return onChangeSearchViewModel((PlaceSearchUseCase)object, fieldId);
    }
    return false;
  }

  private boolean onChangeSearchText(ObservableField<String> SearchText, int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSearchViewModel(PlaceSearchUseCase SearchViewModel, int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if(10 == variableId) {
      setSearchViewModel((PlaceSearchUseCase)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSearchViewModel(@Nullable PlaceSearchUseCase SearchViewModel) {
    // Registering slot 1 moves the change listener from the previous use case to the new one, or
    // just drops it when the argument is null.
    updateRegistration(1, SearchViewModel);
    this.searchViewModel = SearchViewModel;
    synchronized(this) {
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    String searchViewModelSearchMutableLiveText = null;
    ObservableField<String> searchViewModelSearchMutableLiveDataText = null;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PlaceSearchUseCase SearchViewModel = searchViewModel;

    if ((dirtyFlags & 7L) != 0) {



            if (SearchViewModel != null) {
              searchViewModelSearchMutableLiveDataText = SearchViewModel.getSearchText();
            }
            // Re-registering slot 0 every pass keeps the listener on whichever text field the
            // current use case returns. With a null use case it registers null and stops observing
            // the old field.
            updateRegistration(0, searchViewModelSearchMutableLiveDataText);


            // Example: a set on the field notifies id 0, onChangeSearchText turns dirtyFlags from
            // 0 to 1, 1 & 7 is nonzero, and this pass reads the new string; a null field leaves
            // the text null.
            if (searchViewModelSearchMutableLiveDataText != null) {
              searchViewModelSearchMutableLiveText = searchViewModelSearchMutableLiveDataText.get();
            }
    }
    if ((dirtyFlags & 7L) != 0) {

      // TextViewBindingAdapter.setText skips the update when the new text matches what the view
      // already shows; a null text empties the field.
      TextViewBindingAdapter.setText(this.searchEditText, searchViewModelSearchMutableLiveText);
    }
  }
}
