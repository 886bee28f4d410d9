/*
 * Carries the same binding logic as BottomSheetAirspaceBindingImpl line for line, so a change to
 * one usually has to be made in both. It drives the drag indicator's visibility from the negated
 * bsLocked LiveData of an AirspaceViewModel and the tab strip's visibility from the negated
 * hideTabs. Setters and change callbacks OR bits into mDirtyFlags (0x1 bsLocked, 0x2 hideTabs, 0x4
 * view model, 0x10 full invalidation) and request a rebind. executeBindings then takes and clears
 * the bits under the lock and refreshes only the affected views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetAirspaceBindingLandImpl extends BottomSheetAirspaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dragIndicatorWrapper, 3);
        sViewsWithIds.put(R.id.bottomSheetContent, 4);
        sViewsWithIds.put(R.id.sheetContainer, 5);
    }

    public BottomSheetAirspaceBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BottomSheetAirspaceBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                               View root, Object[] bindings) {
        // Three observation slots are used: 0 for bsLocked, 1 for hideTabs and 2 for the view
        // model. The indices read from bindings must agree with sViewsWithIds.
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
        // Overwrites the all-ones initial mDirtyFlags with 0x10, so the first pass evaluates both
        // expressions with or without a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, since 0x10 is inside each of the masks
            // 0x17, 0x15 and 0x16.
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
        // ID 37 goes to setViewModel and 27 to setNetworkViewModel; other IDs return false, and a
        // wrongly typed value throws ClassCastException.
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
            // Because 0x4 belongs to both 0x15 and 0x16, a new view model causes both LiveData
            // objects to be re-read and re-registered in the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // Stores the reference only; it marks no dirty bit, requests no rebind, and
        // executeBindings does not read it.
        this.mNetworkViewModel = NetworkViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the one used when registering, and a true result makes the base
        // class schedule a rebind.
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
        // fieldId 0 dirties the whole view model (0x4), while fieldId 12 sets only the bsLocked
        // bit and 21 only the hideTabs bit, limiting re-evaluation to the one expression.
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
            // Copying and zeroing inside the lock keeps a concurrent change from being lost: its
            // bits survive for the following pass.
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
            // 0x15 = 0x10 | 0x4 | 0x1. For example, when only bsLocked changed, dirtyFlags is 0x1,
            // this branch runs and the hideTabs branch is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bsLocked
                    viewModelBsLocked = viewModel.getBsLocked();
                }
                // Called with null too, so slot 0 stops observing when there is no view model or
                // no LiveData.
                updateLiveDataRegistration(0, viewModelBsLocked);

                // A null value unboxes to false and then negates to true; bsLocked true yields
                // false for the drag indicator.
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
            // 0x16 = 0x10 | 0x4 | 0x2. For example, when only hideTabs changed to true, dirtyFlags
            // is 0x2, only this branch runs, and the tabs get false.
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
        // Same mask as the read above, so a view is updated only when its value was computed in
        // this pass; the indicator uses isVisibleInvisible and the tabs use isVisibleGone.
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
