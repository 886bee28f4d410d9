/*
 * Wires the landscape (layout-land) variant of the map settings dialog to a MapSettingsViewModel.
 * It uses the same four view slots, the same two-bit dirty mask and the same reusable click
 * listener as the default variant. Either class can come back from the base factories, depending
 * on which layout resource was inflated. A Done click reaches the model's onButtonClick only after
 * a pass of executeBindings has run with a non-null model.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the map settings dialog (layout-land variant): the Done button calls the view model's
 * onButtonClick; both lists are filled by the dialog's adapters.
 */
public class FragmentDialogMapSettingsBindingLandImpl extends FragmentDialogMapSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two lists are found by id, in slots 2 and 3, which is the same numbering the default
        // variant uses.
        sViewsWithIds.put(R.id.sourceRecyclerView, 2);
        sViewsWithIds.put(R.id.styleRecyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnButtonClickAndroidViewViewOnClickListener;

    public FragmentDialogMapSettingsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root LinearLayout, btnDone found through its binding tag, and the two lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDialogMapSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views in the order the base constructor expects: button, source list, style
        // list.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Removes the binding marker from the button now that it has been found.
        this.btnDone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding map the root view back to this instance.
        setRootTag(root);
        // Ensures the first executeBindings pass runs and sets the button's listener, which is
        // null until a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, discarding the all-ones start value;
                // executeBindings treats it like a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, that is, until the next executeBindings pass clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is known here; false for any other id lets generic code skip it.
        if (ai.evtalix.aircontrol2.BR.viewModel == variableId) {
            setViewModel((MapSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MapSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit, so two quick changes still lead to one
            // pass covering both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers before scheduling the rebind, which runs later instead of
        // inside this call.
        notifyPropertyChanged(ai.evtalix.aircontrol2.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask together under the lock means each set bit is handled by
            // exactly one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapSettingsViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnButtonClickAndroidViewViewOnClickListener = null;

        // Example: with flags 0x1 after setViewModel(model), the test passes and the cached
        // listener is retargeted to model; with flags 0 nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // Allocates the listener once and reuses it on later passes, changing only the
                    // model it calls.
                    viewModelOnButtonClickAndroidViewViewOnClickListener = (((mViewModelOnButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for the same mask as the block above; a null result detaches the click handler.
            this.btnDone.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MapSettingsViewModel value;
        public OnClickListenerImpl setValue(MapSettingsViewModel value) {
            this.value = value;
            // Gives null for a null model so the button ends up with no listener rather than one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener returned by setValue, which happens only when the
            // model is non-null.
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
