/*
 * Concrete section header binding: setSection stores an EvtalixLaancHeader, marks bit 0x1 and
 * requests a rebind, and executeBindings copies the header's header text into sectionTitle. No
 * observer slots are registered, so only a new setSection call or invalidateAll refreshes the
 * title.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancHeader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAuthSectionHeaderBindingImpl extends ItemAuthSectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new section and 0x2 a full invalidate; the 0x3 mask in executeBindings covers
   * both.
   */
  private long mDirtyFlags = -1L;

  public ItemAuthSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds two views: index 0 is the root layout and index 1 the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemAuthSectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sectionTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets exactly 0x2 so the first pass after construction writes the title even when no
      // section has been set.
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
    // Id 34 is the section variable; any other id returns false.
    if (34 == variableId) {
      setSection((EvtalixLaancHeader) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable EvtalixLaancHeader Section) {
    this.mSection = Section;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvtalixLaancHeader section = mSection;
    String sectionHeader = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // Example: a null section leaves sectionHeader null, so the title is set to null text.
      if (section != null) {
        // read section.header
        sectionHeader = section.getHeader();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.sectionTitle, sectionHeader);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every slot because the super constructor was given zero local fields.
    return false;
  }
}
