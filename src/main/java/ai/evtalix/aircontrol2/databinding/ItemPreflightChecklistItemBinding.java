/*
 * Binds the item_preflight_checklist_item layout: a ConstraintLayout root holding a
 * MaterialCheckBox, a nested ConstraintLayout and a title text. bind looks up checkItem,
 * checkboxHolder and title by id and takes checklistContainer from the root itself, so rootView
 * and checklistContainer refer to the same object. inflate never attaches during inflation; it
 * adds the root to parent afterwards only when asked.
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

public final class ItemPreflightChecklistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkItem;

  @NonNull
  public final ConstraintLayout checkboxHolder;

  /**
   * The root view rather than a child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout checklistContainer;

  @NonNull
  public final TextView title;

  /**
   * Private; reached only from bind, which passes the root twice, as rootView and as
   * checklistContainer.
   */
  private ItemPreflightChecklistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkItem, @NonNull ConstraintLayout checkboxHolder,
      @NonNull ConstraintLayout checklistContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.checkboxHolder = checkboxHolder;
    this.checklistContainer = checklistContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreflightChecklistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreflightChecklistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params only; attaching is left to the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preflight_checklist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreflightChecklistItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkItem;
      // findChildViewById searches beneath the root's children and returns null on no match; it
      // never matches the root itself.
      MaterialCheckBox checkItem = ViewBindings.findChildViewById(rootView, id);
      if (checkItem == null) {
        break missingId;
      }

      id = R.id.checkboxHolder;
      ConstraintLayout checkboxHolder = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHolder == null) {
        break missingId;
      }

      // Obtained by cast rather than lookup, so it has no id check and cannot raise the
      // missing-view error; a non-ConstraintLayout root throws ClassCastException instead.
      ConstraintLayout checklistContainer = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and checklistContainer.
      return new ItemPreflightChecklistItemBinding((ConstraintLayout) rootView, checkItem,
          checkboxHolder, checklistContainer, title);
    }
    // id still holds the lookup that broke out. For example, a missing title leaves id at
    // R.id.title, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
