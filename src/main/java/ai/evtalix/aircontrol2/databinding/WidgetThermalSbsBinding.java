/*
 * Binds the widget_thermal_sbs layout. The ConstraintLayout root is exposed both through getRoot
 * and as sbsLayout, and bind requires a single sbsTitle TextView found by id. inflate builds the
 * tree, attaches it to parent only on request, and then calls bind.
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

public final class WidgetThermalSbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout sbsLayout;

  @NonNull
  public final TextView sbsTitle;

  private WidgetThermalSbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout sbsLayout, @NonNull TextView sbsTitle) {
    this.rootView = rootView;
    this.sbsLayout = sbsLayout;
    this.sbsTitle = sbsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalSbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalSbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflation from attaching. The following addView does the attaching
    // instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_thermal_sbs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalSbsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before the title
      // lookup.
      ConstraintLayout sbsLayout = (ConstraintLayout) rootView;

      id = R.id.sbs_title;
      TextView sbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (sbsTitle == null) {
        break missingId;
      }

      return new WidgetThermalSbsBinding((ConstraintLayout) rootView, sbsLayout, sbsTitle);
    }
    // Only sbs_title can lead here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
