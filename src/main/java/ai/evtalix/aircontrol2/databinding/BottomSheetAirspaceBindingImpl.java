/*
 * Binds an AirspaceViewModel to a bottom sheet. The drag indicator's visibility follows the
 * negation of the view model's bsLocked LiveData, and the tab strip's visibility follows the
 * negation of hideTabs. Setters and change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose bits are set. The bits are 0x1 for bsLocked, 0x2 for hideTabs, 0x4 for the view
 * model reference and 0x10 for a full invalidation.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetAirspaceBindingImpl extends BottomSheetAirspaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dragIndicatorWrapper, 3);
        sViewsWithIds.put(R.id.bottomSheetContent, 4);
        sViewsWithIds.put(R.id.sheetContainer, 5);
    }

    public BottomSheetAirspaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetAirspaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // The 3 is the number of observation slots used by onFieldChange: 0 for bsLocked, 1 for
        // hideTabs and 2 for the view model. The bindings indices here must match those in
        // sViewsWithIds.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.bottomSheetWrapper.setTag(null);
        this.dragIndicator.setTag(null);
        this.sheetTabs.setTag(null);
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with 0x10, so the first
        // executeBindings evaluates both expressions even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 lies in every mask that executeBindings
            // tests (0x17, 0x15 and 0x16).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 37 routes to setViewModel and 27 to setNetworkViewModel; any other ID returns false.
        // A value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        } else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model makes the next pass re-read
            // both LiveData objects and re-register them in slots 0 and 1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mNetworkViewModel = NetworkViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration;
        // returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBsLocked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelHideTabs((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBsLocked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBsLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideTabs(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHideTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model (0x4); fieldId 12 sets only the bsLocked bit and 21
        // only the hideTabs bit, so a notification for one of them re-evaluates just that
        // expression.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives while the
            // views are being updated sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelBsLockedViewModelBoolean1 = false;
        ai.evtalix.aircontrol2.feature.map.AirspaceViewModel viewModel = mViewModel;
        boolean viewModelHideTabsBooleanViewModelBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHideTabs = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBsLocked = null;
        boolean viewModelBsLockedBoolean = false;
        java.lang.Boolean viewModelHideTabsViewModel = null;
        java.lang.Boolean viewModelBsLockedViewModel = null;
        boolean viewModelBsLockedViewModelBoolean = false;
        boolean viewModelHideTabsViewModel1 = false;
        boolean viewModelHideTabsBooleanViewModelBoolean2 = false;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = 0x10 | 0x4 | 0x1. For example, a bsLocked change alone leaves dirtyFlags at
            // 0x1, so this branch runs and the 0x16 branch below is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bsLocked
                    viewModelBsLocked = viewModel.getBsLocked();
                }
                // Runs even when the LiveData is null, so slot 0 follows the current view model's
                // LiveData, or nothing when there is none.
                updateLiveDataRegistration(0, viewModelBsLocked);

                // safeUnbox maps a null Boolean to false before the negation, so a missing view
                // model, LiveData or value gives true, while bsLocked true gives false.
                if (viewModelBsLocked != null) {
                    // read viewModel.bsLocked.getValue()
                    viewModelBsLockedViewModel = viewModelBsLocked.getValue();
                }
                // read safeUnbox(viewModel.bsLocked.getValue())
                viewModelBsLockedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBsLockedViewModel);
                // read !safeUnbox(viewModel.bsLocked.getValue())
                viewModelBsLockedViewModelBoolean1 = !viewModelBsLockedBoolean;
                // read safeUnbox(!safeUnbox(viewModel.bsLocked.getValue()))
                viewModelBsLockedViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBsLockedViewModelBoolean1);
            }
            // 0x16 = 0x10 | 0x4 | 0x2. For example, hideTabs becoming true leaves dirtyFlags at
            // 0x2, so only this branch runs and the tabs receive !true = false.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hideTabs
                    viewModelHideTabs = viewModel.getHideTabs();
                }
                updateLiveDataRegistration(1, viewModelHideTabs);

                if (viewModelHideTabs != null) {
                    // read viewModel.hideTabs.getValue()
                    viewModelHideTabsViewModel = viewModelHideTabs.getValue();
                }
                // read safeUnbox(viewModel.hideTabs.getValue())
                viewModelHideTabsViewModel1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideTabsViewModel);
                // read !safeUnbox(viewModel.hideTabs.getValue())
                viewModelHideTabsBooleanViewModelBoolean2 = !viewModelHideTabsViewModel1;
                // read safeUnbox(!safeUnbox(viewModel.hideTabs.getValue()))
                viewModelHideTabsBooleanViewModelBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideTabsBooleanViewModelBoolean2);
            }
        }
        // Guarded by the same mask as the read, so each view is touched only when its value was
        // recomputed in this pass; the tabs go through isVisibleGone and the indicator through
        // isVisibleInvisible.
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdapters.isVisibleInvisible(this.dragIndicator, viewModelBsLockedViewModelBoolean);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.isVisibleGone(this.sheetTabs, viewModelHideTabsBooleanViewModelBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
