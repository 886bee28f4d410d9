/*
 * Wraps the grid_overlay_widget layout, a ConstraintLayout root with no child views exposed as
 * fields. inflate builds the tree and calls bind, which checks the root for null and casts it.
 * getRoot is the only way to reach any view.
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

public final class GridOverlayWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GridOverlayWidgetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridOverlayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridOverlayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_overlay_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridOverlayWidgetBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" and not later inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only requirement on the layout is that its root is a ConstraintLayout; otherwise the
    // cast throws ClassCastException.
    return new GridOverlayWidgetBinding((ConstraintLayout) rootView);
  }
}
