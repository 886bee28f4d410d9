/*
 * Turns a layout into an object exposing its root and one required custom widget found by id.
 * inflate creates the views and calls bind, and bind may also be called directly on a root that
 * was inflated elsewhere.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.night_mode.NightModeWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDjiNightSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NightModeWidget nightModeWidget;

  /**
   * Private; bind is its only caller and passes only non-null views.
   */
  private FragmentDjiNightSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull NightModeWidget nightModeWidget) {
    this.rootView = rootView;
    this.nightModeWidget = nightModeWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDjiNightSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDjiNightSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dji_night_scene, parent, false);
    // A true attachToParent with a null parent throws here, so pass a parent whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDjiNightSceneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.night_mode_widget;
      NightModeWidget nightModeWidget = ViewBindings.findChildViewById(rootView, id);
      if (nightModeWidget == null) {
        break missingId;
      }

      // Reached only when the widget is present; if the root is not a ConstraintLayout the cast
      // throws, and no binding is returned.
      return new FragmentDjiNightSceneBinding((ConstraintLayout) rootView, nightModeWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
