/*
 * Keeps a list row's views in step with a GcInfoViewModel2. Eleven observable fields of the model
 * feed text, visibility, rating and enabled state, and one toggle writes its checked state back
 * into the model's loading flag. Each observable is registered under its own local slot, 0 to 10.
 * A change on a slot reaches onFieldChange, which sets that slot's dirtyFlags bit and returns true
 * so the base class schedules a rebind. executeBindings then takes and clears the flags and
 * re-reads and re-applies only the views whose masks overlap them, while setting a new model
 * raises bit 11, which every mask includes.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

/**
 * nameText, priceText, reserveBtn, reserveIcon, reviewCount and reviewRatingBar come from
 * RatingItemBinding; this class adds the root and five text views that only this layout binds, and
 * owns the dirty bits and the inverse listener.
 */
public class CourseItemBinding extends RatingItemBinding {

    /**
     * There are no included layouts, so mapBindings only has to place plain views into the slot
     * array.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with no binding expression are found by resource id and put at these fixed slots (12
     * to 14); the other slots are filled from the tags the layout places on bound views.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.courseContainer, 12);
        viewIds.put(R.id.courseImage, 13);
        viewIds.put(R.id.awardImg, 14);
    }
    /**
     * Root of the row at slot 0; it is only kept so its tag can be cleared in the constructor.
     */
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * firstTextView to fifthTextView show, in that order, catchCopy, conditionDetail, gcName,
     * gcStateName and gcRoad, as executeBindings sets them.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView firstTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView secondTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView thirdTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView fourthTextView;
    @androidx.annotation.NonNull
    private final android.widget.TextView fifthTextView;
    // Writes the toggle's checked state back into model.loadingFlag
    private androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each checked change of reserveIcon, reading the state from the view at call
        // time. The two null checks mean a press while no model is set, or while the model has no
        // loading flag, writes nothing. Setting the flag fires its change, which marks bit 1 and
        // later calls setChecked with the same value.
        @Override
        public void onChange() {
            boolean checked = reserveIcon.isChecked();
            jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2 model = mRatingModel;
            boolean loadingFlagNotNull = false;
            boolean modelNotNull = false;

            modelNotNull = (model) != (null);
            if (modelNotNull) {
                androidx.databinding.ObservableBoolean modelLoadingFlag = model.getLoadingFlag();

                loadingFlagNotNull = (modelLoadingFlag) != (null);
                if (loadingFlagNotNull) {
                    modelLoadingFlag.set(checked);
                }
            }
        }
    };

    /**
     * Collects 15 view slots from the inflated root and passes the array to the private
     * constructor, which casts each slot to its view type.
     */
    public CourseItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }
    private CourseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching local ids 0 to 10 in onFieldChange; each
        // cast assumes the layout puts that view type at that slot and throws ClassCastException
        // otherwise.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.ToggleButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[4]
            );
        // Clearing the tags that were used to locate the bound views; the root then gets this
        // binding as its own tag through setRootTag, so the binding can be found from the root
        // view.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.reserveBtn.setTag(null);
        this.reserveIcon.setTag(null);
        this.reviewCount.setTag(null);
        this.reviewRatingBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[10];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[11];
        this.secondTextView.setTag(null);
        this.thirdTextView = (android.widget.TextView) bindings[3];
        this.thirdTextView.setTag(null);
        this.fourthTextView = (android.widget.TextView) bindings[7];
        this.fourthTextView.setTag(null);
        this.fifthTextView = (android.widget.TextView) bindings[8];
        this.fifthTextView.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings applies every value and attaches
        // the toggle listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 12 (0x1000) alone rather than OR-ing it in: bit 12 is part of every
                // mask in executeBindings, so no other bit is needed, and it is the only bit that
                // attaches checkedListener.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count, because it has no child bindings to ask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is known; a value of another type passed for it throws
        // ClassCastException at the cast, and any other id returns false so the caller can tell
        // the value was not taken.
        if (10 == variableId) {
            setRatingModel((jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each cast
        // assumes the same observable type was registered at that slot. An unknown slot returns
        // false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangedField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangedField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangedField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangedField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangedField4((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangedField5((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 6 :
                return onChangedField6((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangedField7((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangedField8((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangedField9((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangedField10((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change that ObservableField and
     * ObservableBoolean send on set, and sets one bit: slot n sets 1 << n, so slot 0 sets 0x1 and
     * slot 10 sets 0x400. Returning true lets the base class schedule the rebind.
     */
    private boolean onChangedField0(androidx.databinding.ObservableField<java.lang.String> modelPlanText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField1(androidx.databinding.ObservableBoolean modelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField2(androidx.databinding.ObservableField<java.lang.String> modelGcName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField3(androidx.databinding.ObservableField<java.lang.String> modelGcRoad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField4(androidx.databinding.ObservableField<java.lang.Boolean> modelHasPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField5(androidx.databinding.ObservableField<java.lang.Float> modelReviewScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField6(androidx.databinding.ObservableField<java.lang.String> modelGcStateName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField7(androidx.databinding.ObservableField<java.lang.String> modelConditionDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField8(androidx.databinding.ObservableField<java.lang.Boolean> modelHasCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangedField9(androidx.databinding.ObservableField<java.lang.String> modelCatchCopy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, planAvailable, sets 0x400; only the mask 0x1c00 reacts to it, which decides whether
     * reserveBtn is enabled.
     */
    private boolean onChangedField10(androidx.databinding.ObservableField<java.lang.Boolean> modelPlanAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRatingModel(@androidx.annotation.Nullable jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2 RatingModel) {
        // The model is stored without being registered itself; bit 11 (0x800) is in every field
        // mask, so the next pass re-reads all eleven fields from it and moves each registration
        // onto its observables. With a null model every observable becomes null and each slot's
        // registration is dropped.
        this.mRatingModel = RatingModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being set raises a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel2 model = mRatingModel;
        java.lang.String modelPlanTextValue = null;
        boolean modelLoadingFlagValue = false;
        java.lang.String modelGcNameValue = null;
        java.lang.String modelGcRoadValue = null;
        int modelHasPointVisibility = 0;
        float modelReviewScoreValue = 0f;
        java.lang.String modelReviewScoreText = null;
        java.lang.String modelGcStateNameValue = null;
        java.lang.String modelConditionDetailValue = null;
        int modelHasCouponVisibility = 0;
        java.lang.String modelCatchCopyValue = null;
        boolean modelPlanAvailableValue = false;

        // 0x1fff covers bits 0 to 12; when none is set, no value is read.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each mask is bit 12 | bit 11 | the field's own bit. Example: planText changes, so
            // dirtyFlags is 0x1; 0x1 & 0x1801 is non-zero and planText is re-read, while 0x1 &
            // 0x1802 is 0 and the loading flag is skipped.
            if ((dirtyFlags & 0x1801L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPlanText = (model != null) ? model.getPlanText() : null;
                // updateRegistration puts slot 0's listener on the current observable and drops
                // any earlier one, so later changes to it reach onChangedField0.
                updateRegistration(0, modelPlanText);
                modelPlanTextValue = (modelPlanText != null) ? modelPlanText.get() : null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                androidx.databinding.ObservableBoolean modelLoadingFlag = (model != null) ? model.getLoadingFlag() : null;
                updateRegistration(1, modelLoadingFlag);
                modelLoadingFlagValue = (modelLoadingFlag != null) ? modelLoadingFlag.get() : false;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelGcName = (model != null) ? model.getGcName() : null;
                updateRegistration(2, modelGcName);
                modelGcNameValue = (modelGcName != null) ? modelGcName.get() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelGcRoad = (model != null) ? model.getGcRoad() : null;
                updateRegistration(3, modelGcRoad);
                modelGcRoadValue = (modelGcRoad != null) ? modelGcRoad.get() : null;
            }
            long hasPointFlags = dirtyFlags & 0x1810L;
            if (hasPointFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelHasPoint = (model != null) ? model.getHasPoint() : null;
                updateRegistration(4, modelHasPoint);
                boolean hasPoint = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse((modelHasPoint != null) ? modelHasPoint.get() : null);
                if (hasPointFlags != 0) {
                    dirtyFlags |= hasPoint ? 0x10000L : 0x8000L;
                }
                // hasPoint sets the visibility of priceText: true shows it, and false makes it
                // INVISIBLE, which still keeps its space in the layout.
                modelHasPointVisibility = hasPoint ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                androidx.databinding.ObservableField<java.lang.Float> modelReviewScore = (model != null) ? model.getReviewScore() : null;
                updateRegistration(5, modelReviewScore);
                // The nullable Float feeds two views: the rating bar gets it through floatOrZero,
                // and the text view gets its toString(). For example, 4.5 gives the text "4.5",
                // while a null score gives the text null.
                java.lang.Float reviewScore = (modelReviewScore != null) ? modelReviewScore.get() : null;
                modelReviewScoreValue = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.floatOrZero(reviewScore);
                modelReviewScoreText = (reviewScore != null) ? reviewScore.toString() : null;
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelGcStateName = (model != null) ? model.getGcStateName() : null;
                updateRegistration(6, modelGcStateName);
                modelGcStateNameValue = (modelGcStateName != null) ? modelGcStateName.get() : null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelConditionDetail = (model != null) ? model.getConditionDetail() : null;
                updateRegistration(7, modelConditionDetail);
                modelConditionDetailValue = (modelConditionDetail != null) ? modelConditionDetail.get() : null;
            }
            long hasCouponFlags = dirtyFlags & 0x1900L;
            if (hasCouponFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelHasCoupon = (model != null) ? model.getHasCoupon() : null;
                updateRegistration(8, modelHasCoupon);
                boolean hasCoupon = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse((modelHasCoupon != null) ? modelHasCoupon.get() : null);
                if (hasCouponFlags != 0) {
                    dirtyFlags |= hasCoupon ? 0x4000L : 0x2000L;
                }
                // hasCoupon sets the visibility of nameText, again using INVISIBLE rather than
                // removing the view.
                modelHasCouponVisibility = hasCoupon ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelCatchCopy = (model != null) ? model.getCatchCopy() : null;
                updateRegistration(9, modelCatchCopy);
                modelCatchCopyValue = (modelCatchCopy != null) ? modelCatchCopy.get() : null;
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> modelPlanAvailable = (model != null) ? model.getPlanAvailable() : null;
                updateRegistration(10, modelPlanAvailable);
                // planAvailable, through booleanOrFalse, decides below whether reserveBtn is
                // enabled.
                modelPlanAvailableValue = jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt.booleanOrFalse((modelPlanAvailable != null) ? modelPlanAvailable.get() : null);
            }
        }

        // Second phase: a view is set only when its field's mask matches, so unchanged views are
        // left alone; the defaults above for skipped fields are never applied.
        if ((dirtyFlags & 0x1900L) != 0) {
            this.nameText.setVisibility(modelHasCouponVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.priceText.setVisibility(modelHasPointVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.reserveBtn.setEnabled(modelPlanAvailableValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reserveBtn, modelPlanTextValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so the loading flag that checkedListener writes back does not bounce
            // between view and model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.reserveIcon, modelLoadingFlagValue);
        }
        // The listener is attached only on a full rebind (bit 12); later passes keep the one
        // already set.
        if ((dirtyFlags & 0x1000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.reserveIcon, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
        // One score updates two views together, the count text and the rating bar.
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewCount, modelReviewScoreText);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.reviewRatingBar, modelReviewScoreValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, modelCatchCopyValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, modelConditionDetailValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdTextView, modelGcNameValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthTextView, modelGcStateNameValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fifthTextView, modelGcRoadValue);
        }
    }
    // Pending rebinds: bits 0-10 are the observed model fields, bit 11 the model itself, bit 12 a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
