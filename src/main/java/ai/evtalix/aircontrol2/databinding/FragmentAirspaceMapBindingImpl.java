/*
 * Connects the airspace map fragment layout to four view models and passes them to its two
 * included bindings, container and userSettingsView. Each setter stores its model, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. onFieldChange sets bits the same way
 * when an observed object reports a change. executeBindings then takes the bits atomically, pushes
 * only the models whose bits are set, and lets both children run their own bindings. invalidateAll
 * and setLifecycleOwner are forwarded to both children so all three bindings stay in step.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAirspaceMapBindingImpl extends FragmentAirspaceMapBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root layout, and the includes of view_airspace and
        // user_settings_view go to slots 1 and 2, which the private constructor reads back as the
        // two child bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_airspace", "user_settings_view"},
            new int[] {1, 2},
            new int[] {R.layout.view_airspace,
                R.layout.user_settings_view});
        // No views are looked up by id alone, so only the drawer root and the two includes are
        // exposed.
        sViewsWithIds = null;
    }

    public FragmentAirspaceMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree already under root and fills a three-slot array, binding
        // each included layout along the way; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAirspaceMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, local field ids 0 through 4, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (ai.evtalix.aircontrol2.databinding.ViewAirspaceBinding) bindings[1]
            , (ai.evtalix.aircontrol2.ui.widgets.NoSwipeDrawerLayout) bindings[0]
            , (ai.evtalix.aircontrol2.databinding.UserSettingsViewBinding) bindings[2]
            );
        // Links each included binding to this one, so their bindings are run from here through
        // executeBindingsOn.
        setContainedBinding(this.container);
        this.drawerLayout.setTag(null);
        setContainedBinding(this.userSettingsView);
        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll replaces them with
        // the single 0x40 bit, so the first executeBindings pushes all four models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because bit 0x40 alone is part of every mask
                // tested in executeBindings (0x48, 0x44, 0x60, 0x42), so it forces all four models
                // down to the children.
                mDirtyFlags = 0x40L;
        }
        container.invalidateAll();
        userSettingsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own flags are read under the lock, and the children are asked afterwards outside it.
        // Any nonzero bit counts as pending, even 0x1 or 0x10, which trigger no setter.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (container.hasPendingBindings()) {
            return true;
        }
        if (userSettingsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown variable id. A value of the wrong type for a known id fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) variable);
        }
        else if (26 == variableId) {
            setMissionViewModel((ai.evtalix.aircontrol2.feature.mission.MissionViewModel) variable);
        }
        else if (27 == variableId) {
            setNetworkViewModel((ai.evtalix.aircontrol2.feature.network.NetworkViewModel) variable);
        }
        else if (25 == variableId) {
            setMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel) {
        // Slot 1 starts observing the new model and drops the previous one, so changes in a
        // replaced model no longer reach onFieldChange.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setMissionViewModel(@Nullable ai.evtalix.aircontrol2.feature.mission.MissionViewModel MissionViewModel) {
        updateRegistration(2, MissionViewModel);
        this.mMissionViewModel = MissionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setNetworkViewModel(@Nullable ai.evtalix.aircontrol2.feature.network.NetworkViewModel NetworkViewModel) {
        // Unlike the other three setters there is no updateRegistration call here, so only
        // assigning a new NetworkViewModel sets bit 0x20; changes inside it do not.
        this.mNetworkViewModel = NetworkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setMapViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.MapViewModel MapViewModel) {
        updateRegistration(3, MapViewModel);
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        container.setLifecycleOwner(lifecycleOwner);
        userSettingsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 3 are the view models registered by their setters, and 0 and 4 are the two
        // included bindings. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContainer((ai.evtalix.aircontrol2.databinding.ViewAirspaceBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.AirspaceViewModel) object, fieldId);
            case 2 :
                return onChangeMissionViewModel((ai.evtalix.aircontrol2.feature.mission.MissionViewModel) object, fieldId);
            case 3 :
                return onChangeMapViewModel((ai.evtalix.aircontrol2.feature.map.MapViewModel) object, fieldId);
            case 4 :
                return onChangeUserSettingsView((ai.evtalix.aircontrol2.databinding.UserSettingsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContainer(ai.evtalix.aircontrol2.databinding.ViewAirspaceBinding Container, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 appears in no mask in executeBindings, so it
        // only makes the binding pending and leads to executeBindingsOn for the children; bit 0x10
        // behaves the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.AirspaceViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMissionViewModel(ai.evtalix.aircontrol2.feature.mission.MissionViewModel MissionViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewModel(ai.evtalix.aircontrol2.feature.map.MapViewModel MapViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserSettingsView(ai.evtalix.aircontrol2.databinding.UserSettingsViewBinding UserSettingsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the rest of this method sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so both children receive one consistent set of
        // values in this pass.
        ai.evtalix.aircontrol2.feature.map.AirspaceViewModel viewModel = mViewModel;
        ai.evtalix.aircontrol2.feature.mission.MissionViewModel missionViewModel = mMissionViewModel;
        ai.evtalix.aircontrol2.feature.network.NetworkViewModel networkViewModel = mNetworkViewModel;
        ai.evtalix.aircontrol2.feature.map.MapViewModel mapViewModel = mMapViewModel;
        // Worked case: after setMapViewModel alone, dirtyFlags is 0x8. Then 0x8 & 0x48 is nonzero
        // and the map model is pushed, while 0x8 & 0x44, 0x8 & 0x60 and 0x8 & 0x42 are all 0, so
        // the other three models are left alone.
        if ((dirtyFlags & 0x48L) != 0) {
            this.container.setMapViewModel(mapViewModel);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.container.setMissionViewModel(missionViewModel);
        }
        // The network model and the airspace view model go to both children; the map and mission
        // models go only to container.
        if ((dirtyFlags & 0x60L) != 0) {
            this.container.setNetworkViewModel(networkViewModel);
            this.userSettingsView.setNetworkViewModel(networkViewModel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.container.setViewModel(viewModel);
            this.userSettingsView.setViewModel(viewModel);
        }
        // The children run their pending bindings last, after receiving any new values above, and
        // they run even when no setter above fired.
        executeBindingsOn(container);
        executeBindingsOn(userSettingsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): container
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): missionViewModel
        flag 3 (0x8L): mapViewModel
        flag 4 (0x10L): userSettingsView
        flag 5 (0x20L): networkViewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
