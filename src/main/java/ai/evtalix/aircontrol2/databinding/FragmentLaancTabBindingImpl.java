/*
 * Binds the LAANC tab layout to a LaancViewModel, with an included auth request header binding for
 * the header. Setting the view model or an emission from its hasBack or hasNext StateFlow sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes those bits and updates
 * only the views that depend on them. Bits 0x1, 0x2, 0x4 and 0x8 match local field ids 0 to 3
 * (header, hasBack, view model, hasNext), and 0x10 stands for a full refresh. The back,
 * edit-details and next/submit buttons share one click listener that forwards to the view model's
 * onButtonClicked.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.BR;
import ai.evtalix.aircontrol2.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLaancTabBindingImpl extends FragmentLaancTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 10 binding slots; slot 1 holds the include, whose root view lands in
        // slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"auth_request_header"},
            new int[] {5},
            new int[] {R.layout.auth_request_header});
        // Views that have ids but no binding expressions go in slots 6 to 9; the constructor casts
        // them out of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.guidelineBottom, 7);
        sViewsWithIds.put(R.id.bottomShadow, 8);
        sViewsWithIds.put(R.id.dotIndicator, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnButtonClickedAndroidViewViewOnClickListener;

    public FragmentLaancTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills a 10-entry array indexed by the
        // slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLaancTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, which onFieldChange switches
        // on.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (ai.evtalix.aircontrol2.ui.widgets.DotIndicator) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[7]
            , (ai.evtalix.aircontrol2.databinding.AuthRequestHeaderBinding) bindings[5]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are not
        // left on the views.
        this.backBtn.setTag(null);
        this.editFlightDetailsBtn.setTag(null);
        // Registers the header as a child binding so that its changes and lifecycle follow this
        // one.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextSubmitBtn.setTag(null);
        setRootTag(root);
        // Forces a first full bind: every mask tested in executeBindings includes 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x10 already selects every branch.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, because executeBindings always ends by binding
        // it.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is handled; the same id is passed to notifyPropertyChanged by setViewModel,
        // and other ids return false so callers can tell the variable was not applied.
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel) {
        // Observes the view model as local field 2; passing null drops the earlier registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets only its own dirty bit, so a hasNext emission (id 3 → 0x8) refreshes only
        // the next/submit text.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ai.evtalix.aircontrol2.databinding.AuthRequestHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasBack((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelHasNext((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ai.evtalix.aircontrol2.databinding.AuthRequestHeaderBinding Header, int fieldId) {
        // Only whole-object change notifications (BR._all) mark the binding dirty; any other field
        // id returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasBack(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNext(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelHasNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives while binding
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHasNextNextSubmitBtnResourcesGetStringNextSubmitAgree_submit = null;
        ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasNext = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelHasBack = null;
        boolean viewModelInEdit = false;
        android.view.View.OnClickListener viewModelOnButtonClickedAndroidViewViewOnClickListener = null;
        boolean viewModelHasNextValue = false;
        boolean viewModelHasBackValue = false;

        // 0x1e covers every bit except 0x1, so a header-only change skips straight to
        // executeBindingsOn(header).
        if ((dirtyFlags & 0x1eL) != 0) {


            // 0x14 means the view model was replaced or everything is invalidated. With a null
            // view model the listener stays null, so the buttons lose their click handlers.
            if ((dirtyFlags & 0x14L) != 0) {
                    if (viewModel != null) {
                            // read viewModel.inEdit()
                            viewModelInEdit = viewModel.inEdit();
                            // read viewModel::onButtonClicked
                            viewModelOnButtonClickedAndroidViewViewOnClickListener = (((mViewModelOnButtonClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnButtonClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }

            if ((dirtyFlags & 0x16L) != 0) {


                // read viewModel != null ? viewModel.getHasBack() : null
                viewModelHasBack = (viewModel != null) ? viewModel.getHasBack() : null;

                // Moves the local-field-1 subscription to the current hasBack flow, so a new view
                // model's flow is observed and the old one is dropped.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelHasBack);


                // read viewModel.hasBack.value != null ? viewModel.hasBack.value : false
                viewModelHasBackValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHasBack != null) ? viewModelHasBack.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                // read viewModel != null ? viewModel.getHasNext() : null
                viewModelHasNext = (viewModel != null) ? viewModel.getHasNext() : null;

                // Same re-subscription as for hasBack, but on local field 3.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelHasNext);


                // read viewModel.hasNext.value != null ? viewModel.hasNext.value : false
                viewModelHasNextValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelHasNext != null) ? viewModelHasNext.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelHasNextValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read (viewModelHasNext) ? (nextSubmitBtn.getResources().getString(next)) : (nextSubmitBtn.getResources().getString(agree_submit))
                viewModelHasNextNextSubmitBtnResourcesGetStringNextSubmitAgree_submit = (viewModelHasNextValue) ? (nextSubmitBtn.getResources().getString(ai.evtalix.aircontrol2.R.string.next)) : (nextSubmitBtn.getResources().getString(ai.evtalix.aircontrol2.R.string.agree_submit));
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.backBtn, viewModelHasBackValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.backBtn.setOnClickListener(viewModelOnButtonClickedAndroidViewViewOnClickListener);
            this.editFlightDetailsBtn.setOnClickListener(viewModelOnButtonClickedAndroidViewViewOnClickListener);
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleGone(this.editFlightDetailsBtn, viewModelInEdit);
            // Passes the same view model (or null) down to the included header.
            this.header.setViewModel(viewModel);
            this.nextSubmitBtn.setOnClickListener(viewModelOnButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextSubmitBtn, viewModelHasNextNextSubmitBtnResourcesGetStringNextSubmitAgree_submit);
        }
        // Runs after this binding's own updates so the header reflects the view model just set.
        executeBindingsOn(header);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel value;
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.map.tabs.laanc.LaancViewModel value) {
            this.value = value;
            // Returns null for a null target, so the caller installs no listener instead of one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onButtonClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
