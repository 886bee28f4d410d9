/*
 * Binds the widget_item_thermal_palette layout, a ConstraintLayout root with a paletteText
 * TextView. inflate creates the view and passes the root to bind. bind finds paletteText by id or
 * throws a NullPointerException with its resource name, and reuses the root as
 * thermalPaletteFormatContainer.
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

public final class WidgetItemThermalPaletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paletteText;

  /**
   * Refers to the root view, not a child; bind fills it with the cast root.
   */
  @NonNull
  public final ConstraintLayout thermalPaletteFormatContainer;

  private WidgetItemThermalPaletteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paletteText, @NonNull ConstraintLayout thermalPaletteFormatContainer) {
    this.rootView = rootView;
    this.paletteText = paletteText;
    this.thermalPaletteFormatContainer = thermalPaletteFormatContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemThermalPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemThermalPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added
    // afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.widget_item_thermal_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemThermalPaletteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paletteText;
      TextView paletteText = ViewBindings.findChildViewById(rootView, id);
      if (paletteText == null) {
        break missingId;
      }

      // Taken from the root by cast after paletteText is found, so a root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout thermalPaletteFormatContainer = (ConstraintLayout) rootView;

      return new WidgetItemThermalPaletteBinding((ConstraintLayout) rootView, paletteText,
          thermalPaletteFormatContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
