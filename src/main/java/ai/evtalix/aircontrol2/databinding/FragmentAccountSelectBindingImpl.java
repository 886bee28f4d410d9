/*
 * Keeps the account-selector screen in step with an AccountSelectorViewModel. The model's
 * showEmptySelector() switches between the list group (RecyclerView, logo, label) and an
 * empty-state group (image, two texts, return button), and its accountList StateFlow supplies the
 * RecyclerView items. setAccountSelectViewModel and the change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views those bits cover. Local field 0 watches the model itself and field 1
 * watches its accountList flow.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel;
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentAccountSelectBindingImpl extends FragmentAccountSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Reused across rebinds: executeBindings creates it once and repoints it at the current model
     * through setValue.
     */
    @Nullable
    private OnClickListenerImpl mOnClickListener;

    public FragmentAccountSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots mapBindings fills, matching the indices 0 to 7 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, 0 for the model and 1 for its accountList flow, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.accountSelectRecycler.setTag(null);
        this.accountSelectRoot.setTag(null);
        this.btnNoAccountReturn.setTag(null);
        this.label.setTag(null);
        this.logo.setTag(null);
        this.noAccountDescriptionText.setTag(null);
        this.noAccountImage.setTag(null);
        this.noAccountTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; because 0x4 & 0x5 and 0x4 & 0x7 are both nonzero,
                // the next executeBindings refreshes every view and re-reads the list.
                mDirtyFlags = 0x4L;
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
        // 2 is the id of this layout's model variable, the same id passed to notifyPropertyChanged
        // below; any other id returns false and changes nothing.
        if (2 == variableId) {
            setAccountSelectViewModel((AccountSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountSelectViewModel(@Nullable AccountSelectorViewModel AccountSelectViewModel) {
        // Moves local field 0 to the new model before storing it, so change callbacks from it
        // reach onFieldChange.
        updateRegistration(0, AccountSelectViewModel);
        this.mAccountSelectViewModel = AccountSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 2 changed, then schedules executeBindings
        // to apply bit 0x1.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountSelectViewModel((AccountSelectorViewModel) object, fieldId);
            case 1 :
                return onChangeAccountSelectViewModelAccountList((kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountSelectViewModel(AccountSelectorViewModel AccountSelectViewModel, int fieldId) {
        // Only fieldId 0 marks the model dirty; other field ids return false and leave the flags
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountSelectViewModelAccountList(kotlinx.coroutines.flow.StateFlow<java.util.List<ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount>> AccountSelectViewModelAccountList, int fieldId) {
        // Sets bit 0x2, and since 0x2 & 0x5 is 0, a list change alone skips the visibility block
        // and only refreshes the RecyclerView items.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving mid-rebind sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<EvtalixAccount> accountSelectViewModelAccountListGetValue = null;
        boolean accountSelectViewModelShowEmptySelector = false;
        boolean notAccountSelectViewModelShowEmptySelector = false;
        OnClickListenerImpl accountSelectViewModelOnButtonClick = null;
        AccountSelectorViewModel accountSelectViewModel = mAccountSelectViewModel;

        // 0x7 covers all three bits and 0x5 covers model or invalidate-all; e.g. flags 0x2 after a
        // list emission enter here but skip the showEmptySelector read.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model, showEmptySelector stays false, its negation becomes true and
                // the click listener stays null, so the list group gets true and the return button
                // has no handler.
                if (accountSelectViewModel != null) {
                    // read accountSelectViewModel::showEmptySelector
                    accountSelectViewModelShowEmptySelector = accountSelectViewModel.showEmptySelector();
                    if (mOnClickListener == null) {
                        mOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null model, so a listener is attached only when
                    // a model exists.
                    accountSelectViewModelOnButtonClick = mOnClickListener.setValue(accountSelectViewModel);
                }
                // read !accountSelectViewModel::showEmptySelector
                notAccountSelectViewModelShowEmptySelector = !accountSelectViewModelShowEmptySelector;
            }
            // Looked up on each pass so that swapping the model moves the registration to the new
            // model's flow.
            StateFlow<List<EvtalixAccount>> accountSelectViewModelAccountList = ((accountSelectViewModel) != null) ? (accountSelectViewModel.getAccountList()) : (null);
            // Binds local field 1 to this flow in place of any earlier one; a null flow leaves
            // field 1 unregistered.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, accountSelectViewModelAccountList);
            if (accountSelectViewModelAccountList != null) {
                // Takes the flow's current value; with no model or no flow the items stay null.
                accountSelectViewModelAccountListGetValue = accountSelectViewModelAccountList.getValue();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The list, label and logo get the negated flag while the empty-state views get the
            // flag itself, so the two groups always receive opposite values.
            BindingAdapters.isVisibleGone(this.accountSelectRecycler, notAccountSelectViewModelShowEmptySelector);
            this.btnNoAccountReturn.setOnClickListener(accountSelectViewModelOnButtonClick);
            BindingAdapters.isVisibleGone(this.btnNoAccountReturn, accountSelectViewModelShowEmptySelector);
            BindingAdapters.isVisibleGone(this.label, notAccountSelectViewModelShowEmptySelector);
            BindingAdapters.isVisibleGone(this.logo, notAccountSelectViewModelShowEmptySelector);
            BindingAdapters.isVisibleGone(this.noAccountDescriptionText, accountSelectViewModelShowEmptySelector);
            BindingAdapters.isVisibleGone(this.noAccountImage, accountSelectViewModelShowEmptySelector);
            BindingAdapters.isVisibleGone(this.noAccountTitleText, accountSelectViewModelShowEmptySelector);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so both a model swap and a list emission push the current
            // list, possibly null, to the adapter.
            BindingAdapters.items(this.accountSelectRecycler, accountSelectViewModelAccountListGetValue);
        }
    }
    /**
     * Forwards clicks to the model's onButtonClick; one instance per binding is retargeted through
     * setValue on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel value;
        public OnClickListenerImpl setValue(ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null model, so value is set whenever
            // this listener is on the button.
            this.value.onButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountSelectViewModel
        flag 1 (0x2L): accountSelectViewModel.accountList
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
