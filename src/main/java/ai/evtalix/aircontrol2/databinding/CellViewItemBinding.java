/*
 * Wraps the cell_view_item layout, whose ConstraintLayout root holds one TextView. bind finds that
 * TextView among the root's children and throws NullPointerException with its resource name when
 * it is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellViewItem;

  private CellViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cellViewItem) {
    this.rootView = rootView;
    this.cellViewItem = cellViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards returns the layout root itself; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is looked up among the root's children.
      TextView cellViewItem = ViewBindings.findChildViewById(rootView, R.id.cell_view_item);
      if (cellViewItem == null) {
        // id is assigned only on failure, since there is a single view to report.
        id = R.id.cell_view_item;
        break missingId;
      }
      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new CellViewItemBinding((ConstraintLayout) rootView, cellViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
