/*
 * Writes a section's title and body into two text views whenever the section is set or the binding
 * is invalidated. Both paths set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock and, if either bit is present, reads the section once
 * and sets both texts.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancSection;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ItemAuthSubmitSectionBindingImpl extends ItemAuthSubmitSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id alone, so mapBindings fills all three slots from the layout's
    // binding tags.
    sViewsWithIds = null;
  }

  public ItemAuthSubmitSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAuthSubmitSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 0 is the outer ConstraintLayout, slot 1 the title and slot 2 the body; a local field
    // count of 0 means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.root.setTag(null);
    this.sectionBody.setTag(null);
    this.sectionTitle.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 34 is the same id that setSection reports through notifyPropertyChanged; any other id leaves
    // the binding unchanged and returns false.
    if (34 == variableId) {
      setSection((EvtalixLaancSection) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSection(@Nullable EvtalixLaancSection EvtalixLaancSection) {
    this.mSection = EvtalixLaancSection;
    synchronized(this) {
      // Bit 0x1 marks the section as changed without dropping a pending full refresh in bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvtalixLaancSection section = mSection;
    java.lang.String sectionBody = null;
    java.lang.String sectionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null section leaves both strings null, so both text views are cleared.
        if (section != null) {
          // read section.body
          sectionBody = section.getBody();
          // read section.title
          sectionTitle = section.getTitle();
        }
    }

      if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.sectionBody, sectionBody);
        TextViewBindingAdapter.setText(this.sectionTitle, sectionTitle);
      }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
