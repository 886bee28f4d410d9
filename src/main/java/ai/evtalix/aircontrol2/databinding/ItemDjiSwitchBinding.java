/*
 * Holds typed references to the title, the description and the SwitchMaterial inside the
 * item_dji_switch layout, whose root is a ConstraintLayout. Inflation goes through bind, which
 * checks the children in the order description, djiSwitch, title and stops at the first missing
 * one with an exception naming it.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemDjiSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final SwitchMaterial djiSwitch;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller and passes views it has already found, so no field is ever
   * null.
   */
  private ItemDjiSwitchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull SwitchMaterial djiSwitch, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.djiSwitch = djiSwitch;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjiSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's layout_ attributes, so the row has no
    // container-specific layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjiSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dji_switch, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; attaching happens after inflation, so the
      // inflater itself never adds the view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjiSwitchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.djiSwitch;
      SwitchMaterial djiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (djiSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view error.
      return new ItemDjiSwitchBinding((ConstraintLayout) rootView, description, djiSwitch, title);
    }
    // getResourceName turns the int id that caused the break into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
