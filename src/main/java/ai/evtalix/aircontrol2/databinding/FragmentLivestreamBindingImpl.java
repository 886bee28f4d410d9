/*
 * Binds a PilotViewModel to the livestream layout and keeps the bound views in step with it.
 * setViewModel and the observers behind onFieldChange record what changed as bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes those bits, reads only the view-model values
 * they affect, and works out extra branch bits on a local copy. From these it computes boolean
 * visibility values and click listeners for the mic, stream-status and viewer views. The stream
 * state, account and room are observed as Kotlin StateFlows, and the mute state as a LiveData.
 */
package ai.evtalix.aircontrol2.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FragmentLivestreamBindingImpl extends FragmentLivestreamBinding  {

    /**
     * Both are null, so mapBindings is given no included layouts and no views bound by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnButtonClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentLivestreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of views mapBindings collects into the array; index 0 is the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentLivestreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sizes the observer slots 0 to 4 that onFieldChange dispatches on. The array
        // indexes 0 to 6 are cast to the seven typed view fields.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears the tags the binding used to locate each view, so they do not stay on the views
        // afterwards.
        this.layout.setTag(null);
        this.micMuted.setTag(null);
        this.micUnMuted.setTag(null);
        this.streamOfflineIndicator.setTag(null);
        this.streamOnlineIndicator.setTag(null);
        this.streamViewerCount.setTag(null);
        this.streamViewerIndicator.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass compute every view from scratch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is contained in every mask that executeBindings tests (0x3f, 0x30, 0x39,
                // 0x3a, 0x3d, 0x38), so this forces all views to be recomputed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a single observer bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37: view model variable id
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.pilot.PilotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.pilot.PilotViewModel ViewModel) {
        // Moves the slot-4 observer from the previous view model to this one, so a later change to
        // the object arrives in onFieldChange as case 4.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Marks bit 0x10, which feeds the listener mask 0x30 and the masks for all three flows, so
        // every dependent view gets recomputed.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, updateStateFlowRegistration
        // or updateLiveDataRegistration; each slot maps to one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanStream((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsMicMuted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentAccount((kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrentRoom((kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom>) object, fieldId);
            case 4 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.pilot.PilotViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanStream(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelCanStream, int fieldId) {
        // Only fieldId 0, a change of the whole value, is handled. Returning true lets the base
        // class schedule a rebind, while false for other ids leaves the view untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the LiveData in slot 1, marking bit 0x2.
     */
    private boolean onChangeViewModelIsMicMuted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMicMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the account StateFlow, marks bit 0x4.
     */
    private boolean onChangeViewModelCurrentAccount(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount> ViewModelCurrentAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the room StateFlow, marks bit 0x8.
     */
    private boolean onChangeViewModelCurrentRoom(kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom> ViewModelCurrentRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the view model itself, marks bit 0x10 just as setViewModel does.
     */
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.pilot.PilotViewModel ViewModel, int fieldId) {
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
        // The bits are read and cleared under the lock. Changes that arrive while this pass runs
        // then set fresh bits and trigger another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanStreamGetValue = null;
        boolean viewModelCurrentAccountNull = false;
        ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount viewModelCurrentAccountGetValue = null;
        ai.evtalix.aircontrol2.feature.pilot.PilotViewModel viewModel = mViewModel;
        boolean viewModelIsMicMutedGetValue = false;
        boolean viewModelIsMicMutedBoolean = false;
        kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount> viewModelCurrentAccount = null;
        boolean viewModelIsMicMutedViewModelCurrentRoomNullJavaLangObjectNull = false;
        kotlinx.coroutines.flow.StateFlow<ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom> viewModelCurrentRoom = null;
        boolean viewModelCurrentAccountNullViewModelCanStreamGetValue = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelCanStream = null;
        boolean viewModelIsMicMuted = false;
        boolean viewModelCanStreamBooleanBoolean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMicMuted_1 = null;
        boolean viewModelCanStream_1 = false;
        java.lang.Boolean viewModelIsMicMutedGetValue_1 = null;
        boolean viewModelCurrentRoomNull = false;
        boolean viewModelCanStreamViewModelCurrentRoomNull = false;
        boolean viewModelCurrentRoomNullViewModelIsMicMuted = false;
        boolean viewModelCurrentRoomNullViewModelIsMicMutedNot = false;
        OnClickListenerImpl viewModelOnButtonClickAndroidViewViewOnClickListener = null;
        ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom viewModelCurrentRoomGetValue = null;

        // 0x3f covers all six input bits; the first group of reads runs only if at least one is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The listener depends only on which view model is set, so only 0x10 or a full rebind
            // refreshes it.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onButtonClick
                        if (mViewModelOnButtonClickAndroidViewViewOnClickListener == null) {
                            mViewModelOnButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns null when the view model is null, so the four clickable
                        // views end up with no listener.
                        viewModelOnButtonClickAndroidViewViewOnClickListener = mViewModelOnButtonClickAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // The canStream mask 0x39 also includes the room bit 0x8, because the online indicator
            // depends on both values.
            if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canStream
                            viewModelCanStream = viewModel.getCanStream();
                        }
                        // Points slot 0 at the flow currently returned by the view model, so later
                        // emissions reach onChangeViewModelCanStream.
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanStream);


                        if (viewModelCanStream != null) {
                            // read viewModel.canStream.getValue()
                            viewModelCanStreamGetValue = viewModelCanStream.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStream.getValue())
                        viewModelCanStream_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanStreamGetValue);
                // Records the branch as 0x8000 when canStream is true and 0x4000 when false. A
                // null value was unboxed to false just above, so it takes the 0x4000 branch.
                if((dirtyFlags & 0x39L) != 0) {
                    if(viewModelCanStream_1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // The account mask 0x3d includes canStream 0x1 and room 0x8, because the offline
            // indicator combines all three values.
            if ((dirtyFlags & 0x3dL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentAccount
                            viewModelCurrentAccount = viewModel.getCurrentAccount();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelCurrentAccount);


                        if (viewModelCurrentAccount != null) {
                            // read viewModel.currentAccount.getValue()
                            viewModelCurrentAccountGetValue = viewModelCurrentAccount.getValue();
                        }


                        // read (viewModel.currentAccount.getValue()) != (null)
                        viewModelCurrentAccountNull = (viewModelCurrentAccountGetValue) != (null);
                // 0x800 means an account is present and 0x400 means none; only 0x800 leads to the
                // combined canStream check below.
                if((dirtyFlags & 0x3dL) != 0) {
                    if(viewModelCurrentAccountNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // The room mask 0x3a includes the mute bit 0x2, because the mic icons depend on room
            // presence and the mute value.
            if ((dirtyFlags & 0x3aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.currentRoom
                            viewModelCurrentRoom = viewModel.getCurrentRoom();
                        }
                        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCurrentRoom);


                        if (viewModelCurrentRoom != null) {
                            // read viewModel.currentRoom.getValue()
                            viewModelCurrentRoomGetValue = viewModelCurrentRoom.getValue();
                        }


                        // read (viewModel.currentRoom.getValue()) != (null)
                        viewModelCurrentRoomNull = (viewModelCurrentRoomGetValue) != (null);
                // 0x2200 (room present) sets 0x2000, which reads the mute LiveData, and 0x200,
                // which computes its negation. 0x1100 (no room) sets neither, so the mute state is
                // not read at all.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelCurrentRoomNull) {
                            dirtyFlags |= 0x2200L;
                    }
                    else {
                            dirtyFlags |= 0x1100L;
                    }
                }
            }
        }

        // With an account present, canStream is read again here so the combined
        // account-and-canStream value can be built.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.canStream
                    viewModelCanStream = viewModel.getCanStream();
                }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanStream);


                if (viewModelCanStream != null) {
                    // read viewModel.canStream.getValue()
                    viewModelCanStreamGetValue = viewModelCanStream.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStream.getValue())
                viewModelCanStream_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanStreamGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStream.getValue()) ? true : false
                viewModelCanStreamBooleanBoolean = viewModelCanStream_1 ? true : false;
            if((dirtyFlags & 0x39L) != 0) {
                if(viewModelCanStreamBooleanBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The combined value is true only when an account is present and canStream is true; it
        // then becomes branch bit 0x80, and otherwise 0x40.
        if ((dirtyFlags & 0x3dL) != 0) {

                if (viewModelCurrentAccountNull) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canStream.getValue()) ? true : false
                    viewModelCurrentAccountNullViewModelCanStreamGetValue = viewModelCanStreamBooleanBoolean;
                }
            if((dirtyFlags & 0x3dL) != 0) {
                if(viewModelCurrentAccountNullViewModelCanStreamGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // The room value is needed when the offline condition holds (0x80) or when canStream is
        // true (0x8000), so it is read here whenever either bit is set.
        if ((dirtyFlags & 0x8080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentRoom
                    viewModelCurrentRoom = viewModel.getCurrentRoom();
                }
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCurrentRoom);


                if (viewModelCurrentRoom != null) {
                    // read viewModel.currentRoom.getValue()
                    viewModelCurrentRoomGetValue = viewModelCurrentRoom.getValue();
                }
            // With 0x80 set, the offline indicator needs the opposite test: room == null.
            if((dirtyFlags & 0x80L) != 0) {

                    // read (viewModel.currentRoom.getValue()) == (null)
                    viewModelIsMicMutedViewModelCurrentRoomNullJavaLangObjectNull = (viewModelCurrentRoomGetValue) == (null);
            }
            // With 0x8000 set, room presence is computed again and sets the same room branch bits
            // as the room block above.
            if((dirtyFlags & 0x8000L) != 0) {

                    // read (viewModel.currentRoom.getValue()) != (null)
                    viewModelCurrentRoomNull = (viewModelCurrentRoomGetValue) != (null);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(viewModelCurrentRoomNull) {
                            dirtyFlags |= 0x2200L;
                    }
                    else {
                            dirtyFlags |= 0x1100L;
                    }
                }
            }
        }

        // The offline indicator value needs an account, canStream true and no room. Example: with
        // an account present, canStream true and room null, the bits gain 0x800, 0x8000, 0x1100
        // and 0x80. Offline becomes true, online false, both mic icons false and the viewer views
        // false.
        if ((dirtyFlags & 0x3dL) != 0) {

            if (viewModelCurrentAccountNullViewModelCanStreamGetValue) {
                // read (viewModel.currentRoom.getValue()) == (null)
                viewModelIsMicMutedGetValue = viewModelIsMicMutedViewModelCurrentRoomNullJavaLangObjectNull;
            }
        }

        // The online indicator value is canStream and a room present; it stays false whenever
        // canStream is false.
        if ((dirtyFlags & 0x39L) != 0) {

            if (viewModelCanStream_1) {
                // read (viewModel.currentRoom.getValue()) != (null)
                viewModelCanStreamViewModelCurrentRoomNull = viewModelCurrentRoomNull;
            }
        }

        // The mute LiveData is read and observed only when a room is present.
        if ((dirtyFlags & 0x2200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMicMuted
                        viewModelIsMicMuted_1 = viewModel.isMicMuted();
                    }
                    // Slot 1 follows the LiveData currently returned by isMicMuted(), so mute
                    // changes arrive as bit 0x2.
                    updateLiveDataRegistration(1, viewModelIsMicMuted_1);


                    if (viewModelIsMicMuted_1 != null) {
                        // read viewModel.isMicMuted.getValue()
                        viewModelIsMicMutedGetValue_1 = viewModelIsMicMuted_1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMicMuted.getValue())
                    viewModelIsMicMutedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMicMutedGetValue_1);
            if ((dirtyFlags & 0x200L) != 0) {
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMicMuted.getValue())
                    viewModelIsMicMuted = !viewModelIsMicMutedBoolean;
            }
        }

        // With no room, both mic values stay false. With a room, exactly one of muted and unmuted
        // is true.
        if ((dirtyFlags & 0x3aL) != 0) {

                if (viewModelCurrentRoomNull) {
                    viewModelCurrentRoomNullViewModelIsMicMuted = viewModelIsMicMutedBoolean;
                    viewModelCurrentRoomNullViewModelIsMicMutedNot = viewModelIsMicMuted;
                }
        }
        // The same listener instance goes to all four clickable views, so onButtonClick receives
        // the clicked view and can tell them apart.
        if ((dirtyFlags & 0x30L) != 0) {

            this.micMuted.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.micUnMuted.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.streamOfflineIndicator.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
            this.streamOnlineIndicator.setOnClickListener(viewModelOnButtonClickAndroidViewViewOnClickListener);
        }
        // The mic icon values are pushed only when the mute state, the room or the view model
        // changed, or on a full rebind.
        if ((dirtyFlags & 0x3aL) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.micMuted, viewModelCurrentRoomNullViewModelIsMicMuted);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.micUnMuted, viewModelCurrentRoomNullViewModelIsMicMutedNot);
        }
        // The offline indicator is refreshed under the same 0x3d mask that its account, canStream
        // and room inputs were computed under.
        if ((dirtyFlags & 0x3dL) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.streamOfflineIndicator, viewModelIsMicMutedGetValue);
        }
        // The online indicator is refreshed under 0x39, the mask of its canStream and room inputs.
        if ((dirtyFlags & 0x39L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.streamOnlineIndicator, viewModelCanStreamViewModelCurrentRoomNull);
        }
        // The viewer count and viewer indicator share the room-presence value, so both are driven
        // together from the room and view-model bits.
        if ((dirtyFlags & 0x38L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.streamViewerCount, viewModelCurrentRoomNull);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.streamViewerIndicator, viewModelCurrentRoomNull);
        }
    }
    /**
     * A reusable click listener that forwards clicks to whichever PilotViewModel was last passed
     * to setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.pilot.PilotViewModel value;
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.pilot.PilotViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller set a null listener instead of
            // one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue having stored a non-null view model; the null return in setValue
            // keeps a listener without one from being installed.
            this.value.onButtonClick(arg0);
        }
    }
}
