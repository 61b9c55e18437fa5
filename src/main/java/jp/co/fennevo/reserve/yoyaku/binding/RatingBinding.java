/*
 * Binds a rating row, a RatingBar with a text label, to a SearchViewModel and sends rating changes
 * back to it. executeBindings reads the model's player-stars helper and puts starsValue on the bar
 * and starsLabel in the text view. Both observables and the model hold registration slots 0 to 2,
 * whose changes set dirty bits 0 to 2. Bit 3 is the full-refresh bit from invalidateAll. The bar's
 * listener, a RatingChangeHandler built with this binding as its callback, is attached only on a
 * full refresh, and onItemRated forwards a rating to setPlayerStars.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;

import jp.co.fennevo.reserve.yoyaku.presentation.search2.SearchViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.areamenu.PlayerStarsViewModel;

public class RatingBinding extends RatingItemBinding2 implements jp.co.fennevo.reserve.yoyaku.listener.RatingChangeHandler.RatingCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, mapBindings fills just the three tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created once in the constructor with this binding as its RatingCallback and the number 1. It
     * is attached to the bar whenever bit 3 is set.
     */
    private final android.widget.RatingBar.OnRatingBarChangeListener mCallback0;

    public RatingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RatingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of registration slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.RatingBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingText.setTag(null);
        setRootTag(root);
        // The listener is built before invalidateAll, so the pass that attaches it finds it set.
        mCallback0 = new jp.co.fennevo.reserve.yoyaku.listener.RatingChangeHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is the only bit that attaches the listener. Because it is also in 0xd and
                // 0xe, it refreshes the label and the value too.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRatingText((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeRatingValue((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeRatingViewModel((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRatingText(androidx.databinding.ObservableField<android.text.Spanned> RatingText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRatingValue(androidx.databinding.ObservableField<java.lang.Float> RatingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification (id 0) from the model counts. Bit 2 lies in both masks 0xd
     * and 0xe, so it refreshes label and value.
     */
    private boolean onChangeRatingViewModel(SearchViewModel RatingViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setViewModel(SearchViewModel ViewModel) {
        // Rewires slot 2 to the new model and sets bit 2 so that the next pass rereads the helper.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel viewModel = this.viewModel;
        float viewModelPlayerStarsStarsValueGet = 0.0f;
        PlayerStarsViewModel viewModelPlayerStars = null;
        androidx.databinding.ObservableField<Spanned> viewModelPlayerStarsStarsLabel = null;
        Spanned viewModelPlayerStarsStarsLabelGet = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelPlayerStarsStarsValue = null;

        // playerStars is read on any pass with a set bit but is not registered itself. A new
        // helper object therefore appears only when some other bit triggers a pass.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playerStars
                    viewModelPlayerStars = viewModel.getPlayerStarsHelper();
                }

            // 0xd is bits 0, 2 and 3: a label change, a new model or a full refresh. For example,
            // a label change sets 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only the
            // text view updates.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelPlayerStars != null) {
                        // read viewModel.playerStars.starsLabel
                        viewModelPlayerStarsStarsLabel = viewModelPlayerStars.getStarsLabel();
                    }
                    updateRegistration(0, viewModelPlayerStarsStarsLabel);


                    if (viewModelPlayerStarsStarsLabel != null) {
                        // read viewModel.playerStars.starsLabel.get()
                        viewModelPlayerStarsStarsLabelGet = viewModelPlayerStarsStarsLabel.get();
                    }
            }
            // 0xe is bits 1, 2 and 3. With a null model or helper, floatOrZero receives null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelPlayerStars != null) {
                        // read viewModel.playerStars.starsValue
                        viewModelPlayerStarsStarsValue = viewModelPlayerStars.getStarsValue();
                    }
                    updateRegistration(1, viewModelPlayerStarsStarsValue);


                    // read viewModel.playerStars.starsValue.get() as a primitive float
                    viewModelPlayerStarsStarsValueGet = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.floatOrZero(viewModelPlayerStarsStarsValue != null ? viewModelPlayerStarsStarsValue.get() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, viewModelPlayerStarsStarsValueGet);
        }
        // Only the full-refresh bit attaches the listener, so it is set once per invalidateAll
        // rather than on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.RatingBarBindingAdapter.setListeners(this.ratingBar, mCallback0, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, viewModelPlayerStarsStarsLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playerStars.starsLabel
        flag 1 (0x2L): viewModel.playerStars.starsValue
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public final void onItemRated(int position, android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        boolean viewModelJavaLangObjectNull = false;
        SearchViewModel viewModel = this.viewModel;

        // The flag is true when viewModel is non-null, so a rating that arrives before
        // setViewModel is dropped. position, ratingBar and fromUser are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setPlayerStars(rating);
        }
    }
}
