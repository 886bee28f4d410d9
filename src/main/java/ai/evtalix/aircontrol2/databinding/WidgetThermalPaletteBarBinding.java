/*
 * Binds the widget_thermal_palette_bar layout. bind looks up leftTv, palettePreview and rightTv by
 * id in that order and exposes the ConstraintLayout root both through getRoot and as
 * streamPaletteRootView. inflate builds the tree under an optional parent and hands it to bind.
 * The constructor is private, so callers can obtain a binding only through these two methods.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetThermalPaletteBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ImageView palettePreview;

  @NonNull
  public final TextView rightTv;

  /**
   * Holds the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout streamPaletteRootView;

  private WidgetThermalPaletteBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftTv, @NonNull ImageView palettePreview, @NonNull TextView rightTv,
      @NonNull ConstraintLayout streamPaletteRootView) {
    this.rootView = rootView;
    this.leftTv = leftTv;
    this.palettePreview = palettePreview;
    this.rightTv = rightTv;
    this.streamPaletteRootView = streamPaletteRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalPaletteBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalPaletteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_thermal_palette_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalPaletteBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id left at that view's id, so the shared throw below names
    // exactly the first missing child.
    missingId: {
      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.palette_preview;
      ImageView palettePreview = ViewBindings.findChildViewById(rootView, id);
      if (palettePreview == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root is cast only after the three lookups succeed. A missing child therefore takes
      // precedence over a wrong root type in what gets reported.
      ConstraintLayout streamPaletteRootView = (ConstraintLayout) rootView;

      return new WidgetThermalPaletteBarBinding((ConstraintLayout) rootView, leftTv, palettePreview,
          rightTv, streamPaletteRootView);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
