/*
 * Binds the widget_thermal_mode layout to typed views: two TextViews, a LinearLayout and a
 * CircularProgressIndicator, under a ConstraintLayout root that is also exposed as
 * modeWidgetLayout. inflate builds the tree and passes it to bind. bind performs the id lookups in
 * field order and either returns a complete binding or throws with the missing id's name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class WidgetThermalModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView modeText;

  /**
   * Same object as rootView; it is the root cast rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout modeWidgetLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView thermalModeTitle;

  private WidgetThermalModeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView modeText,
      @NonNull ConstraintLayout modeWidgetLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull LinearLayout textLayout,
      @NonNull TextView thermalModeTitle) {
    this.rootView = rootView;
    this.modeText = modeText;
    this.modeWidgetLayout = modeWidgetLayout;
    this.progressIndicator = progressIndicator;
    this.textLayout = textLayout;
    this.thermalModeTitle = thermalModeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. attachToParent triggers a separate addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.widget_thermal_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      // Unlike the other fields, this is the root cast, placed between lookups. It runs only once
      // mode_text has been found, so a missing mode_text is reported even when the root is not a
      // ConstraintLayout.
      ConstraintLayout modeWidgetLayout = (ConstraintLayout) rootView;

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.text_layout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all four children were found.
      id = R.id.thermal_mode_title;
      TextView thermalModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (thermalModeTitle == null) {
        break missingId;
      }

      return new WidgetThermalModeBinding((ConstraintLayout) rootView, modeText, modeWidgetLayout,
          progressIndicator, textLayout, thermalModeTitle);
    }
    // Suppose progress_indicator is missing. id was set to R.id.progress_indicator just before the
    // break, so that name appears in the message, and the text_layout and thermal_mode_title
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
