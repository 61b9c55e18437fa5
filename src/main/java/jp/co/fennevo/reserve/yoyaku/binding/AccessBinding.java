/*
 * Shows an address block for a GcInfoViewModel: a postal code line, an address line, a TEL line
 * and a FAX line, each read from an ObservableField on the view model into one of four TextViews.
 * setViewModel and any change in an observed field set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the flagged
 * fields, re-registers them and writes only the matching views. The header, accordion icon,
 * expandable layout and map, express-delivery and telephone buttons are found by id and passed to
 * ExpandableItemBinding2 with no bound values.
 */
package jp.co.fennevo.reserve.yoyaku.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.chuross.library.ExpandableLayout;

import jp.co.fennevo.reserve.yoyaku.R;
import jp.co.fennevo.reserve.yoyaku.presentation.detail.viewmodel.GcInfoViewModel;

public class AccessBinding extends ExpandableItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5 through 10 of the bindings array, which the private constructor
     * casts and hands to the superclass; slots 0 to 4 hold the tagged views written here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // Bits 0-3 mark the observed fields as changed, 0x10 the view model, 0x20 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.accessTitle, 5);
        sViewsWithIds.put(R.id.accessAccordion, 6);
        sViewsWithIds.put(R.id.accessExpandableLayout, 7);
        sViewsWithIds.put(R.id.mapButton, 8);
        sViewsWithIds.put(R.id.expressDeliverButton, 9);
        sViewsWithIds.put(R.id.telButton, 10);
    }

    public AccessBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0-4 for the tagged views bound here and 5-10 for the id-mapped views
        // listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private AccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[6], (ExpandableLayout) bindings[7], (RelativeLayout) bindings[5], (Button) bindings[9], (Button) bindings[8], (Button) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings pass fills all four text
        // views.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 32 (0x20) is part of every mask in executeBindings, so all
            // four views are rewritten on the next pass.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; returning true
        // tells the library the change matters and a rebind is scheduled.
        switch (localFieldId) {
            case 0:
                return onChangePostalCode((ObservableField) object, fieldId);
            case 1:
                return onChangeTel((ObservableField) object, fieldId);
            case 2:
                return onChangeFax((ObservableField) object, fieldId);
            case 3:
                return onChangeAddress((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePostalCode(ObservableField<String> postalCode, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTel(ObservableField<String> tel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFax(ObservableField<String> fax, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress(ObservableField<String> address, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 10, the view model, is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((GcInfoViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override // jp.co.fennevo.reserve.yoyaku.binding.ExpandableItemBinding2
    public void setViewModel(GcInfoViewModel viewModel) {
        // The view model is stored but not registered for callbacks; this setter sets 0x10, which
        // each field mask in executeBindings contains, so all four fields are re-read and
        // re-registered.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GcInfoViewModel viewModel = this.mViewModel;
        String telText;
        String faxText;
        String addressText;
        String postalCodeText;
        // 63 (0x3F) covers the four field bits plus 0x10 and 0x20; each inner mask is one field
        // bit plus 0x30, e.g. 49 = 0x20 | 0x10 | 0x01 for the postal line.
        if ((63 & dirtyFlags) != 0) {
            if ((49 & dirtyFlags) != 0) {
                ObservableField<String> postalCode;
                if (viewModel != null) {
                    postalCode = viewModel.getAddress();
                } else {
                    postalCode = null;
                }
                // Re-registering slot 0 with the field just read moves the listener to the current
                // object; a null field drops the registration.
                updateRegistration(0, postalCode);
                postalCodeText = "〒" + (postalCode != null ? postalCode.get() : null);
            } else {
                postalCodeText = null;
            }
            if ((50 & dirtyFlags) != 0) {
                ObservableField<String> tel;
                if (viewModel != null) {
                    tel = viewModel.getTel();
                } else {
                    tel = null;
                }
                updateRegistration(1, tel);
                telText = "TEL：" + (tel != null ? tel.get() : null);
            } else {
                telText = null;
            }
            if ((52 & dirtyFlags) != 0) {
                ObservableField<String> fax;
                if (viewModel != null) {
                    fax = viewModel.getFax();
                } else {
                    fax = null;
                }
                updateRegistration(2, fax);
                faxText = "FAX：" + (fax != null ? fax.get() : null);
            } else {
                faxText = null;
            }
            if ((56 & dirtyFlags) != 0) {
                ObservableField<String> address;
                if (viewModel != null) {
                    address = viewModel.getAddress2();
                } else {
                    address = null;
                }
                updateRegistration(3, address);
                if (address != null) {
                    addressText = address.get();
                } else {
                    addressText = null;
                }
            } else {
                addressText = null;
            }
        } else {
            addressText = null;
            faxText = null;
            telText = null;
            postalCodeText = null;
        }
        // Each view is written only when its own mask matched, so a fax change (bit 2, mask 52)
        // rewrites mboundView4 alone and leaves the other three untouched.
        if ((49 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, postalCodeText);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, addressText);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, telText);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, faxText);
        }
    }
}
