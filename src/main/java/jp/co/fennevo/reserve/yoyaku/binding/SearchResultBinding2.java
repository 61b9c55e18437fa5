/*
 * Keeps a pager screen in step with a CourseHoleViewModel. It observes the view model and seven of
 * its observable fields, and it routes clicks on three buttons back to the model. Each observed
 * change sets one bit in mDirtyFlags, and the base class schedules a rebind. executeBindings then
 * takes and clears the bits under the lock, reads again only the fields whose masks match, renews
 * their registrations, and pushes text, visibility, adapter, page index and page listener into the
 * views. Until setViewModel runs, mViewModel is null and every value falls back to its null or
 * default local.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.fennevo.reserve.yoyaku.BR;
import jp.co.fennevo.reserve.yoyaku.listener.ClickHandler;
import jp.co.fennevo.reserve.yoyaku.primitive.PrimitiveConversionsKt;
import jp.co.fennevo.reserve.yoyaku.presentation.course.CourseHoleViewModel;
import jp.co.fennevo.reserve.yoyaku.presentation.course.CoursePagerAdapter;

public class SearchResultBinding2 extends MapPagerBinding implements ClickHandler.ClickCallback {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No untagged views with ids are needed, so every entry in bindings is found by its
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener previousClickListener;
    private final android.view.View.OnClickListener nextClickListener;
    private final android.view.View.OnClickListener searchClickListener;

    public SearchResultBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots: slot 0 is the root RelativeLayout, and slots 1 to 7 hold
        // the views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchResultBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here counts observer slots: 0 to 5 and 7 for the view model's fields, and 6 for
        // the view model itself.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.pageText.setTag(null);
        this.titleText.setTag(null);
        this.subText.setTag(null);
        this.pager.setTag(null);
        this.closeButton.setTag(null);
        // The root layout is kept privately; the superclass receives only slots 1 to 7.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.previousClickListener = new ClickHandler(this, 2);
        this.nextClickListener = new ClickHandler(this, 3);
        this.searchClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough, since every mask checked in executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the all-ones start value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the viewModel. A value of another type fails the cast, and any other
        // id returns false.
        if (10 == variableId) {
            setViewModel((CourseHoleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CourseHoleViewModel ViewModel) {
        // Slot 6 now observes the new view model and releases the old one; null drops the
        // observer.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask from 0x141 to 0x1c0, so all seven fields and the
            // page change listener are read again from the new model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 pagerAdapter, 1
        // prevEnabled, 2 holeInfoText, 3 pageIndex, 4 holeIdText, 5 descriptionText, 6 view model
        // and 7 nextEnabled.
        switch (localFieldId) {
            case 0 :
                return onChangeResultList((androidx.databinding.ObservableField<jp.co.fennevo.reserve.yoyaku.presentation.course.CoursePagerAdapter>) object, fieldId);
            case 1 :
                return onChangeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModel((CourseHoleViewModel) object, fieldId);
            case 7 :
                return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultList(androidx.databinding.ObservableField<jp.co.fennevo.reserve.yoyaku.presentation.course.CoursePagerAdapter> ResultList, int fieldId) {
        // ObservableField notifies with BR._all, so that is the only id that sets 0x1 and causes
        // the pager adapter to be read again.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (pageIndex) lands here and sets 0x8, which reads the index again and moves the pager.
     */
    private boolean onChangeCount(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2 (holeInfoText) sets 0x4, which rewrites pageText.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 (descriptionText) sets 0x20, which rewrites titleText.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 (holeIdText) sets 0x10, which rewrites subText.
     */
    private boolean onChangeSearchText(androidx.databinding.ObservableField<java.lang.String> SearchText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7 (nextEnabled) sets 0x80, which recomputes the visibility of nextButton.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A change notification from the view model itself sets 0x40 and so reads every field again,
     * as setViewModel does.
     */
    private boolean onChangeViewModel(CourseHoleViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (prevEnabled) sets 0x2, which recomputes the visibility derived from prevEnabled.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a notification that arrives
            // during the view writes sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseHoleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<CoursePagerAdapter> resultList = null;
        CoursePagerAdapter resultListGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> prevEnabled = null;
        java.lang.Boolean prevEnabledGet = null;
        boolean prevEnabledAsBooleanOrFalse = false;
        int closeButtonVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> holeInfoText = null;
        java.lang.String holeInfoTextGet = null;
        ViewPager.OnPageChangeListener pagerPageChangeListener = null;
        androidx.databinding.ObservableField<java.lang.Integer> pageIndex = null;
        java.lang.Integer pageIndexGet = null;
        int pagerCurrentItem = 0;
        androidx.databinding.ObservableField<java.lang.String> holeIdText = null;
        java.lang.String holeIdTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> description = null;
        java.lang.String descriptionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> nextEnabled = null;
        java.lang.Boolean nextEnabledGet = null;
        boolean nextEnabledAsBooleanOrFalse = false;
        int nextButtonVisibility = 0;

        // 0x1ff is bits 0 to 8; with none of them set, no field is read and no write check below
        // matches.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x141 is a full rebind, a new view model or a pagerAdapter change.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pagerAdapter
                        resultList = viewModel.getPagerAdapter();
                    }
                    // Renewing the registration on every read keeps slot 0 on whichever field
                    // object the model now returns; null clears it.
                    updateRegistration(0, resultList);


                    if (resultList != null) {
                        // read viewModel.pagerAdapter.get()
                        resultListGet = resultList.get();
                    }
            }
            // 0x142 is a full rebind, a new view model or a prevEnabled change. The converted
            // value then picks VISIBLE or INVISIBLE, and INVISIBLE keeps the view's layout space.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.prevEnabled
                        prevEnabled = viewModel.getPrevEnabled();
                    }
                    updateRegistration(1, prevEnabled);


                    if (prevEnabled != null) {
                        // read viewModel.prevEnabled.get()
                        prevEnabledGet = prevEnabled.get();
                    }


                    // read PrimitiveConversionsKt.booleanOrFalse(viewModel.prevEnabled.get())
                    prevEnabledAsBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(prevEnabledGet);
            // Records the branch taken in the local copy only, 0x400 for true and 0x200 for false;
            // mDirtyFlags is not touched.
            if((dirtyFlags & 0x142L) != 0) {
                if(prevEnabledAsBooleanOrFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read PrimitiveConversionsKt.booleanOrFalse(viewModel.prevEnabled.get()) ? View.VISIBLE : View.INVISIBLE
                    closeButtonVisibility = ((prevEnabledAsBooleanOrFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // 0x144 covers holeInfoText in slot 2.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holeInfoText
                        holeInfoText = viewModel.getHoleInfoText();
                    }
                    updateRegistration(2, holeInfoText);


                    if (holeInfoText != null) {
                        // read viewModel.holeInfoText.get()
                        holeInfoTextGet = holeInfoText.get();
                    }
            }

            // The page change listener comes from a plain getter with no registration, so it is
            // read again only on a full rebind or a new view model (0x140).
            if ((dirtyFlags & 0x140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageChangeListener
                        pagerPageChangeListener = viewModel.getPageChangeListener();
                    }
            }
            // 0x148 is 0x100 | 0x40 | 0x8. pageIndex goes through intOrZero before it is used as
            // the pager position.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageIndex
                        pageIndex = viewModel.getPageIndex();
                    }
                    updateRegistration(3, pageIndex);


                    if (pageIndex != null) {
                        // read viewModel.pageIndex.get()
                        pageIndexGet = pageIndex.get();
                    }


                    // read PrimitiveConversionsKt.intOrZero(viewModel.pageIndex.get())
                    pagerCurrentItem = PrimitiveConversionsKt.intOrZero(pageIndexGet);
            }
            // 0x150 covers holeIdText in slot 4.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holeIdText
                        holeIdText = viewModel.getHoleIdText();
                    }
                    updateRegistration(4, holeIdText);


                    if (holeIdText != null) {
                        // read viewModel.holeIdText.get()
                        holeIdTextGet = holeIdText.get();
                    }
            }
            // 0x160 covers descriptionText in slot 5.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.descriptionText
                        description = viewModel.getDescriptionText();
                    }
                    updateRegistration(5, description);


                    if (description != null) {
                        // read viewModel.descriptionText.get()
                        descriptionGet = description.get();
                    }
            }
            // 0x1c0 is 0x100 | 0x80 | 0x40, for nextEnabled in slot 7. For example, a change to
            // nextEnabled alone leaves 0x80, so only this block and the nextButton write run, and
            // the other fields are not read again.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nextEnabled
                        nextEnabled = viewModel.getNextEnabled();
                    }
                    updateRegistration(7, nextEnabled);


                    if (nextEnabled != null) {
                        // read viewModel.nextEnabled.get()
                        nextEnabledGet = nextEnabled.get();
                    }


                    // read PrimitiveConversionsKt.booleanOrFalse(viewModel.nextEnabled.get())
                    nextEnabledAsBooleanOrFalse = PrimitiveConversionsKt.booleanOrFalse(nextEnabledGet);
            // Records the branch the same way as for prevEnabled, 0x1000 for true and 0x800 for
            // false.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(nextEnabledAsBooleanOrFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                    // read PrimitiveConversionsKt.booleanOrFalse(viewModel.nextEnabled.get()) ? View.VISIBLE : View.INVISIBLE
                    nextButtonVisibility = ((nextEnabledAsBooleanOrFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Listeners are attached only on a full rebind. They reach the model through onItemClick,
        // which reads mViewModel at click time, so a later setViewModel needs no new listeners.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(this.previousClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.prevButton.setOnClickListener(this.searchClickListener);
        }
        // Each write uses the same mask as its read, so a view is touched only when its value was
        // just computed.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pageText, holeInfoTextGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, descriptionGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subText, holeIdTextGet);
        }
        // The adapter is written before the current item below, because ViewPager ignores
        // setCurrentItem while it has no adapter or no pages.
        if ((dirtyFlags & 0x141L) != 0) {

            this.pager.setAdapter(resultListGet);
        }
        // Moves the pager to the index computed above on a full rebind, a new view model or a
        // pageIndex change.
        if ((dirtyFlags & 0x148L) != 0) {

            this.pager.setCurrentItem(pagerCurrentItem);
        }
        // A null model yields a null listener here, which clears the one set by an earlier pass.
        if ((dirtyFlags & 0x140L) != 0) {

            this.pager.setOnPageChangeListener(pagerPageChangeListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.closeButton.setVisibility(closeButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackView) {
        // The model is read at click time, so with none set the click does nothing; unknown ids
        // are ignored.
        switch (sourceId) {
            case 1: {
                CourseHoleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                CourseHoleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.goPrevious();
                }
                break;
            }
            case 3: {
                CourseHoleViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.goNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagerAdapter
        flag 1 (0x2L): viewModel.prevEnabled
        flag 2 (0x4L): viewModel.holeInfoText
        flag 3 (0x8L): viewModel.pageIndex
        flag 4 (0x10L): viewModel.holeIdText
        flag 5 (0x20L): viewModel.descriptionText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.nextEnabled
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): viewModel.prevEnabled false
        flag 10 (0x400L): viewModel.prevEnabled true
        flag 11 (0x800L): viewModel.nextEnabled false
        flag 12 (0x1000L): viewModel.nextEnabled true
    flag mapping end*/
}
