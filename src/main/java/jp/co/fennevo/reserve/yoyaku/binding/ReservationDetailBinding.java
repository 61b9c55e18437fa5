/*
 * Binds a reservation-detail layout that has no variables and no observed values: it only locates
 * 32 views and hands 31 of them to the PlanDetailBinding constructor. sViewsWithIds maps each
 * layout id to a slot in the array that mapBindings returns, and the constructor casts each slot
 * to its view type. With nothing to bind, executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.yoyaku.R;

public class ReservationDetailBinding extends PlanDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is left for the root view and the layout ids take slots 1 to 31, so mapBindings
        // is asked for 32 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recommendSmallRv, 1);
        sViewsWithIds.put(R.id.courseContainer, 2);
        sViewsWithIds.put(R.id.lnlDate, 3);
        sViewsWithIds.put(R.id.reservationPlayDate, 4);
        sViewsWithIds.put(R.id.reserveCancel, 5);
        sViewsWithIds.put(R.id.reserveNotBooking, 6);
        sViewsWithIds.put(R.id.reserveConfirm, 7);
        sViewsWithIds.put(R.id.reserveEstablishment, 8);
        sViewsWithIds.put(R.id.reserveOnePerson, 9);
        sViewsWithIds.put(R.id.reserveRequest, 10);
        sViewsWithIds.put(R.id.gcName, 11);
        sViewsWithIds.put(R.id.icName, 12);
        sViewsWithIds.put(R.id.prefecture, 13);
        sViewsWithIds.put(R.id.accessInfo, 14);
        sViewsWithIds.put(R.id.btnMap, 15);
        sViewsWithIds.put(R.id.lblReservationInfo, 16);
        sViewsWithIds.put(R.id.iconFrameView, 17);
        sViewsWithIds.put(R.id.imageView, 18);
        sViewsWithIds.put(R.id.imgNoimage, 19);
        sViewsWithIds.put(R.id.numberGroup, 20);
        sViewsWithIds.put(R.id.reservationPlayHours, 21);
        sViewsWithIds.put(R.id.courseName, 22);
        sViewsWithIds.put(R.id.reserveStatusSoloLayout, 23);
        sViewsWithIds.put(R.id.reserveStatusSoloChangeButton, 24);
        sViewsWithIds.put(R.id.reserveStatusSoloShareButton, 25);
        sViewsWithIds.put(R.id.reserveStatusNormalLayout, 26);
        sViewsWithIds.put(R.id.reserveStatusChangeButton, 27);
        sViewsWithIds.put(R.id.reserveStatusShareButton, 28);
        sViewsWithIds.put(R.id.reservationHistory, 29);
        sViewsWithIds.put(R.id.OpenReviewsButton, 30);
        sViewsWithIds.put(R.id.reserveHistoryDetailButton, 31);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    // values
    private long mDirtyFlags = -1L;

    public ReservationDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private ReservationDetailBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 0 reserves no observable slots. Arguments follow the superclass's parameter order,
        // not slot order; for example, R.id.btnMap maps to slot 15 and goes third, cast to Button.
        // A slot whose view has a different type fails here with ClassCastException.
        super(bindingComponent, root, 0,
                (Button) bindings[30],
                (TextView) bindings[14],
                (Button) bindings[15],
                (LinearLayout) bindings[2],
                (TextView) bindings[22],
                (TextView) bindings[11],
                (LinearLayout) bindings[12],
                (CardView) bindings[17],
                (ImageView) bindings[18],
                (ImageView) bindings[19],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[3],
                (TextView) bindings[20],
                (TextView) bindings[13],
                (RelativeLayout) bindings[1],
                (LinearLayout) bindings[29],
                (TextView) bindings[4],
                (TextView) bindings[21],
                (TextView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (Button) bindings[31],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (Button) bindings[27],
                (LinearLayout) bindings[26],
                (Button) bindings[28],
                (Button) bindings[24],
                (LinearLayout) bindings[23],
                (Button) bindings[25]
        );
        // Slot 0 is the root FrameLayout, kept in this class; its tag is cleared and the root tag
        // set before the first rebind is requested.
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use.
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
            // Bit 1 is the only flag; it just keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to copy into views, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
