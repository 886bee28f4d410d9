/*
 * Concrete binding for item_advisory. It maps the card root and ten child views into fixed slots
 * and passes them to the abstract parent. The ten children are located by id through
 * sViewsWithIds; the root is reached by its tag. The layout binds no variables, so executeBindings
 * has nothing to write, and the dirty flag only tracks whether a binding pass is still pending.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public class ItemAdvisoryBindingImpl extends ItemAdvisoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintView, 1);
    sViewsWithIds.put(R.id.guidelineMiddle, 2);
    sViewsWithIds.put(R.id.itemColor, 3);
    sViewsWithIds.put(R.id.itemName, 4);
    sViewsWithIds.put(R.id.itemDescription, 5);
    sViewsWithIds.put(R.id.itemDistanceIcon, 6);
    sViewsWithIds.put(R.id.itemDistance, 7);
    sViewsWithIds.put(R.id.itemDetails, 8);
    sViewsWithIds.put(R.id.btnMoreCollapse, 9);
    sViewsWithIds.put(R.id.btnAddtDetails, 10);
  }

  private long mDirtyFlags = -1;

  public ItemAdvisoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 is the root plus ten child slots. A larger slot number in the table would fall outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ItemAdvisoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go to the parent in its parameter order. For example, btnAddtDetails sits in slot 10
    // but is the second argument after the card in slot 0.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (MaterialButton) bindings[10]
        , (MaterialButton) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[2]
        , (View) bindings[3]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[7]
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        );
    // Only the root card is cleared and then tagged with this binding. The other views were found
    // by id, not by tag.
    this.advisoryCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables there is a single flag bit. It makes hasPendingBindings report true
        // until the next binding pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True only between an invalidateAll and the binding pass that clears the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no bound expressions; only the dirty flags are cleared.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
