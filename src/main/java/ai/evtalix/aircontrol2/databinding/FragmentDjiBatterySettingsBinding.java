/*
 * Inflates a fixed layout resource or wraps a root that is already inflated, finds the one
 * required child by id, and returns an object holding the root and that child's nested binding.
 * Both inflate overloads end in bind, which does every lookup, so a layout that lacks the child
 * fails when the object is built rather than at a later use.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDjiBatterySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemDjiSwitchBinding rthEnable;

  /**
   * Private so that instances come only from bind, which has already checked that both arguments
   * exist.
   */
  private FragmentDjiBatterySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemDjiSwitchBinding rthEnable) {
    this.rootView = rootView;
    this.rthEnable = rthEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiBatterySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiBatterySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the new root itself rather than the
    // parent, which is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_dji_battery_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiBatterySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rthEnable;
      View rthEnable = ViewBindings.findChildViewById(rootView, id);
      if (rthEnable == null) {
        break missingId;
      }
      ItemDjiSwitchBinding binding_rthEnable = ItemDjiSwitchBinding.bind(rthEnable);

      return new FragmentDjiBatterySettingsBinding((ConstraintLayout) rootView, binding_rthEnable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
