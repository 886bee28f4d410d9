/*
 * Binds the battery settings layout, whose only required child is a BatterySettingWidget, to a
 * typed field. The inflate overloads build the tree from R.layout.fragment_setting_battery_menu
 * and pass the root to bind. bind finds the widget by id and throws an exception naming the id
 * when it is absent.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.battery.BatterySettingWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSettingBatteryMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatterySettingWidget batterySettingWidget;

  private FragmentSettingBatteryMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatterySettingWidget batterySettingWidget) {
    this.rootView = rootView;
    this.batterySettingWidget = batterySettingWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBatteryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBatteryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the layout root, not the parent, reaches bind;
    // attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_battery_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBatteryMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on a failed lookup, with id still set to the missing view
    // for the message below.
    missingId: {
      id = R.id.battery_setting_widget;
      BatterySettingWidget batterySettingWidget = ViewBindings.findChildViewById(rootView, id);
      if (batterySettingWidget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentSettingBatteryMenuBinding((ConstraintLayout) rootView,
          batterySettingWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
