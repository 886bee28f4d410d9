/*
 * Binds the widget_thermal_palette_popover layout, which has seven required children under a
 * ConstraintLayout root. The children are a ThermalSelectionPanelWidget, an IsothermRangeWidget, a
 * Switch, a SegmentedButtonGroup, a FrameLayout header and two ImageViews. inflate builds the tree
 * and passes it to bind, which looks the children up by id in a fixed order. bind returns the
 * binding only when every child is found; otherwise it throws NullPointerException naming the
 * first missing id.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.IsothermRangeWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.palette_selector_picker.ThermalSelectionPanelWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dji.v5.ux.core.ui.component.SegmentedButtonGroup;

public final class WidgetThermalPalettePopoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final Switch isothermSwitch;

  /**
   * This field holds the ThermalSelectionPanelWidget, while thermalSelectionPanel below holds an
   * IsothermRangeWidget. Each field's type, not its name, tells which widget it is.
   */
  @NonNull
  public final ThermalSelectionPanelWidget paletteSelectionPanel;

  @NonNull
  public final SegmentedButtonGroup segmentedButtonGroup;

  @NonNull
  public final ImageView streamPaletteBar;

  @NonNull
  public final ImageView streamSelection;

  @NonNull
  public final IsothermRangeWidget thermalSelectionPanel;

  private WidgetThermalPalettePopoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout header, @NonNull Switch isothermSwitch,
      @NonNull ThermalSelectionPanelWidget paletteSelectionPanel,
      @NonNull SegmentedButtonGroup segmentedButtonGroup, @NonNull ImageView streamPaletteBar,
      @NonNull ImageView streamSelection, @NonNull IsothermRangeWidget thermalSelectionPanel) {
    this.rootView = rootView;
    this.header = header;
    this.isothermSwitch = isothermSwitch;
    this.paletteSelectionPanel = paletteSelectionPanel;
    this.segmentedButtonGroup = segmentedButtonGroup;
    this.streamPaletteBar = streamPaletteBar;
    this.streamSelection = streamSelection;
    this.thermalSelectionPanel = thermalSelectionPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetThermalPalettePopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetThermalPalettePopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.widget_thermal_palette_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetThermalPalettePopoverBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null ends the block with id still set to that
    // view's id.
    missingId: {
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.isotherm_switch;
      Switch isothermSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isothermSwitch == null) {
        break missingId;
      }

      // findChildViewById takes its return type from the variable. A view with this id but another
      // class therefore fails with ClassCastException here, rather than producing the missing-view
      // message.
      id = R.id.palette_selection_panel;
      ThermalSelectionPanelWidget paletteSelectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (paletteSelectionPanel == null) {
        break missingId;
      }

      id = R.id.segmented_button_group;
      SegmentedButtonGroup segmentedButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (segmentedButtonGroup == null) {
        break missingId;
      }

      id = R.id.stream_palette_bar;
      ImageView streamPaletteBar = ViewBindings.findChildViewById(rootView, id);
      if (streamPaletteBar == null) {
        break missingId;
      }

      id = R.id.stream_selection;
      ImageView streamSelection = ViewBindings.findChildViewById(rootView, id);
      if (streamSelection == null) {
        break missingId;
      }

      id = R.id.thermal_selection_panel;
      IsothermRangeWidget thermalSelectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (thermalSelectionPanel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step, after all seven children are found.
      return new WidgetThermalPalettePopoverBinding((ConstraintLayout) rootView, header,
          isothermSwitch, paletteSelectionPanel, segmentedButtonGroup, streamPaletteBar,
          streamSelection, thermalSelectionPanel);
    }
    // If segmented_button_group is absent, id equals R.id.segmented_button_group here. The later
    // stream_palette_bar, stream_selection and thermal_selection_panel lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
