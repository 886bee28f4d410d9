/*
 * Fills item_auth_result with a single expression that drives cardNumberTitle from the isSplit
 * flag; the other three variables are stored for callers and affect no view. setIsSplit and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings copies and clears those bits, then passes the unboxed flag to
 * BindingAdapters.isVisibleGone when bit 0x8 or 0x10 is present. A change reported for local field
 * slot 0 sets bit 0x1 through onChangeViewModel.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel;
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ItemAuthResultBindingImpl extends ItemAuthResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with an id but no expression get fixed slots 2 to 19; slot 0 is the root card and
        // slot 1 is cardNumberTitle, the only child with a bound value.
        sViewsWithIds.put(R.id.cardRoot, 2);
        sViewsWithIds.put(R.id.groupExpanded, 3);
        sViewsWithIds.put(R.id.itemColor, 4);
        sViewsWithIds.put(R.id.cardTitle, 5);
        sViewsWithIds.put(R.id.titleImage, 6);
        sViewsWithIds.put(R.id.lblAuthorizingAirport, 7);
        sViewsWithIds.put(R.id.authorizingAirport, 8);
        sViewsWithIds.put(R.id.lblAirspaceClass, 9);
        sViewsWithIds.put(R.id.airspaceClass, 10);
        sViewsWithIds.put(R.id.btnExpandDetails, 11);
        sViewsWithIds.put(R.id.lblStartDateTime, 12);
        sViewsWithIds.put(R.id.startDateTime, 13);
        sViewsWithIds.put(R.id.lblEndDateTime, 14);
        sViewsWithIds.put(R.id.endDateTime, 15);
        sViewsWithIds.put(R.id.lblDuration, 16);
        sViewsWithIds.put(R.id.duration, 17);
        sViewsWithIds.put(R.id.compliance, 18);
        sViewsWithIds.put(R.id.itemIssues, 19);
    }

    public ItemAuthResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 20 is one more than 19, the highest index the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemAuthResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that onFieldChange handles
        // as case 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[10]
            , (CardView) bindings[0]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[11]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (Group) bindings[3]
            , (View) bindings[4]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[6]
            );
        // Only the two views located by tag have their tags cleared; views found through
        // sViewsWithIds keep their ids.
        this.authorizationCard.setTag(null);
        this.cardNumberTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing all bits with 0x10 makes the next executeBindings refresh
                // cardNumberTitle through its 0x18 mask.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 36, 11, 22 and 37 route to the four setters; any other id returns false, so a caller
        // can tell the variable is not part of this layout.
        if (36 == variableId) {
            setViewGroupTag((Integer) variable);
        }
        else if (11 == variableId) {
            setAuthorization((EvtalixLaancRequestData) variable);
        }
        else if (22 == variableId) {
            setIsSplit((Boolean) variable);
        }
        else if (37 == variableId) {
            setViewModel((LaancRequestPreCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field changes; with no dirty bit or rebind request, assigning a tag leaves the
     * views as they are.
     */
    public void setViewGroupTag(@Nullable Integer ViewGroupTag) {
        this.mViewGroupTag = ViewGroupTag;
    }
    public void setAuthorization(@Nullable EvtalixLaancRequestData Authorization) {
        this.mAuthorization = Authorization;
    }
    public void setIsSplit(@Nullable Boolean IsSplit) {
        this.mIsSplit = IsSplit;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the binding with id 22, the same id setVariable maps to
        // setIsSplit.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setViewModel(@Nullable LaancRequestPreCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LaancRequestPreCheckViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LaancRequestPreCheckViewModel ViewModel, int fieldId) {
        // Only fieldId 0, meaning a whole-object change, is accepted; any other field id returns
        // false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Boolean isSplit = mIsSplit;
        // Example: after setIsSplit(true) the flags are 0x8, 0x8 & 0x18 is nonzero and true is
        // passed; after setIsSplit(null) safeUnbox yields false.
        if ((dirtyFlags & 0x18L) != 0) {
                BindingAdapters.isVisibleGone(this.cardNumberTitle, ViewDataBinding.safeUnbox(isSplit));
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 3 (0x8L): isSplit
        flag 4 (0x10L): null
    flag mapping end*/
}
