/*
 * Concrete binding for the flight plan layout. It maps the root and the slider into a two-slot
 * array, passes them to the abstract parent and tracks pending work in a dirty-flag mask guarded
 * by the instance lock. Setting the view model only stores it, and executeBindings just clears the
 * flags, so the slider is not driven from the model here. The constructor ends with invalidateAll
 * to schedule the first pass.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.BR;
import ai.evtalix.aircontrol2.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAuthRequestFlightPlanBindingImpl extends FragmentAuthRequestFlightPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 must match the slider cast in the private constructor, because index 0 is the
        // root.
        sViewsWithIds.put(R.id.slider, 1);
    }

    public FragmentAuthRequestFlightPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRequestFlightPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed slot 0, which onFieldChange maps to the view model.
        super(bindingComponent, root, 1
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (ai.evtalix.aircontrol2.ui.widgets.FluidSlider) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag 1, and any set bit keeps hasPendingBindings true until
                // executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 selects setViewModel, and other ids return false so the caller knows the variable
        // belongs elsewhere.
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel) {
        // No observer is registered and no rebind is requested, so a new model does not by itself
        // refresh any view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel, int fieldId) {
        // Only whole-object changes (BR._all) set flag 0x1, and any other field id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
