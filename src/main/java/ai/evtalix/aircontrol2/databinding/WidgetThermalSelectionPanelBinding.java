/*
 * Connects the thermal palette panel layout to code. inflate places the layout's views directly
 * inside a caller-supplied parent. bind then finds the palette_list recycler view under that
 * parent. The parent becomes the binding's root, so getRoot hands back the caller's own view
 * group, not a newly inflated one.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.core.ui.component.UXRecyclerView;

public final class WidgetThermalSelectionPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UXRecyclerView paletteList;

  private WidgetThermalSelectionPanelBinding(@NonNull View rootView,
      @NonNull UXRecyclerView paletteList) {
    this.rootView = rootView;
    this.paletteList = paletteList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the three-argument inflate pattern, there is no attach flag here. A non-null root makes
   * LayoutInflater.inflate attach the new views to it, and bind(parent) then searches that same
   * parent. That is why a null parent is rejected up front.
   */
  @NonNull
  public static WidgetThermalSelectionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
        inflater.inflate(R.layout.widget_thermal_selection_panel, parent);
    return bind(parent);
  }

  /**
   * Works on any view whose subtree holds a UXRecyclerView with id palette_list. The given view is
   * kept as the root unchanged, with no cast, so it may be any View type.
   */
  @NonNull
  public static WidgetThermalSelectionPanelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
      id = R.id.palette_list;
      UXRecyclerView paletteList = ViewBindings.findChildViewById(rootView, id);
      if (paletteList == null) {
        break missingId;
      }

      return new WidgetThermalSelectionPanelBinding(rootView, paletteList);
    }
    // Reached only after a failed lookup. getResourceName turns the numeric id into its resource
    // name, so the exception message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
