/*
 * Fills item_auth_issue from an EvtalixLaancError, copying its message into itemDescription and
 * handing its hex value to BindingAdapters.parseColor for itemColor. setIssues and invalidateAll
 * set bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits in one step and updates both views when bit 0x1 or 0x2 is set. No
 * observable fields are tracked, so changes inside an error object already set reach the views
 * only after another setIssues call or an invalidation.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancError;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAuthIssueBindingImpl extends ItemAuthIssueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with an id but no expression get fixed slots 3 to 6; slots 0 to 2 hold the root
        // card and the two views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintView, 3);
        sViewsWithIds.put(R.id.guidelineLeft, 4);
        sViewsWithIds.put(R.id.guidelineRight, 5);
        sViewsWithIds.put(R.id.guidelineBottom, 6);
    }
    @NonNull
    private final CardView mboundView0;

    public ItemAuthIssueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, matching indexes 0 to 6 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAuthIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (Guideline) bindings[6]
            , (Guideline) bindings[4]
            , (Guideline) bindings[5]
            , (View) bindings[1]
            , (TextView) bindings[2]
            );
        // These tags served only to locate the bound views during mapping and are cleared once the
        // references are held.
        this.itemColor.setTag(null);
        this.itemDescription.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bit with the full-refresh bit
                // 0x2, which executeBindings accepts through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Any id other than 23 returns false, telling the caller this layout has no such variable.
        if (23 == variableId) {
            setIssues((EvtalixLaancError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIssues(@Nullable EvtalixLaancError Issues) {
        this.mIssues = Issues;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are notified with id 23, the same id setVariable routes to
        // setIssues.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside one lock means a setIssues arriving during the
            // view updates sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EvtalixLaancError issues = mIssues;
        if ((dirtyFlags & 0x3L) != 0) {
            String issue;
            String color;
            if ((dirtyFlags & 0x3L) != 0) {
                if (issues != null) {
                    // read issues.message
                    issue = issues.getMessage();
                    // read issues.hex
                    color = issues.getHex();
                }
                else {
                    // Example: after setIssues(null) the flags are 0x1, 0x1 & 0x3 is nonzero, and
                    // both adapters are called with null.
                    issue = null;
                    color = null;
                }

                BindingAdapters.parseColor(this.itemColor, color);
                TextViewBindingAdapter.setText(this.itemDescription, issue);
            }
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issues
        flag 1 (0x2L): null
    flag mapping end*/
}
