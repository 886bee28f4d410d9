/*
 * Binds the widget_panel_common_camera layout, exposing its root container and six camera
 * configuration widgets as typed fields. inflate builds the tree from the layout, optionally adds
 * it to a parent, then calls bind. bind resolves each widget by id under the root and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPanelCommonCameraBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns it from the root cast rather than
   * from a child lookup.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;

  @androidx.annotation.NonNull
  public final dji.v5.ux.visualcamera.aperture.CameraConfigApertureWidget widgetCameraConfigAperture;

  @androidx.annotation.NonNull
  public final dji.v5.ux.visualcamera.ev.CameraConfigEVWidget widgetCameraConfigEv;

  @androidx.annotation.NonNull
  public final dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget widgetCameraConfigIsoAndEi;

  @androidx.annotation.NonNull
  public final dji.v5.ux.visualcamera.shutter.CameraConfigShutterWidget widgetCameraConfigShutter;

  /**
   * Unlike the other five widgets, this storage widget's type comes from the application's own
   * package.
   */
  @androidx.annotation.NonNull
  public final ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraConfigStorageWidget widgetCameraConfigStorage;

  @androidx.annotation.NonNull
  public final dji.v5.ux.visualcamera.wb.CameraConfigWBWidget widgetCameraConfigWb;

  private WidgetPanelCommonCameraBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layoutContainer,
      @androidx.annotation.NonNull dji.v5.ux.visualcamera.aperture.CameraConfigApertureWidget widgetCameraConfigAperture,
      @androidx.annotation.NonNull dji.v5.ux.visualcamera.ev.CameraConfigEVWidget widgetCameraConfigEv,
      @androidx.annotation.NonNull dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget widgetCameraConfigIsoAndEi,
      @androidx.annotation.NonNull dji.v5.ux.visualcamera.shutter.CameraConfigShutterWidget widgetCameraConfigShutter,
      @androidx.annotation.NonNull ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraConfigStorageWidget widgetCameraConfigStorage,
      @androidx.annotation.NonNull dji.v5.ux.visualcamera.wb.CameraConfigWBWidget widgetCameraConfigWb) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.widgetCameraConfigAperture = widgetCameraConfigAperture;
    this.widgetCameraConfigEv = widgetCameraConfigEv;
    this.widgetCameraConfigIsoAndEi = widgetCameraConfigIsoAndEi;
    this.widgetCameraConfigShutter = widgetCameraConfigShutter;
    this.widgetCameraConfigStorage = widgetCameraConfigStorage;
    this.widgetCameraConfigWb = widgetCameraConfigWb;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is also the object held in layoutContainer.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static WidgetPanelCommonCameraBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static WidgetPanelCommonCameraBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done manually after inflation so the inflater returns the layout root, which
    // bind requires. A true attachToParent with a null parent fails at addView.
    android.view.View root = inflater.inflate(R.layout.widget_panel_common_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static WidgetPanelCommonCameraBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Every failed check breaks out with id set to the id just searched. Reaching the end of the
    // block returns, so the lines after it only handle a missing view.
    missingId: {
      // The cast comes before any lookup and needs no id. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, before any NullPointerException about a child.
      androidx.constraintlayout.widget.ConstraintLayout layoutContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.widget_camera_config_aperture;
      dji.v5.ux.visualcamera.aperture.CameraConfigApertureWidget widgetCameraConfigAperture = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigAperture == null) {
        break missingId;
      }

      id = R.id.widget_camera_config_ev;
      dji.v5.ux.visualcamera.ev.CameraConfigEVWidget widgetCameraConfigEv = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigEv == null) {
        break missingId;
      }

      id = R.id.widget_camera_config_iso_and_ei;
      dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget widgetCameraConfigIsoAndEi = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigIsoAndEi == null) {
        break missingId;
      }

      id = R.id.widget_camera_config_shutter;
      dji.v5.ux.visualcamera.shutter.CameraConfigShutterWidget widgetCameraConfigShutter = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigShutter == null) {
        break missingId;
      }

      id = R.id.widget_camera_config_storage;
      ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraConfigStorageWidget widgetCameraConfigStorage = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigStorage == null) {
        break missingId;
      }

      id = R.id.widget_camera_config_wb;
      dji.v5.ux.visualcamera.wb.CameraConfigWBWidget widgetCameraConfigWb = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraConfigWb == null) {
        break missingId;
      }

      return new WidgetPanelCommonCameraBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          layoutContainer, widgetCameraConfigAperture, widgetCameraConfigEv,
          widgetCameraConfigIsoAndEi, widgetCameraConfigShutter, widgetCameraConfigStorage,
          widgetCameraConfigWb);
    }
    // Converts the recorded id to its resource name for the message. For example, a missing white
    // balance widget gives a name ending in id/widget_camera_config_wb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
