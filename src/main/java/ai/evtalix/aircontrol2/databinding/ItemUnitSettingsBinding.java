/*
 * View binding for a unit settings row. inflate builds the layout and passes its root to bind.
 * bind looks up the label and the dropdown by id and wraps them together with the root in a holder
 * of final fields. The lookup stops at the first absent child and throws, so any binding returned
 * has both views.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the views of item_unit_settings: the group's label and the dropdown of its units.
 */
public final class ItemUnitSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final AutoCompleteTextView setting;

  private ItemUnitSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull AutoCompleteTextView setting) {
    this.rootView = rootView;
    this.label = label;
    this.setting = setting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps the row root, not the parent, as bind's
    // argument. attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.item_unit_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so after a break the message names the view that was
    // absent. For example, if the label is found but the dropdown is not, the setting id is
    // reported.
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.setting;
      AutoCompleteTextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemUnitSettingsBinding((ConstraintLayout) rootView, label, setting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent child surfaces as NullPointerException, with the resource name of the first id
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
