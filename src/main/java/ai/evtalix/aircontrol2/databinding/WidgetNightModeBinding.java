/*
 * Binds the widget_night_mode layout, a LinearLayout root holding three TextViews with the ids
 * auto, disabled and enabled. inflate loads the layout and hands the root to bind, which finds the
 * three views in that order. It throws naming the first one missing, or builds a binding whose
 * final fields hold them.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetNightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView auto;

  @NonNull
  public final TextView disabled;

  @NonNull
  public final TextView enabled;

  /**
   * Private; bind is the only caller, and it supplies all three text views non-null.
   */
  private WidgetNightModeBinding(@NonNull LinearLayout rootView, @NonNull TextView auto,
      @NonNull TextView disabled, @NonNull TextView enabled) {
    this.rootView = rootView;
    this.auto = auto;
    this.disabled = disabled;
    this.enabled = enabled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. When attachToParent is true, the
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_night_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNightModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw.
    missingId: {
      id = R.id.auto;
      TextView auto = ViewBindings.findChildViewById(rootView, id);
      if (auto == null) {
        break missingId;
      }

      id = R.id.disabled;
      TextView disabled = ViewBindings.findChildViewById(rootView, id);
      if (disabled == null) {
        break missingId;
      }

      id = R.id.enabled;
      TextView enabled = ViewBindings.findChildViewById(rootView, id);
      if (enabled == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all three lookups succeed, so a missing child is reported
      // before a wrongly typed root.
      return new WidgetNightModeBinding((LinearLayout) rootView, auto, disabled, enabled);
    }
    // For example, with auto and disabled found but enabled absent, id is R.id.enabled here. The
    // message ends with the full resource name of enabled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
