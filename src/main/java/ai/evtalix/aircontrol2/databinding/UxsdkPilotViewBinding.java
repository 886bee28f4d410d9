/*
 * Turns an inflated pilot-screen view tree into one object whose public final fields point
 * straight at its views, so callers need no findViewById calls of their own. Both inflate
 * overloads build the tree from R.layout.uxsdk_pilot_view and pass its root to bind, which can
 * also be called directly on a tree inflated elsewhere. bind looks up 46 descendants by ID in the
 * same order as the fields and casts the root to DrawerLayout. Only then does it call the private
 * constructor, so an instance exists only when every view was found. A binding keeps no other
 * state and never queries the tree again, so a replaced layout needs a fresh bind call.
 */
package ai.evtalix.aircontrol2.databinding;

import ai.evtalix.aircontrol2.R;
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting.SettingPanelWidget;
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.TopBarPanelWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.CameraControlsWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value.CameraSetValueWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto.ExposureAutoWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.focus_mode.FocusModeWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.link_zoom.LinkZoomWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus.ManualFocusWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.toggle.MegaphoneToggleWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraVisiblePanelWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ThermalPanelWidget;
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom.ThermalZoomWidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dji.v5.ux.cameracore.widget.autoexposurelock.AutoExposureLockWidget;
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings.ExposureSettingsPanel;
import dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget;
import dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget;
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget;
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget;
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget;
import dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget;
import dji.v5.ux.core.widget.remainingflighttime.RemainingFlightTimeWidget;
import dji.v5.ux.flight.returnhome.ReturnHomeWidget;
import dji.v5.ux.flight.takeoff.TakeOffWidget;
import dji.v5.ux.gimbal.GimbalFineTuneWidget;
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget;
import dji.v5.ux.visualcamera.CameraNDVIPanelWidget;
import dji.v5.ux.visualcamera.zoom.FocalZoomWidget;

/**
 * Every one of the 47 public fields is assigned once in the constructor and never changes, so a
 * binding stays tied to the single view tree it was built from.
 */
