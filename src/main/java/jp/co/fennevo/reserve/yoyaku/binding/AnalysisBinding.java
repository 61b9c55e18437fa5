/*
 * Binds a layout to a GcAnalysisViewModel, keeping three text views in step with the score, putt
 * and period observables that the model exposes; the remaining views are only looked up by ID and
 * handed to ReserveFormBinding. The constructor maps the view tree once and forces a first bind.
 * After that, setViewModel or a change in an observed field sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings takes and clears those bits under the object lock, re-reads and
 * re-registers only the observables whose masks are hit, and writes their texts; the period value
 * also decides the subtitle's visibility.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chuross.library.ExpandableLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcAnalysisViewModel;

public class AnalysisBinding extends ReserveFormBinding {

    // Includes の設定
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views の設定
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots 4–38 of the bindings array. Slots 0–3 are left for the root and
        // the three expression-bound texts, which mapBindings finds by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.analysisTitle, 4);
        sViewsWithIds.put(R.id.analysisAccordion, 5);
        sViewsWithIds.put(R.id.analysisExpandableLayout, 6);
        sViewsWithIds.put(R.id.analysisSegment, 7);
        sViewsWithIds.put(R.id.analysisSegmentItem1, 8);
        sViewsWithIds.put(R.id.analysisSegmentItem2, 9);
        sViewsWithIds.put(R.id.analysisSegmentItem3, 10);
        sViewsWithIds.put(R.id.analysisSegmentItem4, 11);
        sViewsWithIds.put(R.id.divider0, 12);
        sViewsWithIds.put(R.id.percent0, 13);
        sViewsWithIds.put(R.id.divider10, 14);
        sViewsWithIds.put(R.id.percent10, 15);
        sViewsWithIds.put(R.id.divider20, 16);
        sViewsWithIds.put(R.id.percent20, 17);
        sViewsWithIds.put(R.id.divider30, 18);
        sViewsWithIds.put(R.id.percent30, 19);
        sViewsWithIds.put(R.id.divider40, 20);
        sViewsWithIds.put(R.id.percent40, 21);
        sViewsWithIds.put(R.id.divider50, 22);
        sViewsWithIds.put(R.id.percent50, 23);
        sViewsWithIds.put(R.id.divider60, 24);
        sViewsWithIds.put(R.id.bar_container, 25);
        sViewsWithIds.put(R.id.fairway_keep_ratio, 26);
        sViewsWithIds.put(R.id.bar_fairway_keep_ratio, 27);
        sViewsWithIds.put(R.id.fairway_keep_all_ratio, 28);
        sViewsWithIds.put(R.id.fairway_keep_ratio_value, 29);
        sViewsWithIds.put(R.id.birdie_ratio, 30);
        sViewsWithIds.put(R.id.bar_birdie_ratio, 31);
        sViewsWithIds.put(R.id.birdie_all_ratio, 32);
        sViewsWithIds.put(R.id.birdie_ratio_value, 33);
        sViewsWithIds.put(R.id.par_on_ratio, 34);
        sViewsWithIds.put(R.id.bar_par_on_ratio, 35);
        sViewsWithIds.put(R.id.par_on_all_ratio, 36);
        sViewsWithIds.put(R.id.par_on_ratio_value, 37);
        sViewsWithIds.put(R.id.analysisIconAverage, 38);
    }

    /**
     * Bit 1 is the score observable (slot 0), 2 the putt observable (slot 1), 4 the period
     * observable (slot 2), 8 the view model (slot 3), and 16 a full invalidate. The -1 start value
     * is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;//rootLayout

    public AnalysisBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 39-entry array is indexed exactly as sViewsWithIds and the casts in the private
        // constructor expect, so both must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private AnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0–3), matching the cases in onFieldChange. Each
        // cast fixes one position in the superclass's parameter order, and a wrong index fails
        // with ClassCastException when the binding is built.
        super(bindingComponent, root, 4,
                (ImageView) bindings[5],
                (ExpandableLayout) bindings[6],
                (ImageView) bindings[38],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (SegmentedGroup) bindings[7],
                (RadioButton) bindings[8],
                (RadioButton) bindings[9],
                (RadioButton) bindings[10],
                (RadioButton) bindings[11],
                (RelativeLayout) bindings[4],
                (View) bindings[31],
                (LinearLayout) bindings[25],
                (View) bindings[27],
                (View) bindings[35],
                (ImageView) bindings[32],
                (TextView) bindings[30],
                (TextView) bindings[33],
                (View) bindings[12],
                (View) bindings[14],
                (View) bindings[16],
                (View) bindings[18],
                (View) bindings[20],
                (View) bindings[22],
                (View) bindings[24],
                (ImageView) bindings[28],
                (TextView) bindings[26],
                (TextView) bindings[29],
                (ImageView) bindings[36],
                (TextView) bindings[34],
                (TextView) bindings[37],
                (TextView) bindings[13],
                (TextView) bindings[15],
                (TextView) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[23]);
        // Clears the tags that mapBindings used to locate the bound views, once the references are
        // held in fields.
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Attaches this binding to the root view's tag so the binding can be found from the view
        // later.
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every text.
        invalidateAll();
    }

    /**
     * 全バインディングを無効化し、再バインドを要求します
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because bit 16 is in every mask and already forces
            // every text to be re-read.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * 未反映の変更があるかどうかを返します
     *
     * @return true if there are pending updates
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }

    }

    /**
     * 監視中のオブザーバブルが変更されたときに呼ばれ、対応するダーティフラグを立てます。
     *
     * @param localFieldId The field index
     * @param object       The observed object to check
     * @param fieldId      The field BR ID of the field associated with the variable.
     * @return true if the dependency matched, false if not.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Slot 0 holds
        // getScoreText, slot 1 getPuttText, slot 2 getPeriodText and slot 3 the view model itself.
        // Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModel((GcAnalysisViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> label, int fieldId) {
        // ObservableField reports a set with field id 0, so only that id marks the text dirty and
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(GcAnalysisViewModel viewModel, int fieldId) {
        // Only a whole-object notification (id 0) marks all three texts for re-reading through bit
        // 8; per-property ids from the model are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean set = true;
        // 10 is the id this layout uses for the view model; any other id returns false so the
        // caller knows nothing was bound.
        if (10 == variableId) {
            setViewModel((GcAnalysisViewModel) variable);
        }
        else {
            set = false;
        }
        return set;
    }

    @Override
    public void setViewModel(@Nullable GcAnalysisViewModel viewModel) {
        // Moves observable slot 3 to the new model, dropping the listener on the previous one; a
        // null model only unregisters.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * データバインドプロセスを実行します。binding expressionの変更により
     * 出力された各フィールドの値を評価します。
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelKGetScoreValue = null;
        String viewModelPKGetPutt = null;
        String viewModelKGetPeriodValue = null;
        int viewModelKGetPeriodTitleText = 0;
        // Snapshots and clears the bits under the lock, so a change that arrives while the views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GcAnalysisViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPutt;
        ObservableField<String> viewModelKGetScore;
        ObservableField<String> viewModelKGetPeriod;

        // Each text has its own mask of its field bit plus 8 and 16. Label (0x19) feeds titleText,
        // title (0x1a) feeds descriptionText, and subtitle (0x1c) feeds subtitleText. 0x1f is their
        // union.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: after only the putt observable changes, dirtyFlags is 2, so only the 0x1a
            // branch runs and only descriptionText is rewritten. After setViewModel it is 8, and
            // all three branches run.
            if ((dirtyFlags & 0x19L) != 0) {
                viewModelKGetScore = null;
                if (viewModel != null) viewModelKGetScore = viewModel.getScoreText();
                // Re-registers slot 0 on each read, so a new model's observable replaces the old
                // listener; a null observable unregisters the slot, and the text is then set to
                // null.
                updateRegistration(0, viewModelKGetScore);
                if (viewModelKGetScore != null) viewModelKGetScoreValue = viewModelKGetScore.get();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                viewModelPutt = null;
                if (viewModel != null) viewModelPutt = viewModel.getPuttText();
                updateRegistration(1, viewModelPutt);
                if (viewModelPutt != null) viewModelPKGetPutt = viewModelPutt.get();
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                viewModelKGetPeriod = null;
                if (viewModel != null) viewModelKGetPeriod = viewModel.getPeriodText();
                updateRegistration(2, viewModelKGetPeriod);
                if (viewModelKGetPeriod != null) viewModelKGetPeriodValue = viewModelKGetPeriod.get();
                // A null period value is not treated as empty, so the subtitle stays VISIBLE with
                // null text; only an empty string hides it.
                boolean viewModelKGetPeriodEmpty = viewModelKGetPeriodValue != null ? viewModelKGetPeriodValue.equals("") : false;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelKGetPeriodEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // 空文字のときは非表示にする
                viewModelKGetPeriodTitleText = (viewModelKGetPeriodEmpty)
                        ? View.GONE
                        : View.VISIBLE;
            }
        }
        // Uses the same masks as the read blocks above, so a view is written only in a pass where
        // its value was actually fetched.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.subtitleText.setVisibility(viewModelKGetPeriodTitleText);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelKGetPeriodValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelPKGetPutt);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelKGetScoreValue);
        }
    }
}
