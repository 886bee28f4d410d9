/*
 * Binds the widget_megaphone_toggle layout, a ConstraintLayout root containing one ImageView. bind
 * finds the image, then exposes the root under a second field, so toggleRootView and getRoot()
 * return the same object.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetMegaphoneToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView megaphoneToggle;

  @NonNull
  public final ConstraintLayout toggleRootView;

  /**
   * Private; only bind creates instances, passing the cast root as both rootView and
   * toggleRootView.
   */
  private WidgetMegaphoneToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView megaphoneToggle, @NonNull ConstraintLayout toggleRootView) {
    this.rootView = rootView;
    this.megaphoneToggle = megaphoneToggle;
    this.toggleRootView = toggleRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMegaphoneToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMegaphoneToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view.
    // Adding is done below and only when requested, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_megaphone_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMegaphoneToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, the throw reports this id.
      id = R.id.megaphoneToggle;
      ImageView megaphoneToggle = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneToggle == null) {
        break missingId;
      }

      // This cast runs only after the image lookup succeeds, so a missing image is reported before
      // a wrongly typed root would surface as ClassCastException.
      ConstraintLayout toggleRootView = (ConstraintLayout) rootView;

      return new WidgetMegaphoneToggleBinding((ConstraintLayout) rootView, megaphoneToggle,
          toggleRootView);
    }
    // Reached only when megaphoneToggle is null. The exception carries the resource name rather
    // than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
