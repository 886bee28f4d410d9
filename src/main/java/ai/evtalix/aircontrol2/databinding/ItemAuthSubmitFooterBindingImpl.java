/*
 * Concrete footer binding: setEvtalixLaancFooter stores the footer, marks bit 0x1 and requests a
 * rebind, and executeBindings sets safetyJustification enabled from the footer's editable flag.
 * invalidateAll marks bit 0x2 so the first pass after construction runs even without a footer.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancFooter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemAuthSubmitFooterBindingImpl extends ItemAuthSubmitFooterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Gives indexes 2 to 4 to the three views found by id; index 0 is the root and index 1 the
    // justification field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lastSectionLabel, 2);
    sViewsWithIds.put(R.id.lastSectionTitle, 3);
    sViewsWithIds.put(R.id.justificationCount, 4);
  }

  private long mDirtyFlags = -1L;

  public ItemAuthSubmitFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, for indexes 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemAuthSubmitFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.EditText) bindings[1]
        );
    // Clears tags on the two views located without the id table, the root and the justification
    // field.
    this.reviewFooter.setTag(null);
    this.safetyJustification.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 0x2, which falls inside the 0x3 mask, so the next pass reads the footer
      // again.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 8 is the id of the evtalixLaancFooter variable. Other ids return false.
    if (8 == variableId) {
      setEvtalixLaancFooter((EvtalixLaancFooter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvtalixLaancFooter(@Nullable EvtalixLaancFooter EvtalixLaancFooter) {
    this.mEvtalixLaancFooter = EvtalixLaancFooter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on this binding hear id 8 before the rebind is scheduled.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags under the lock lets changes made during the pass set fresh
      // bits for another pass.
      mDirtyFlags = 0;
    }
    EvtalixLaancFooter evtalixLaancFooter = mEvtalixLaancFooter;
    boolean evtalixLaancFooterIsEditable = false;

    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a null footer leaves the flag false, so the field is disabled; a footer whose
      // isEditable returns true enables it.
      if (evtalixLaancFooter != null) {
        // read evtalixLaancFooter.editable
        evtalixLaancFooterIsEditable = evtalixLaancFooter.isEditable();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.safetyJustification.setEnabled(evtalixLaancFooterIsEditable);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed. A change to editable inside the same footer object does not rebind;
    // call setEvtalixLaancFooter again.
    return false;
  }
}
