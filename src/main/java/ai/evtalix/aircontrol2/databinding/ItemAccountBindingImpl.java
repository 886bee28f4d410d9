/*
 * Concrete binding for item_account. It keeps dirty bits that record which inputs changed, and it
 * copies the account name onto the button when the binding runs. setAccount and invalidateAll set
 * bits and request a rebind. executeBindings then takes and clears the bits under a lock and
 * updates the button only when a relevant bit is set.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class ItemAccountBindingImpl extends ItemAccountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means the account changed and 0x2 means a full invalidate. The field starts at -1,
   * with all bits set, and the constructor then overwrites it through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemAccountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 2 views: index 0 is the root wrapper and index 1 is the button. The
    // private constructor reads them in that order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAccountBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // Both views are found through layout tags, which are cleared after mapping. setRootTag then
    // records this binding on the root view.
    this.accountButton.setTag(null);
    this.rootWrapper.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first binding pass sets the button text even if setAccount is
    // never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit. Because executeBindings tests against 0x3, this bit alone
        // still refreshes the text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including a leftover invalidate bit from before the
        // first pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 1 is the binding id of the "account" variable
    if (1 == variableId) {
      // The cast requires an EvtalixAccount or null; any other type throws ClassCastException.
      setAccount((EvtalixAccount) variable);
    }
    else {
      // Returning false lets the caller see that this layout has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(@Nullable EvtalixAccount Account) {
    this.mAccount = Account;
    synchronized(this) {
      // The bit is OR-ed in under the lock, so it is not lost if executeBindings is clearing flags
      // at the same moment.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the account property with the same id 1 that setVariable uses.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the flags and clears them in one locked step. A setAccount that arrives during binding
    // sets its bit again and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvtalixAccount account = mAccount;
    String accountAccountName = null;

    // Example: after setAccount alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is read.
    // A null account leaves the name null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read account.account_name
        accountAccountName = (account) != null ? account.getAccount_name() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Passes the name, null included, to TextViewBindingAdapter.setText, so clearing the
        // account also clears the button text.
        TextViewBindingAdapter.setText(this.accountButton, accountAccountName);
    }
  }
}
