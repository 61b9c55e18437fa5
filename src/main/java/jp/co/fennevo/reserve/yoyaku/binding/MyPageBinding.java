/*
 * Binds the my-page screen. The public constructor fills a 65-slot array: slots 3 to 64 come from
 * the id table, and the included no-login layout becomes a child binding in slot 2. The private
 * constructor passes the slots to the superclass in its parameter order and keeps the LinearLayout
 * at slot 1 itself. It also attaches the included binding as a child. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that child, so refreshing this screen
 * also refreshes the login button layout. dirtyFlags holds one bit per observed source plus an
 * invalidate-all bit, and executeBindings clears it without writing to any view of its own.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.bookmark.ReserveListTask;

public class MyPageBinding extends HomeMypageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts all-ones, so the binding is pending until invalidateAll sets it to 0x8. Bit 0x1 is
     * set by changes in the included binding and bit 0x2 by changes in the view model.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(65);
        INCLUDED_LAYOUTS.setIncludes(1, new String[] {"view_mypage_no_login"},
            new int[] {2}, new int[] {R.layout.view_mypage_no_login});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Slots 3 to 64 are found by id. Slots 0 (the root ScrollView), 1 (the LinearLayout
        // holding the include) and 2 (the included binding) are not in this table.
        SPARSE_VIEW_IDS.put(R.id.member_info_layout, 3);
        SPARSE_VIEW_IDS.put(R.id.member_name, 4);
        SPARSE_VIEW_IDS.put(R.id.member_name_honer, 5);
        SPARSE_VIEW_IDS.put(R.id.icon_point, 6);
        SPARSE_VIEW_IDS.put(R.id.point, 7);
        SPARSE_VIEW_IDS.put(R.id.icon_grade, 8);
        SPARSE_VIEW_IDS.put(R.id.grade, 9);
        SPARSE_VIEW_IDS.put(R.id.reservationInformationButton, 10);
        SPARSE_VIEW_IDS.put(R.id.reservationStateImage, 11);
        SPARSE_VIEW_IDS.put(R.id.reservationStateText, 12);
        SPARSE_VIEW_IDS.put(R.id.browsingHistoryButton, 13);
        SPARSE_VIEW_IDS.put(R.id.browsingHistoryImage, 14);
        SPARSE_VIEW_IDS.put(R.id.browsingHistoryText, 15);
        SPARSE_VIEW_IDS.put(R.id.favoriteButton, 16);
        SPARSE_VIEW_IDS.put(R.id.favoriteImage, 17);
        SPARSE_VIEW_IDS.put(R.id.favoriteText, 18);
        SPARSE_VIEW_IDS.put(R.id.favoriteBadge, 19);
        SPARSE_VIEW_IDS.put(R.id.planCompareButton, 20);
        SPARSE_VIEW_IDS.put(R.id.planCompareImage, 21);
        SPARSE_VIEW_IDS.put(R.id.planCompareText, 22);
        SPARSE_VIEW_IDS.put(R.id.couponButton, 23);
        SPARSE_VIEW_IDS.put(R.id.couponImage, 24);
        SPARSE_VIEW_IDS.put(R.id.couponText, 25);
        SPARSE_VIEW_IDS.put(R.id.couponBadgeTV, 26);
        SPARSE_VIEW_IDS.put(R.id.hotPriceButton, 27);
        SPARSE_VIEW_IDS.put(R.id.hotPriceImage, 28);
        SPARSE_VIEW_IDS.put(R.id.hotPriceText, 29);
        SPARSE_VIEW_IDS.put(R.id.myGdoButton, 30);
        SPARSE_VIEW_IDS.put(R.id.memberInfoButtonSeparator, 31);
        SPARSE_VIEW_IDS.put(R.id.memberInfoButton, 32);
        SPARSE_VIEW_IDS.put(R.id.noticeButton, 33);
        SPARSE_VIEW_IDS.put(R.id.checkNotice, 34);
        SPARSE_VIEW_IDS.put(R.id.noticeBadge, 35);
        SPARSE_VIEW_IDS.put(R.id.saleCampaignText, 36);
        SPARSE_VIEW_IDS.put(R.id.receiveInformationSwitch, 37);
        SPARSE_VIEW_IDS.put(R.id.planInformationButton, 38);
        SPARSE_VIEW_IDS.put(R.id.receivePlanInformation, 39);
        SPARSE_VIEW_IDS.put(R.id.planInformation, 40);
        SPARSE_VIEW_IDS.put(R.id.arrowForwardImage, 41);
        SPARSE_VIEW_IDS.put(R.id.appHotPriceButton, 42);
        SPARSE_VIEW_IDS.put(R.id.appHotPriceImage, 43);
        SPARSE_VIEW_IDS.put(R.id.appHotPriceText, 44);
        SPARSE_VIEW_IDS.put(R.id.appHotPriceDlImage, 45);
        SPARSE_VIEW_IDS.put(R.id.appScoreButton, 46);
        SPARSE_VIEW_IDS.put(R.id.appScoreImage, 47);
        SPARSE_VIEW_IDS.put(R.id.appScoreText, 48);
        SPARSE_VIEW_IDS.put(R.id.appScoreDlImage, 49);
        SPARSE_VIEW_IDS.put(R.id.appNewsButton, 50);
        SPARSE_VIEW_IDS.put(R.id.appNewsImage, 51);
        SPARSE_VIEW_IDS.put(R.id.appNewsText, 52);
        SPARSE_VIEW_IDS.put(R.id.appNewsDlImage, 53);
        SPARSE_VIEW_IDS.put(R.id.appShopButton, 54);
        SPARSE_VIEW_IDS.put(R.id.appShopImage, 55);
        SPARSE_VIEW_IDS.put(R.id.appShopText, 56);
        SPARSE_VIEW_IDS.put(R.id.appShopDlImage, 57);
        SPARSE_VIEW_IDS.put(R.id.evaluation, 58);
        SPARSE_VIEW_IDS.put(R.id.latest, 59);
        SPARSE_VIEW_IDS.put(R.id.help, 60);
        SPARSE_VIEW_IDS.put(R.id.versionInfo, 61);
        SPARSE_VIEW_IDS.put(R.id.termsOfService, 62);
        SPARSE_VIEW_IDS.put(R.id.logoutLayout, 63);
        SPARSE_VIEW_IDS.put(R.id.logoutButton, 64);
    }

    public MyPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 65 covers slots 0 to 64 and matches the size given to INCLUDED_LAYOUTS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    private MyPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: 0 is the included no-login binding and 1 is the view
        // model, matching the cases in onFieldChange. Each cast pairs a slot with the superclass
        // parameter in the same position, not in slot order. Slot 2 arrives as a ButtonTextBinding
        // rather than a View because the include was mapped as a binding.
        super(bindingComponent, root, 2
                                    , (ConstraintLayout) bindings[42]
                                    , (ImageView) bindings[45]
                                    , (ImageView) bindings[43]
                                    , (TextView) bindings[44]
                                    , (ConstraintLayout) bindings[50]
                                    , (ImageView) bindings[53]
                                    , (ImageView) bindings[51]
                                    , (TextView) bindings[52]
                                    , (ConstraintLayout) bindings[46]
                                    , (ImageView) bindings[49]
                                    , (ImageView) bindings[47]
                                    , (TextView) bindings[48]
                                    , (ConstraintLayout) bindings[54]
                                    , (ImageView) bindings[57]
                                    , (ImageView) bindings[55]
                                    , (TextView) bindings[56]
                                    , (ImageView) bindings[41]
                                    , (ConstraintLayout) bindings[13]
                                    , (ImageView) bindings[14]
                                    , (TextView) bindings[15]
                                    , (TextView) bindings[34]
                                    , (TextView) bindings[26]
                                    , (ConstraintLayout) bindings[23]
                                    , (ImageView) bindings[24]
                                    , (TextView) bindings[25]
                                    , (TextView) bindings[58]
                                    , (TextView) bindings[19]
                                    , (ConstraintLayout) bindings[16]
                                    , (ImageView) bindings[17]
                                    , (TextView) bindings[18]
                                    , (TextView) bindings[9]
                                    , (TextView) bindings[60]
                                    , (ConstraintLayout) bindings[27]
                                    , (ImageView) bindings[28]
                                    , (TextView) bindings[29]
                                    , (ImageView) bindings[8]
                                    , (ImageView) bindings[6]
                                    , (TextView) bindings[59]
                                    , (TextView) bindings[64]
                                    , (ConstraintLayout) bindings[63]
                                    , (TextView) bindings[32]
                                    , (View) bindings[31]
                                    , (ConstraintLayout) bindings[3]
                                    , (TextView) bindings[4]
                                    , (TextView) bindings[5]
                                    , (TextView) bindings[30]
                                    , (ButtonTextBinding) bindings[2]
                                    , (TextView) bindings[35]
                                    , (ConstraintLayout) bindings[33]
                                    , (ConstraintLayout) bindings[20]
                                    , (ImageView) bindings[21]
                                    , (TextView) bindings[22]
                                    , (TextView) bindings[40]
                                    , (ConstraintLayout) bindings[38]
                                    , (TextView) bindings[7]
                                    , (SwitchCompat) bindings[37]
                                    , (TextView) bindings[39]
                                    , (ConstraintLayout) bindings[10]
                                    , (ImageView) bindings[11]
                                    , (TextView) bindings[12]
                                    , (TextView) bindings[36]
                                    , (ScrollView) bindings[0]
                                    , (TextView) bindings[62]
                                    , (TextView) bindings[61]
                                    );
        // Slot 1 is not among the superclass arguments, so this class keeps it and clears its tag
        // itself.
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Makes loginButton a child of this binding, so rebind requests from the included layout
        // are routed through this one.
        setContainedBinding(this.loginButton);
        // The root ScrollView held by the superclass has its tag cleared the same way as slot 1.
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs after setContainedBinding, so the rebind that invalidateAll requests for the child
        // goes through this binding.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can have pending work of its own even when this binding's flags are
        // clear, so both are checked.
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the invalidate-all bit, above the 0x1 and 0x2 bits that field changes
                // set.
                dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh of this screen also refreshes the login
        // button layout.
        loginButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local field slot: 0 is the included binding and 1 is the view model. Unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoLoginBinding((ButtonTextBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ReserveListTask) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoLoginBinding(ButtonTextBinding NoLoginBinding, int fieldId) {
        // Only fieldId 0 from the included binding sets bit 0x1 and returns true, so the base
        // class schedules a rebind.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReserveListTask ViewModel, int fieldId) {
        // Same pattern for the view model, using bit 0x2.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 takes the view model and id 9 takes a View for onViewClick. Any other id returns
        // false.
        if (10 == variableId) {
            setViewModel((ReserveListTask) variable);
        }
        else if (9 == variableId) {
            onViewClick((android.view.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReserveListTask ViewModel) {
    }
    public void onViewClick(@Nullable android.view.View click) {
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock that field changes use, so a change arriving after this
        // point sets a fresh bit for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass, which is how the no-login
        // layout gets refreshed.
        executeBindingsOn(loginButton);
    }
}
