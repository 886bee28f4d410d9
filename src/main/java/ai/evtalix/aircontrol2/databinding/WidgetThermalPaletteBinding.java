/*
 * Wraps the widget_thermal_palette layout: a LinearLayout root with one required RecyclerView,
 * looked up by id. inflate creates the tree and hands it to bind. bind throws if the RecyclerView
 * is absent and otherwise returns the binding holding both references.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetThermalPaletteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView paletteOptionsRecycler;

  private WidgetThermalPaletteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView paletteOptionsRecycler) {
    this.rootView = rootView;
    this.paletteOptionsRecycler = paletteOptionsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalPaletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalPaletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for it. Attaching happens
    // afterwards and only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_thermal_palette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalPaletteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The constant mirrors the view's android:id, which is camel-cased here, so renaming that id
      // in the layout changes this constant's name.
      id = R.id.paletteOptionsRecycler;
      RecyclerView paletteOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paletteOptionsRecycler == null) {
        break missingId;
      }

      // The root cast happens only after the RecyclerView is found.
      return new WidgetThermalPaletteBinding((LinearLayout) rootView, paletteOptionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
