/*
 * Wraps the views of the widget_palette_bar_panel layout in one object, so callers reach each
 * child through a typed field instead of repeated lookups. The inflate overloads build the view
 * tree from the layout resource, optionally add it to a parent, and pass the root to bind. bind
 * looks up each of the twelve children by id under that root and stops at the first one it cannot
 * find. If all are found, it passes them, with the root cast to ConstraintLayout, to the private
 * constructor. Each instance only holds references to the views it was built from and shares no
 * state with other instances.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPaletteBarPanelBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot reach the root under a second
   * name.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView decreaseLowerTempImg;

  @androidx.annotation.NonNull
  public final android.widget.ImageView decreaseUpperTempImg;

  @androidx.annotation.NonNull
  public final android.widget.ImageView increaseLowerTempImg;

  @androidx.annotation.NonNull
  public final android.widget.ImageView increaseUpperTempImg;

  /**
   * Both seekbars share the PaletteRangeSeekbar type, so only their ids, seekbar_isotherm and
   * seekbar_non_isotherm, tell them apart during lookup.
   */
  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarIsotherm;

  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarNonIsotherm;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout thermalControlsLayout;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout thermalSensitivityLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView zoomInImg;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView zoomInLayout;

  @androidx.annotation.NonNull
  public final android.widget.ImageView zoomOutImg;

  @androidx.annotation.NonNull
  public final androidx.cardview.widget.CardView zoomOutLayout;

  private WidgetPaletteBarPanelBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView decreaseLowerTempImg,
      @androidx.annotation.NonNull android.widget.ImageView decreaseUpperTempImg,
      @androidx.annotation.NonNull android.widget.ImageView increaseLowerTempImg,
      @androidx.annotation.NonNull android.widget.ImageView increaseUpperTempImg,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarIsotherm,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarNonIsotherm,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout thermalControlsLayout,
      @androidx.annotation.NonNull android.widget.LinearLayout thermalSensitivityLayout,
      @androidx.annotation.NonNull android.widget.ImageView zoomInImg,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView zoomInLayout,
      @androidx.annotation.NonNull android.widget.ImageView zoomOutImg,
      @androidx.annotation.NonNull androidx.cardview.widget.CardView zoomOutLayout) {
    // Reachable only from bind, which has already checked that every child argument is non-null.
    // The fields are final, so a binding always points at the same views for its whole life.
    this.rootView = rootView;
    this.decreaseLowerTempImg = decreaseLowerTempImg;
    this.decreaseUpperTempImg = decreaseUpperTempImg;
    this.increaseLowerTempImg = increaseLowerTempImg;
    this.increaseUpperTempImg = increaseUpperTempImg;
    this.seekbarIsotherm = seekbarIsotherm;
    this.seekbarNonIsotherm = seekbarNonIsotherm;
    this.thermalControlsLayout = thermalControlsLayout;
    this.thermalSensitivityLayout = thermalSensitivityLayout;
    this.zoomInImg = zoomInImg;
    this.zoomInLayout = zoomInLayout;
    this.zoomOutImg = zoomOutImg;
    this.zoomOutLayout = zoomOutLayout;
  }

  /**
   * Returns the exact view that bind received. When inflate ran with attachToParent false, this is
   * the view the caller must place into a hierarchy itself.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout params are resolved without a parent and
   * the view comes back detached.
   */
  @androidx.annotation.NonNull
  public static WidgetPaletteBarPanelBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetPaletteBarPanelBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // rather than the layout root that bind needs. The parent is still passed so the root's layout
    // params match the parent's type.
    android.view.View root = inflater.inflate(R.layout.widget_palette_bar_panel, parent, false);
    // With attachToParent true the parent must be non-null despite its Nullable annotation, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so only the first missing view is reported even when several are
   * absent. The final cast throws ClassCastException if rootView is not a ConstraintLayout.
   */
  @androidx.annotation.NonNull
  public static WidgetPaletteBarPanelBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A failed lookup breaks out with id still holding the id it was searching for. Success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.decrease_lower_temp_img;
      android.widget.ImageView decreaseLowerTempImg = ViewBindings.findChildViewById(rootView, id);
      if (decreaseLowerTempImg == null) {
        break missingId;
      }

      id = R.id.decrease_upper_temp_img;
      android.widget.ImageView decreaseUpperTempImg = ViewBindings.findChildViewById(rootView, id);
      if (decreaseUpperTempImg == null) {
        break missingId;
      }

      id = R.id.increase_lower_temp_img;
      android.widget.ImageView increaseLowerTempImg = ViewBindings.findChildViewById(rootView, id);
      if (increaseLowerTempImg == null) {
        break missingId;
      }

      id = R.id.increase_upper_temp_img;
      android.widget.ImageView increaseUpperTempImg = ViewBindings.findChildViewById(rootView, id);
      if (increaseUpperTempImg == null) {
        break missingId;
      }

      id = R.id.seekbar_isotherm;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarIsotherm = ViewBindings.findChildViewById(rootView, id);
      if (seekbarIsotherm == null) {
        break missingId;
      }

      id = R.id.seekbar_non_isotherm;
      ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range.PaletteRangeSeekbar seekbarNonIsotherm = ViewBindings.findChildViewById(rootView, id);
      if (seekbarNonIsotherm == null) {
        break missingId;
      }

      id = R.id.thermal_controls_layout;
      androidx.constraintlayout.widget.ConstraintLayout thermalControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermalControlsLayout == null) {
        break missingId;
      }

      id = R.id.thermal_sensitivity_layout;
      android.widget.LinearLayout thermalSensitivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (thermalSensitivityLayout == null) {
        break missingId;
      }

      id = R.id.zoom_in_img;
      android.widget.ImageView zoomInImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomInImg == null) {
        break missingId;
      }

      id = R.id.zoom_in_layout;
      androidx.cardview.widget.CardView zoomInLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomInLayout == null) {
        break missingId;
      }

      id = R.id.zoom_out_img;
      android.widget.ImageView zoomOutImg = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutImg == null) {
        break missingId;
      }

      id = R.id.zoom_out_layout;
      androidx.cardview.widget.CardView zoomOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutLayout == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, since it is the view passed in and not one of
      // its children.
      return new WidgetPaletteBarPanelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          decreaseLowerTempImg, decreaseUpperTempImg, increaseLowerTempImg, increaseUpperTempImg,
          seekbarIsotherm, seekbarNonIsotherm, thermalControlsLayout, thermalSensitivityLayout,
          zoomInImg, zoomInLayout, zoomOutImg, zoomOutLayout);
    }
    // Turns the numeric id into its full resource name. For example, a break at zoom_in_img yields
    // a message ending in the form package:id/zoom_in_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