public final class UxsdkPilotViewBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * bind fills with the very same DrawerLayout object.
   */
  @NonNull
  private final DrawerLayout rootView_;

  @NonNull
  public final ExposureAutoWidget autoExposureWidget;

  /**
   * One of several ConstraintLayout fields; because they share a type, swapping two of them in the
   * constructor call would still compile, so argument order has to be kept by hand.
   */
  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final ImageView buttonMediaLibrary;

  @NonNull
  public final CameraSetValueWidget cameraSetValueWidget;

  @NonNull
  public final FragmentContainerView cameraSettings;

  @NonNull
  public final ConstraintLayout closeCameraSettingsLayout;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView droneLocationText;

  /**
   * Nothing in this class gives this ComposeView any content; until a caller sets it, the view has
   * nothing to show.
   */
  @NonNull
  public final ComposeView flightPlanLibraryDrawerComposeView;

  @NonNull
  public final ConstraintLayout fpvHolder;

  @NonNull
  public final GridOverlayWidget gridOverlayWidget;

  @NonNull
  public final LinkZoomWidget linkZoomWidget;

  /**
   * Only the container is bound here; which fragment, if any, it holds is decided outside this
   * class.
   */
  @NonNull
  public final FragmentContainerView livestreamContainerView;

  @NonNull
  public final FragmentContainerView mainFpvCamera;

  @NonNull
  public final ManualFocusWidget manualFocusWidget;

  @NonNull
  public final SettingPanelWidget manualRightNavSetting;

  @NonNull
  public final ConstraintLayout mapConstraint;

  @NonNull
  public final MegaphoneToggleWidget megaphoneToggleWidget;

  @NonNull
  public final FragmentContainerView minimizedCameraStream;

  @NonNull
  public final ExposureSettingsPanel panelCameraControlsExposureSettings;

  @NonNull
  public final CameraNDVIPanelWidget panelNdviCamera;

  @NonNull
  public final TopBarPanelWidget panelTopBar;

  @NonNull
  public final CameraVisiblePanelWidget panelVisualCamera;

  @NonNull
  public final MaterialButton physicalSwitchButton;

  @NonNull
  public final FragmentContainerView pilotMap;

  /**
   * Same object as getRoot() returns, exposed as an ordinary field; bind gets it by casting the
   * root, because findChildViewById searches only below the view it is given and would never match
   * the root itself.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout scene;

  @NonNull
  public final FragmentContainerView secondaryFpvCamera;

  @NonNull
  public final GimbalFineTuneWidget settingMenuGimbalFineTune;

  /**
   * Typed as a plain Button, so callers get only Button methods here even if the layout uses a
   * subclass for this ID.
   */
  @NonNull
  public final Button switchButton;

  @NonNull
  public final ThermalPanelWidget thermalPanelWidget;

  @NonNull
  public final ThermalZoomWidget thermalZoom;

  @NonNull
  public final ComposeView waypointExecutionComposeView;

  @NonNull
  public final AutoExposureLockWidget widgetAutoExposureLock;

  @NonNull
  public final CameraControlsWidget widgetCameraControls;

  @NonNull
  public final FocalZoomWidget widgetFocalZoom;

  @NonNull
  public final FocusExposureSwitchWidget widgetFocusExposureSwitch;

  @NonNull
  public final FocusModeWidget widgetFocusMode;

  @NonNull
  public final PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget;

  @NonNull
  public final FPVInteractionWidget widgetFpvInteraction;

  @NonNull
  public final HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator;

  @NonNull
  public final LensControlWidget widgetLensControl;

  @NonNull
  public final SystemStatusListPanelWidget widgetPanelSystemStatusList;

  @NonNull
  public final RemainingFlightTimeWidget widgetRemainingFlightTime;

  @NonNull
  public final ReturnHomeWidget widgetReturnToHome;

  @NonNull
  public final SimulatorControlWidget widgetSimulatorControl;

  @NonNull
  public final TakeOffWidget widgetTakeOff;

  /**
   * Private, so bind is the only way to obtain an instance; it stores its arguments and checks
   * nothing, relying on bind to have rejected every null view beforehand.
   */
  private UxsdkPilotViewBinding(@NonNull DrawerLayout rootView_,
      @NonNull ExposureAutoWidget autoExposureWidget,
      @NonNull ConstraintLayout backgroundLayout, @NonNull ImageView buttonMediaLibrary,
      @NonNull CameraSetValueWidget cameraSetValueWidget,
      @NonNull FragmentContainerView cameraSettings,
      @NonNull ConstraintLayout closeCameraSettingsLayout, @NonNull MaterialButton doneButton,
      @NonNull TextView droneLocationText, @NonNull ComposeView flightPlanLibraryDrawerComposeView,
      @NonNull ConstraintLayout fpvHolder, @NonNull GridOverlayWidget gridOverlayWidget,
      @NonNull LinkZoomWidget linkZoomWidget,
      @NonNull FragmentContainerView livestreamContainerView,
      @NonNull FragmentContainerView mainFpvCamera, @NonNull ManualFocusWidget manualFocusWidget,
      @NonNull SettingPanelWidget manualRightNavSetting, @NonNull ConstraintLayout mapConstraint,
      @NonNull MegaphoneToggleWidget megaphoneToggleWidget,
      @NonNull FragmentContainerView minimizedCameraStream,
      @NonNull ExposureSettingsPanel panelCameraControlsExposureSettings,
      @NonNull CameraNDVIPanelWidget panelNdviCamera, @NonNull TopBarPanelWidget panelTopBar,
      @NonNull CameraVisiblePanelWidget panelVisualCamera,
      @NonNull MaterialButton physicalSwitchButton, @NonNull FragmentContainerView pilotMap,
      @NonNull DrawerLayout rootView, @NonNull ConstraintLayout scene,
      @NonNull FragmentContainerView secondaryFpvCamera,
      @NonNull GimbalFineTuneWidget settingMenuGimbalFineTune, @NonNull Button switchButton,
      @NonNull ThermalPanelWidget thermalPanelWidget, @NonNull ThermalZoomWidget thermalZoom,
      @NonNull ComposeView waypointExecutionComposeView,
      @NonNull AutoExposureLockWidget widgetAutoExposureLock,
      @NonNull CameraControlsWidget widgetCameraControls,
      @NonNull FocalZoomWidget widgetFocalZoom,
      @NonNull FocusExposureSwitchWidget widgetFocusExposureSwitch,
      @NonNull FocusModeWidget widgetFocusMode,
      @NonNull PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget,
      @NonNull FPVInteractionWidget widgetFpvInteraction,
      @NonNull HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator,
      @NonNull LensControlWidget widgetLensControl,
      @NonNull SystemStatusListPanelWidget widgetPanelSystemStatusList,
      @NonNull RemainingFlightTimeWidget widgetRemainingFlightTime,
      @NonNull ReturnHomeWidget widgetReturnToHome,
      @NonNull SimulatorControlWidget widgetSimulatorControl, @NonNull TakeOffWidget widgetTakeOff) {
    // bind passes the same DrawerLayout for rootView_ and for rootView, once through a cast in the
    // call and once through its local rootView2.
    this.rootView_ = rootView_;
    this.autoExposureWidget = autoExposureWidget;
    this.backgroundLayout = backgroundLayout;
    this.buttonMediaLibrary = buttonMediaLibrary;
    this.cameraSetValueWidget = cameraSetValueWidget;
    this.cameraSettings = cameraSettings;
    this.closeCameraSettingsLayout = closeCameraSettingsLayout;
    this.doneButton = doneButton;
    this.droneLocationText = droneLocationText;
    this.flightPlanLibraryDrawerComposeView = flightPlanLibraryDrawerComposeView;
    this.fpvHolder = fpvHolder;
    this.gridOverlayWidget = gridOverlayWidget;
    this.linkZoomWidget = linkZoomWidget;
    this.livestreamContainerView = livestreamContainerView;
    this.mainFpvCamera = mainFpvCamera;
    this.manualFocusWidget = manualFocusWidget;
    this.manualRightNavSetting = manualRightNavSetting;
    this.mapConstraint = mapConstraint;
    this.megaphoneToggleWidget = megaphoneToggleWidget;
    this.minimizedCameraStream = minimizedCameraStream;
    this.panelCameraControlsExposureSettings = panelCameraControlsExposureSettings;
    this.panelNdviCamera = panelNdviCamera;
    this.panelTopBar = panelTopBar;
    this.panelVisualCamera = panelVisualCamera;
    this.physicalSwitchButton = physicalSwitchButton;
    this.pilotMap = pilotMap;
    this.rootView = rootView;
    this.scene = scene;
    this.secondaryFpvCamera = secondaryFpvCamera;
    this.settingMenuGimbalFineTune = settingMenuGimbalFineTune;
    this.switchButton = switchButton;
    this.thermalPanelWidget = thermalPanelWidget;
    this.thermalZoom = thermalZoom;
    this.waypointExecutionComposeView = waypointExecutionComposeView;
    this.widgetAutoExposureLock = widgetAutoExposureLock;
    this.widgetCameraControls = widgetCameraControls;
    this.widgetFocalZoom = widgetFocalZoom;
    this.widgetFocusExposureSwitch = widgetFocusExposureSwitch;
    this.widgetFocusMode = widgetFocusMode;
    this.widgetFpvFlightDisplayWidget = widgetFpvFlightDisplayWidget;
    this.widgetFpvInteraction = widgetFpvInteraction;
    this.widgetHorizontalSituationIndicator = widgetHorizontalSituationIndicator;
    this.widgetLensControl = widgetLensControl;
    this.widgetPanelSystemStatusList = widgetPanelSystemStatusList;
    this.widgetRemainingFlightTime = widgetRemainingFlightTime;
    this.widgetReturnToHome = widgetReturnToHome;
    this.widgetSimulatorControl = widgetSimulatorControl;
    this.widgetTakeOff = widgetTakeOff;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower DrawerLayout return type, which Java allows
   * for an overriding method, so callers need no cast to use drawer methods.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the stored root without touching the tree, so repeated calls are cheap and always
    // yield the same object.
    return rootView_;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent, LayoutInflater ignores the
   * layout params of the XML root, so use the three-argument form when the container is known.
   */
  @NonNull
  public static UxsdkPilotViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still supplies layout params to the inflated root even when attachToParent
   * is false.
   */
  @NonNull
  public static UxsdkPilotViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, because LayoutInflater with attach true
    // would return the parent instead of the inflated root that bind expects.
    View root = inflater.inflate(R.layout.uxsdk_pilot_view, parent, false);
    // Passing true with a null parent ends in a NullPointerException at addView, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, bind runs after addView, so if a required view is missing the root is
    // already in the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Takes a tree already inflated from this layout and returns only a complete binding. A missing
   * ID throws NullPointerException, and a root that is not a DrawerLayout throws
   * ClassCastException. A found view of the wrong class also throws ClassCastException at its
   * assignment, because the generic findChildViewById result is cast to the declared local type
   * there.
   */
  @NonNull
  public static UxsdkPilotViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first one that is missing
    // leaves the block with its ID so it can be reported.
    int id;
    // id is assigned before each lookup and not changed before a break, so at the error code after
    // the block it holds exactly the failing ID; moving an assignment below its lookup would
    // report the previous view's ID instead.
    missingId: {
      // Lookups run in field order, which also decides what is reported: if both thermal_zoom and
      // widget_take_off were absent, the message would name only thermal_zoom, since it is checked
      // first.
      id = R.id.auto_exposure_widget;
      // findChildViewById returns null when no descendant carries this ID, and that null is what
      // triggers the break.
      ExposureAutoWidget autoExposureWidget = ViewBindings.findChildViewById(rootView, id);
      if (autoExposureWidget == null) {
        break missingId;
      }

      id = R.id.background_layout;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.button_media_library;
      ImageView buttonMediaLibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonMediaLibrary == null) {
        break missingId;
      }

      id = R.id.camera_set_value_widget;
      CameraSetValueWidget cameraSetValueWidget = ViewBindings.findChildViewById(rootView, id);
      if (cameraSetValueWidget == null) {
        break missingId;
      }

      id = R.id.camera_settings;
      FragmentContainerView cameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (cameraSettings == null) {
        break missingId;
      }

      id = R.id.close_camera_settings_layout;
      ConstraintLayout closeCameraSettingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeCameraSettingsLayout == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.droneLocationText;
      TextView droneLocationText = ViewBindings.findChildViewById(rootView, id);
      if (droneLocationText == null) {
        break missingId;
      }

      id = R.id.flight_plan_library_drawer_compose_view;
      ComposeView flightPlanLibraryDrawerComposeView = ViewBindings.findChildViewById(rootView, id);
      if (flightPlanLibraryDrawerComposeView == null) {
        break missingId;
      }

      id = R.id.fpv_holder;
      ConstraintLayout fpvHolder = ViewBindings.findChildViewById(rootView, id);
      if (fpvHolder == null) {
        break missingId;
      }

      id = R.id.grid_overlay_widget;
      GridOverlayWidget gridOverlayWidget = ViewBindings.findChildViewById(rootView, id);
      if (gridOverlayWidget == null) {
        break missingId;
      }

      id = R.id.link_zoom_widget;
      LinkZoomWidget linkZoomWidget = ViewBindings.findChildViewById(rootView, id);
      if (linkZoomWidget == null) {
        break missingId;
      }

      id = R.id.livestream_container_view;
      FragmentContainerView livestreamContainerView = ViewBindings.findChildViewById(rootView, id);
      if (livestreamContainerView == null) {
        break missingId;
      }

      // Only the presence of the container view is checked; a FragmentContainerView with no
      // fragment in it still passes.
      id = R.id.mainFpvCamera;
      FragmentContainerView mainFpvCamera = ViewBindings.findChildViewById(rootView, id);
      if (mainFpvCamera == null) {
        break missingId;
      }

      id = R.id.manual_focus_widget;
      ManualFocusWidget manualFocusWidget = ViewBindings.findChildViewById(rootView, id);
      if (manualFocusWidget == null) {
        break missingId;
      }

      id = R.id.manual_right_nav_setting;
      SettingPanelWidget manualRightNavSetting = ViewBindings.findChildViewById(rootView, id);
      if (manualRightNavSetting == null) {
        break missingId;
      }

      id = R.id.mapConstraint;
      ConstraintLayout mapConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mapConstraint == null) {
        break missingId;
      }

      id = R.id.megaphoneToggleWidget;
      MegaphoneToggleWidget megaphoneToggleWidget = ViewBindings.findChildViewById(rootView, id);
      if (megaphoneToggleWidget == null) {
        break missingId;
      }

      id = R.id.minimizedCameraStream;
      FragmentContainerView minimizedCameraStream = ViewBindings.findChildViewById(rootView, id);
      if (minimizedCameraStream == null) {
        break missingId;
      }

      id = R.id.panel_camera_controls_exposure_settings;
      ExposureSettingsPanel panelCameraControlsExposureSettings = ViewBindings.findChildViewById(rootView, id);
      if (panelCameraControlsExposureSettings == null) {
        break missingId;
      }

      id = R.id.panel_ndvi_camera;
      CameraNDVIPanelWidget panelNdviCamera = ViewBindings.findChildViewById(rootView, id);
      if (panelNdviCamera == null) {
        break missingId;
      }

      id = R.id.panel_top_bar;
      TopBarPanelWidget panelTopBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTopBar == null) {
        break missingId;
      }

      id = R.id.panel_visual_camera;
      CameraVisiblePanelWidget panelVisualCamera = ViewBindings.findChildViewById(rootView, id);
      if (panelVisualCamera == null) {
        break missingId;
      }

      id = R.id.physicalSwitchButton;
      MaterialButton physicalSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (physicalSwitchButton == null) {
        break missingId;
      }

      id = R.id.pilotMap;
      FragmentContainerView pilotMap = ViewBindings.findChildViewById(rootView, id);
      if (pilotMap == null) {
        break missingId;
      }

      // The root is cast at the place the rootView field has in the field order, not up front. A
      // root of another type therefore fails with ClassCastException only after every earlier
      // lookup succeeded, and an earlier missing view is reported before the wrong root type.
      DrawerLayout rootView2 = (DrawerLayout) rootView;

      // This and the later lookups still search from the rootView parameter, not rootView2; both
      // name the same object, so the results are the same.
      id = R.id.scene;
      ConstraintLayout scene = ViewBindings.findChildViewById(rootView, id);
      if (scene == null) {
        break missingId;
      }

      id = R.id.secondaryFpvCamera;
      FragmentContainerView secondaryFpvCamera = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFpvCamera == null) {
        break missingId;
      }

      id = R.id.setting_menu_gimbal_fine_tune;
      GimbalFineTuneWidget settingMenuGimbalFineTune = ViewBindings.findChildViewById(rootView, id);
      if (settingMenuGimbalFineTune == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Button switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.thermalPanelWidget;
      ThermalPanelWidget thermalPanelWidget = ViewBindings.findChildViewById(rootView, id);
      if (thermalPanelWidget == null) {
        break missingId;
      }

      id = R.id.thermal_zoom;
      ThermalZoomWidget thermalZoom = ViewBindings.findChildViewById(rootView, id);
      if (thermalZoom == null) {
        break missingId;
      }

      // Second ComposeView in the layout; like the first, it is only found here and gets its
      // content from callers.
      id = R.id.waypoint_execution_compose_view;
      ComposeView waypointExecutionComposeView = ViewBindings.findChildViewById(rootView, id);
      if (waypointExecutionComposeView == null) {
        break missingId;
      }

      id = R.id.widget_auto_exposure_lock;
      AutoExposureLockWidget widgetAutoExposureLock = ViewBindings.findChildViewById(rootView, id);
      if (widgetAutoExposureLock == null) {
        break missingId;
      }

      id = R.id.widget_camera_controls;
      CameraControlsWidget widgetCameraControls = ViewBindings.findChildViewById(rootView, id);
      if (widgetCameraControls == null) {
        break missingId;
      }

      id = R.id.widget_focal_zoom;
      FocalZoomWidget widgetFocalZoom = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocalZoom == null) {
        break missingId;
      }

      id = R.id.widget_focus_exposure_switch;
      FocusExposureSwitchWidget widgetFocusExposureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocusExposureSwitch == null) {
        break missingId;
      }

      id = R.id.widget_focus_mode;
      FocusModeWidget widgetFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (widgetFocusMode == null) {
        break missingId;
      }

      id = R.id.widget_fpv_flight_display_widget;
      PrimaryFlightDisplayWidget widgetFpvFlightDisplayWidget = ViewBindings.findChildViewById(rootView, id);
      if (widgetFpvFlightDisplayWidget == null) {
        break missingId;
      }

      id = R.id.widget_fpv_interaction;
      FPVInteractionWidget widgetFpvInteraction = ViewBindings.findChildViewById(rootView, id);
      if (widgetFpvInteraction == null) {
        break missingId;
      }

      id = R.id.widget_horizontal_situation_indicator;
      HorizontalSituationIndicatorWidget widgetHorizontalSituationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (widgetHorizontalSituationIndicator == null) {
        break missingId;
      }

      id = R.id.widget_lens_control;
      LensControlWidget widgetLensControl = ViewBindings.findChildViewById(rootView, id);
      if (widgetLensControl == null) {
        break missingId;
      }

      id = R.id.widget_panel_system_status_list;
      SystemStatusListPanelWidget widgetPanelSystemStatusList = ViewBindings.findChildViewById(rootView, id);
      if (widgetPanelSystemStatusList == null) {
        break missingId;
      }

      id = R.id.widget_remaining_flight_time;
      RemainingFlightTimeWidget widgetRemainingFlightTime = ViewBindings.findChildViewById(rootView, id);
      if (widgetRemainingFlightTime == null) {
        break missingId;
      }

      id = R.id.widget_return_to_home;
      ReturnHomeWidget widgetReturnToHome = ViewBindings.findChildViewById(rootView, id);
      if (widgetReturnToHome == null) {
        break missingId;
      }

      id = R.id.widget_simulator_control;
      SimulatorControlWidget widgetSimulatorControl = ViewBindings.findChildViewById(rootView, id);
      if (widgetSimulatorControl == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, no break can fire and control reaches the constructor call.
      id = R.id.widget_take_off;
      TakeOffWidget widgetTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (widgetTakeOff == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null, matching the @NonNull
      // constructor parameters. The order must follow the constructor exactly, since same-typed
      // neighbours such as backgroundLayout and closeCameraSettingsLayout would compile if swapped
      // but bind the wrong views.
      return new UxsdkPilotViewBinding((DrawerLayout) rootView, autoExposureWidget, backgroundLayout,
          buttonMediaLibrary, cameraSetValueWidget, cameraSettings, closeCameraSettingsLayout,
          doneButton, droneLocationText, flightPlanLibraryDrawerComposeView, fpvHolder,
          gridOverlayWidget, linkZoomWidget, livestreamContainerView, mainFpvCamera,
          manualFocusWidget, manualRightNavSetting, mapConstraint, megaphoneToggleWidget,
          minimizedCameraStream, panelCameraControlsExposureSettings, panelNdviCamera, panelTopBar,
          panelVisualCamera, physicalSwitchButton, pilotMap, rootView2, scene, secondaryFpvCamera,
          settingMenuGimbalFineTune, switchButton, thermalPanelWidget, thermalZoom,
          waypointExecutionComposeView, widgetAutoExposureLock, widgetCameraControls,
          widgetFocalZoom, widgetFocusExposureSwitch, widgetFocusMode, widgetFpvFlightDisplayWidget,
          widgetFpvInteraction, widgetHorizontalSituationIndicator, widgetLensControl,
          widgetPanelSystemStatusList, widgetRemainingFlightTime, widgetReturnToHome,
          widgetSimulatorControl, widgetTakeOff);
    }
    // getResourceName gives the full package:type/entry name, for example
    // ai.evtalix.aircontrol2:id/scene when scene is missing, which can be matched against the
    // layout XML more easily than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return contract, so callers never
    // receive a partly filled binding; code that wants to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
