/*
 * Inflates a layout holding one required custom widget, locates the widget by id in bind, and
 * returns an unchangeable holder of the root and the widget.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.laser_module.LaserModuleWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set once in the private constructor, so a binding always refers to the
 * views it was built from.
 */
public final class FragmentDjiLaserModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LaserModuleWidget laserModuleWidget;

  private FragmentDjiLaserModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LaserModuleWidget laserModuleWidget) {
    this.rootView = rootView;
    this.laserModuleWidget = laserModuleWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiLaserModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiLaserModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true, addView then adds the
    // root as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_dji_laser_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiLaserModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.laser_module_widget;
      LaserModuleWidget laserModuleWidget = ViewBindings.findChildViewById(rootView, id);
      if (laserModuleWidget == null) {
        break missingId;
      }

      return new FragmentDjiLaserModuleBinding((ConstraintLayout) rootView, laserModuleWidget);
    }
    // Reached only through break, with id equal to the widget's id, so the message names that
    // widget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
