/*
 * Binds the widget_panel_thermal layout, exposing four thermal setting widgets under a
 * ConstraintLayout root as typed fields. inflate creates the tree from the layout resource,
 * optionally attaches it to a parent, and hands the root to bind. bind finds each widget by id and
 * constructs the binding only when all four exist. Otherwise it throws, naming the first missing
 * id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPanelThermalBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ffc.FFCWidget widgetThermalFfc;

  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode.ThermalModeWidget widgetThermalMode;

  /**
   * Typed as ThermalPaletteBarPanel rather than ImageView or a plain layout, so callers can use
   * its own methods without a cast.
   */
  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar.ThermalPaletteBarPanel widgetThermalPaletteBar;

  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side.ThermalSBSWidget widgetThermalSbs;

  private WidgetPanelThermalBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ffc.FFCWidget widgetThermalFfc,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode.ThermalModeWidget widgetThermalMode,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar.ThermalPaletteBarPanel widgetThermalPaletteBar,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side.ThermalSBSWidget widgetThermalSbs) {
    // Reached only through bind, after all four widgets have been checked as non-null.
    this.rootView = rootView;
    this.widgetThermalFfc = widgetThermalFfc;
    this.widgetThermalMode = widgetThermalMode;
    this.widgetThermalPaletteBar = widgetThermalPaletteBar;
    this.widgetThermalSbs = widgetThermalSbs;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetPanelThermalBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Uses a null parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetPanelThermalBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the layout root as the inflater's return value for bind. The parent,
    // when given, only informs the root's layout params until addView attaches it.
    android.view.View root = inflater.inflate(R.layout.widget_panel_thermal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetPanelThermalBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Checks run in the order ffc, mode, palette bar, sbs, so when both mode and sbs are absent,
    // the error names widget_thermal_mode.
    missingId: {
      id = R.id.widget_thermal_ffc;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ffc.FFCWidget widgetThermalFfc = ViewBindings.findChildViewById(rootView, id);
      if (widgetThermalFfc == null) {
        break missingId;
      }

      id = R.id.widget_thermal_mode;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.thermal_mode.ThermalModeWidget widgetThermalMode = ViewBindings.findChildViewById(rootView, id);
      if (widgetThermalMode == null) {
        break missingId;
      }

      id = R.id.widget_thermal_palette_bar;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_bar.ThermalPaletteBarPanel widgetThermalPaletteBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetThermalPaletteBar == null) {
        break missingId;
      }

      id = R.id.widget_thermal_sbs;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.side_by_side.ThermalSBSWidget widgetThermalSbs = ViewBindings.findChildViewById(rootView, id);
      if (widgetThermalSbs == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new WidgetPanelThermalBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          widgetThermalFfc, widgetThermalMode, widgetThermalPaletteBar, widgetThermalSbs);
    }
    // Looks up the name for whichever id the block broke on, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
