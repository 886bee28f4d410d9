/*
 * Holds typed references to the views of one checklist selection row: a check box, two text views
 * and two constraint layouts. Callers either inflate the row layout through an inflate overload,
 * which passes the new root to bind, or hand an existing root to bind directly. Bind resolves each
 * required child in a fixed order and throws on the first one absent, so a returned instance has
 * no null view fields.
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

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemPreflightChecklistSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkItem;

  @NonNull
  public final TextView details;

  /**
   * Same object as rootView; bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout selectionContainer;

  @NonNull
  public final ConstraintLayout selectionItemHolder;

  @NonNull
  public final TextView title;

  private ItemPreflightChecklistSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkItem, @NonNull TextView details,
      @NonNull ConstraintLayout selectionContainer,
      @NonNull ConstraintLayout selectionItemHolder, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.details = details;
    this.selectionContainer = selectionContainer;
    this.selectionItemHolder = selectionItemHolder;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreflightChecklistSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreflightChecklistSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that this call returns the row root rather than
    // parent; parent is still passed so its layout parameters apply.
    View root = inflater.inflate(R.layout.item_preflight_checklist_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreflightChecklistSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought.
    missingId: {
      id = R.id.checkItem;
      MaterialCheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      ConstraintLayout selectionContainer = (ConstraintLayout) rootView;

      id = R.id.selectionItemHolder;
      ConstraintLayout selectionItemHolder = ViewBindings.findChildViewById(rootView, id);
      if (selectionItemHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemPreflightChecklistSelectionItemBinding((ConstraintLayout) rootView, checkItem,
          details, selectionContainer, selectionItemHolder, title);
    }
    // For example, if checkItem is found but details is not, id equals R.id.details and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
