/*
 * Builds the binding for a term row whose three views are found by binding tags, since no id table
 * is supplied. The constructor hands the root, the section title and the body to the superclass,
 * clears their marker tags and links the root view. The dirty mask only records that a pass is
 * due.
 */
package ai.evtalix.aircontrol2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One term row. The adapter sets termBody itself, so nothing is bound here.
 */
@SuppressWarnings("unchecked")
public class ItemAuthSubmitTermBindingImpl extends ItemAuthSubmitTermBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no id table, mapBindings can fill slots only from the views' binding tags.
    sViewsWithIds = null;
  }

  public ItemAuthSubmitTermBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: slot 0 is the ConstraintLayout and slots 1 and 2 are the two TextViews.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAuthSubmitTermBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // this.root is the superclass field for the ConstraintLayout, not the constructor's View
    // parameter of the same name.
    this.root.setTag(null);
    this.sectionTitle.setTag(null);
    this.termBody.setTag(null);
    setRootTag(root);
    // Schedules one pass, which only clears the mask because nothing is bound.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Accepts every id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask makes hasPendingBindings false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
