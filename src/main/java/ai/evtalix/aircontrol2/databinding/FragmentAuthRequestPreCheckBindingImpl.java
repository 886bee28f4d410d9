/*
 * Concrete binding for the pre-check layout. It maps the root, the wrapper, an inner
 * ConstraintLayout with no public field, the included loading card and the RecyclerView into a
 * five-slot array, then keeps a dirty-flag mask under the instance lock. setViewModel observes the
 * model, marks it dirty and requests a rebind. executeBindings then reads the model's
 * authorization StateFlow, observes it, and drives the inner layout's visibility flag and the
 * loading card's model. Invalidation, pending checks, the lifecycle owner and execution are
 * forwarded to the loading card so both bindings stay in step.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.BR;
import ai.evtalix.aircontrol2.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

public class FragmentAuthRequestPreCheckBindingImpl extends FragmentAuthRequestPreCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 matches the five mapped slots. setIncludes records that the view in slot 1, the
        // wrapper, contains the item_auth_result_loading include, whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"item_auth_result_loading"},
            new int[] {3},
            new int[] {R.layout.item_auth_result_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by id into slot 4, because slots 0 to 3 hold the root, the
        // wrapper, the inner layout and the include.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    public FragmentAuthRequestPreCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAuthRequestPreCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observed slots 0 to 2 for the loading card, the view model and its
        // authorization flow, matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (ai.evtalix.aircontrol2.databinding.ItemAuthResultLoadingBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.itemAuthorizationWrapper.setTag(null);
        // Registers the loading card as a contained child, so it is rebound from this binding's
        // pass through executeBindingsOn.
        setContainedBinding(this.loadingCard);
        // Slot 2 has no public field; executeBindings sets this view's visibility flag.
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the catch-all, and it falls inside both masks tested in
                // executeBindings. A full invalidation therefore recomputes visibility and
                // reassigns the loading card's model.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also covers its views.
        loadingCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading card also counts, so a caller waiting on this binding waits
        // for the child as well.
        if (loadingCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel ViewModel) {
        // Slot 1 now observes the new model in place of any previous one; passing null just clears
        // the slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under id 37 before the rebind is requested.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so lifecycle-aware observation in it follows the same
        // lifecycle as this binding.
        loadingCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingCard((ai.evtalix.aircontrol2.databinding.ItemAuthResultLoadingBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel) object, fieldId);
            case 2 :
                // Slot 2 holds the request-data StateFlow registered in executeBindings, and its
                // emissions arrive here.
                return onChangeViewModelAuthorization((kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingCard(ai.evtalix.aircontrol2.databinding.ItemAuthResultLoadingBinding LoadingCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorization(kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>> ViewModelAuthorization, int fieldId) {
        // Each whole-value emission sets flag 0x4, which falls in mask 0xe, so the next pass
        // recomputes visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change arriving during the
            // pass sets fresh flags for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAuthorizationGetValueIsEmpty = false;
        ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel viewModel = mViewModel;
        java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData> viewModelAuthorizationGetValue = null;
        boolean isVisibleInvisibleViewModelAuthorizationGetValueIsEmpty = false;
        kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData>> viewModelAuthorization = null;

        // 0xe covers flags 1 to 3: a new model, a new flow value or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.authorization
                    viewModelAuthorization = viewModel.getAuthorization();
                }
                // Re-points slot 2 at the current flow on each such pass; when the model or its
                // flow is null the slot is cleared and nothing is observed.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelAuthorization);


                // A null value counts as non-empty. With no model or no flow value the visibility
                // flag is true, with an empty list it is false, and with one or more entries it is
                // true.
                if (viewModelAuthorization != null) {
                    // read viewModel.authorization.getValue()
                    viewModelAuthorizationGetValue = viewModelAuthorization.getValue();
                }


                // read viewModel.authorization.getValue().isEmpty()
                viewModelAuthorizationGetValueIsEmpty = ((viewModelAuthorizationGetValue) != null) ? viewModelAuthorizationGetValue.isEmpty() : false;
                // read !viewModel.authorization.getValue().isEmpty()
                isVisibleInvisibleViewModelAuthorizationGetValueIsEmpty = !viewModelAuthorizationGetValueIsEmpty;
        }
        // 0xa covers only a new model or a full invalidation, so an authorization emission alone
        // does not reassign the loading card's model.
        if ((dirtyFlags & 0xaL) != 0) {

            this.loadingCard.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the computed flag to the isVisibleInvisible adapter for the inner layout.
            ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters.isVisibleInvisible(this.mboundView2, isVisibleInvisibleViewModelAuthorizationGetValueIsEmpty);
        }
        // Runs the child's pending bindings last, after it has received the current model.
        executeBindingsOn(loadingCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingCard
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.authorization
        flag 3 (0x8L): null
    flag mapping end*/
}
