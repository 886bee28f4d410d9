/*
 * Binds the widget_thermal_ffc layout. bind takes the root ConstraintLayout, which is also exposed
 * as ffcLayout, and looks up the ffcTitle TextView by id, throwing if it is absent. inflate only
 * creates the view tree and optionally adds it to a parent before calling bind.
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

public final class WidgetThermalFfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ffcLayout and rootView reference the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout ffcLayout;

  @NonNull
  public final TextView ffcTitle;

  private WidgetThermalFfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ffcLayout, @NonNull TextView ffcTitle) {
    this.rootView = rootView;
    this.ffcLayout = ffcLayout;
    this.ffcTitle = ffcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalFfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalFfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_thermal_ffc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalFfcBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException,
      // not the missing-view message.
      ConstraintLayout ffcLayout = (ConstraintLayout) rootView;

      id = R.id.ffc_title;
      TextView ffcTitle = ViewBindings.findChildViewById(rootView, id);
      if (ffcTitle == null) {
        break missingId;
      }

      return new WidgetThermalFfcBinding((ConstraintLayout) rootView, ffcLayout, ffcTitle);
    }
    // Here id equals R.id.ffc_title, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
