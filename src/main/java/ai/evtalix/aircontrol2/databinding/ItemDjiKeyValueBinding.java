/*
 * Holds direct references to the views of the item_dji_key_value layout: key and value texts, an
 * edit text inside a text input layout, a spinner, a switch and a chevron image. It keeps no state
 * and runs no rebinds. inflate produces the view, and bind looks up each child by id once and
 * fails at once if any is absent. The root ConstraintLayout is exposed both through getRoot and as
 * the container field.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("unused")
public final class ItemDjiKeyValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextInputEditText djiEditText;

  @NonNull
  public final AppCompatSpinner djiSpinner;

  @NonNull
  public final SwitchMaterial djiSwitch;

  @NonNull
  public final TextInputLayout djiTextLayout;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ItemDjiKeyValueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout container, @NonNull TextInputEditText djiEditText,
      @NonNull AppCompatSpinner djiSpinner, @NonNull SwitchMaterial djiSwitch,
      @NonNull TextInputLayout djiTextLayout, @NonNull TextView key, @NonNull TextView value) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.container = container;
    this.djiEditText = djiEditText;
    this.djiSpinner = djiSpinner;
    this.djiSwitch = djiSwitch;
    this.djiTextLayout = djiTextLayout;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjiKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjiKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // parameters; the view is added by hand below when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dji_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjiKeyValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chevron;
      // Children are checked in a fixed order (chevron, edit text, spinner, switch, text layout,
      // key, value), and the first one absent in that order is the one reported.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The root itself serves as container, so no lookup is needed and container and getRoot
      // return the same ConstraintLayout; the cast throws ClassCastException if the layout root is
      // of another type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dji_edit_text;
      TextInputEditText djiEditText = ViewBindings.findChildViewById(rootView, id);
      if (djiEditText == null) {
        break missingId;
      }

      id = R.id.dji_spinner;
      AppCompatSpinner djiSpinner = ViewBindings.findChildViewById(rootView, id);
      if (djiSpinner == null) {
        break missingId;
      }

      id = R.id.dji_switch;
      SwitchMaterial djiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (djiSwitch == null) {
        break missingId;
      }

      id = R.id.dji_text_layout;
      TextInputLayout djiTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (djiTextLayout == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemDjiKeyValueBinding((ConstraintLayout) rootView, chevron, container,
          djiEditText, djiSpinner, djiSwitch, djiTextLayout, key, value);
    }
    // id still holds the last id tried, which belongs to the absent view; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
