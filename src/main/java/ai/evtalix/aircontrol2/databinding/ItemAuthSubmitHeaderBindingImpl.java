/*
 * Copies a profile header into the views of the auth-submit header layout: full name, phone
 * number, and a part107 number and issue date that fall back to "Not Provided", with four part107
 * views whose visibility follows whether the laanc type is "laanc-107". The setter and
 * invalidateAll only record bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock and, if either low bit is set, reads the header once
 * and writes every bound view.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.EvtalixLaancProfileHeader;
import ai.evtalix.aircontrol2.util.common.adapters.BindingAdapters;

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
public class ItemAuthSubmitHeaderBindingImpl extends ItemAuthSubmitHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lblName, 7);
    sViewsWithIds.put(R.id.lblPhoneNumber, 8);
  }

  public ItemAuthSubmitHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots, one for each view the private constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemAuthSubmitHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // A local field count of 0 means no observable fields are watched, so onFieldChange always
    // returns false. Slot 0 is the root ConstraintLayout, slots 1 to 6 are the tagged views, and
    // slots 7 and 8 come from sViewsWithIds.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.lblPart107Number.setTag(null);
    this.lblPart107NumberIssuedDate.setTag(null);
    this.name.setTag(null);
    this.part107Number.setTag(null);
    this.part107NumberIssuedDate.setTag(null);
    this.phoneNumber.setTag(null);
    this.reviewHeader.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first rebind fills every bound view even if no header is ever
    // set.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means full refresh and replaces any pending bits, including the all-ones starting
      // value of the field.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from the moment a setter or invalidateAll runs until executeBindings clears the flags
      // at its start.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the evtalixLaancProfileHeader variable. Any other id returns false and leaves
    // this binding unchanged.
    if (9 == variableId) {
      setEvtalixLaancProfileHeader((EvtalixLaancProfileHeader) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvtalixLaancProfileHeader(@Nullable EvtalixLaancProfileHeader EvtalixLaancProfileHeader) {
    this.mEvtalixLaancProfileHeader = EvtalixLaancProfileHeader;
    synchronized(this) {
      // Bit 0x1 marks the header as changed; the OR keeps a pending full refresh intact.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
      // Takes and clears the flags under the lock, so a setter that runs while views are being
      // written sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EvtalixLaancProfileHeader evtalixLaancProfileHeader = mEvtalixLaancProfileHeader;
    boolean booleanLaancTypeLaancSeparator107 = false;
    java.lang.String part107Header = null;
    java.lang.String evtalixLaancProfileHeaderLaancType = null;
    java.lang.String part107IssuedDateHeader = null;
    java.lang.String evtalixLaancProfileHeaderPart107NumberIssuedDate = null;
    java.lang.String evtalixLaancProfileHeaderPart107Number = null;
    java.lang.Boolean evtalixLaancProfileHeaderPart107NumberIssuedDateEmpty = false;
    java.lang.String evtalixLaancProfileHeaderPhoneNumber = null;
    java.lang.Boolean evtalixLaancProfileHeaderPart107NumberEqualsNull = false;
    java.lang.String evtalixLaancProfileHeaderFullName = null;

    // Mask 0x3 covers both the header-changed and full-refresh bits; with neither set, no view is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null header every read value stays null: name and phone are cleared, the issue
        // date shows "Not Provided", the part107 number is cleared and the visibility flag is
        // false.
        if (evtalixLaancProfileHeader != null) {
          // read evtalixLaancProfileHeader.phoneNumber
          evtalixLaancProfileHeaderPhoneNumber = evtalixLaancProfileHeader.getPhoneNumber();
          // read evtalixLaancProfileHeader.part107NumberIssuedDate
          evtalixLaancProfileHeaderPart107NumberIssuedDate = evtalixLaancProfileHeader.getPart107NumberIssuedDate();
          // read evtalixLaancProfileHeader.laancType
          evtalixLaancProfileHeaderLaancType = evtalixLaancProfileHeader.getLaancType();
          // read evtalixLaancProfileHeader.part107Number
          evtalixLaancProfileHeaderPart107Number = evtalixLaancProfileHeader.getPart107Number();
          // read evtalixLaancProfileHeader.fullName
          evtalixLaancProfileHeaderFullName = evtalixLaancProfileHeader.getFullName();
        }
        // read evtalixLaancProfileHeader.part107NumberIssuedDate == null
        evtalixLaancProfileHeaderPart107NumberIssuedDateEmpty = (evtalixLaancProfileHeaderPart107NumberIssuedDate) == (null);
        // read evtalixLaancProfileHeader.laancType == "laanc-107"
        booleanLaancTypeLaancSeparator107 = "laanc-107".equals(evtalixLaancProfileHeaderLaancType);
        // read evtalixLaancProfileHeader.part107Number == "null"
        evtalixLaancProfileHeaderPart107NumberEqualsNull = "null".equals(evtalixLaancProfileHeaderPart107Number);
      if((dirtyFlags & 0x3L) != 0) {
        if(evtalixLaancProfileHeaderPart107NumberIssuedDateEmpty) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(evtalixLaancProfileHeaderPart107NumberEqualsNull) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // read ((evtalixLaancProfileHeader.part107Number == "null") ? "Not Provided" : (evtalixLaancProfileHeader.part107Number))
        part107Header = ((evtalixLaancProfileHeaderPart107NumberEqualsNull) ? ("Not Provided") : (evtalixLaancProfileHeaderPart107Number));
        // read ((evtalixLaancProfileHeader.part107NumberIssuedDate == null) ? "Not Provided" : (evtalixLaancProfileHeader.part107NumberIssuedDate))
        part107IssuedDateHeader = ((evtalixLaancProfileHeaderPart107NumberIssuedDateEmpty) ? ("Not Provided") : (evtalixLaancProfileHeaderPart107NumberIssuedDate));
    }

      // Example: with laanc type "laanc-107" and part107Number equal to the text "null", all four
      // part107 views get true and the number view reads "Not Provided". Any other laanc type,
      // null included, gives false. A null issue date shows "Not Provided", but a null
      // part107Number is written as null, because only the literal text "null" is replaced.
      if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.isVisibleGone(this.lblPart107Number, booleanLaancTypeLaancSeparator107);
        BindingAdapters.isVisibleGone(this.lblPart107NumberIssuedDate, booleanLaancTypeLaancSeparator107);
        TextViewBindingAdapter.setText(this.name, evtalixLaancProfileHeaderFullName);
        TextViewBindingAdapter.setText(this.part107Number, part107Header);
        BindingAdapters.isVisibleGone(this.part107Number, booleanLaancTypeLaancSeparator107);
        TextViewBindingAdapter.setText(this.part107NumberIssuedDate, part107IssuedDateHeader);
        BindingAdapters.isVisibleGone(this.part107NumberIssuedDate, booleanLaancTypeLaancSeparator107);
        TextViewBindingAdapter.setText(this.phoneNumber, evtalixLaancProfileHeaderPhoneNumber);
      }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
