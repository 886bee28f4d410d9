/*
 * Data binding for one authorization timeline row. The constructor fetches nine views from the
 * inflated layout by position, clears the tag on each, stores this binding on the root and
 * schedules a first pass. The one variable, the detail view model, is accepted through setVariable
 * or its setter and only stored. It sets no dirty bit, so executeBindings, which only clears the
 * flag, writes nothing to the views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.BR;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel;
import ai.evtalix.aircontrol2.ui.widgets.DividerView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One authorization timeline row. The view model variable is held; no expression reads it.
 */
@SuppressWarnings("unchecked")
public class ItemTimelineAuthorizationBindingImpl extends ItemTimelineAuthorizationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With no id map, mapBindings locates views by the binding tags the layout assigns. That is
    // why the constructor clears the tag on every view it receives.
    sViewsWithIds = null;
  }

  public ItemTimelineAuthorizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must be large enough for every index the constructor reads; the highest one read
    // is 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemTimelineAuthorizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Casts follow the base constructor's parameter order, not index order. For example, the first
    // argument is slot 5 and the ConstraintLayout in slot 0 comes eighth.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (DividerView) bindings[4]
        , (DividerView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[1]
        );
    this.itemDateTime.setTag(null);
    this.itemEllipse.setTag(null);
    this.itemMessage.setTag(null);
    this.itemSubTitle.setTag(null);
    this.itemTitle.setTag(null);
    this.lineBottom.setTag(null);
    this.lineTop.setTag(null);
    // this.root is the ConstraintLayout field taken from slot 0, not the constructor's root
    // parameter, which setRootTag receives next.
    this.root.setTag(null);
    this.transactionCard.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the value used here for a full rebind; hasPendingBindings treats any nonzero value
      // as pending.
      mDirtyFlags = 0x2L;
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
    // Only the view-model id is accepted. A value of another type fails the cast with
    // ClassCastException, and any other id returns false.
    if (BR.authDetailViewModel == variableId) {
      setAuthDetailViewModel((AuthDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAuthDetailViewModel(@Nullable AuthDetailViewModel AuthDetailViewModel) {
    // Only replaces the reference, null included. No dirty bit is set and no rebind is requested,
    // so hasPendingBindings is unaffected by this call.
    this.mAuthDetailViewModel = AuthDetailViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass, since no expression reads the stored view model.
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set at first, so the binding counts as pending until the constructor's invalidateAll
   * narrows the flag to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
