/*
 * Runs the in-flight piloting screen: live camera streams, a map that can be shrunk or expanded,
 * DJI camera and flight widgets, a right-hand settings drawer and Compose waypoint views. The work
 * follows the lifecycle. onCreateView finds the views and wires their listeners. onViewCreated
 * resolves the child fragments, applies the map layout and starts collecting cameras. onResume
 * starts the view-model collectors and Rx subscriptions, and onPause disposes them. Camera source
 * changes go through cameraSourceProcessor, are throttled, and reach onCameraSourceUpdated, which
 * sets widget visibility and then points the widgets at the new camera. Shared state lives in the
 * activity-scoped view model, and many helpers take this fragment as an argument.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraSettingsFragment
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.validateHost
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting.SettingPanelWidget
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.setting.SettingWidget
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.TopBarPanelWidget
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.SettingIconClickedListener
import ai.evtalix.aircontrol2.feature.dji_settings.widgets.topbar.model.TopBarSetting
import ai.evtalix.aircontrol2.feature.flight_session.FlightProcessState
import ai.evtalix.aircontrol2.feature.pilot.waypoint.FlightPlanLibraryDrawerView
import ai.evtalix.aircontrol2.feature.pilot.waypoint.WaypointMissionHudView
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_capture.CameraControlsWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value.CameraSetValueWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_set_value.CameraSetValueWidgetModel
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.CameraStreamWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import ai.evtalix.aircontrol2.ui.widgets.dji.exposure_auto.ExposureAutoWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.focus_mode.FocusModeWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.grid.GridOverlayWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.link_zoom.LinkZoomWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.manual_focus.ManualFocusWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.toggle.MegaphoneToggleWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.sdcard.model.SdcardConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraConfigStorageWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.storage.CameraVisiblePanelWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.ThermalPanelWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.thermal_zoom.ThermalZoomWidget
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.v1_utils.UIUtils

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.shawnlin.numberpicker.NumberPicker

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.value.camera.VideoFrameRate
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.common.video.channel.VideoChannelType
import dji.v5.common.video.interfaces.IVideoChannel
import dji.v5.common.video.interfaces.VideoChannelStateChangeListener
import dji.v5.common.video.stream.StreamSource
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.utils.common.JsonUtil
import dji.v5.utils.common.LogUtils
import dji.v5.ux.cameracore.widget.autoexposurelock.AutoExposureLockWidget
import dji.v5.ux.cameracore.widget.cameracontrols.exposuresettings.ExposureSettingsPanel
import dji.v5.ux.cameracore.widget.cameracontrols.lenscontrol.LensControlWidget
import dji.v5.ux.cameracore.widget.focusexposureswitch.FocusExposureSwitchWidget
import dji.v5.ux.cameracore.widget.fpvinteraction.FPVInteractionWidget
import dji.v5.ux.core.base.SchedulerProvider
import dji.v5.ux.core.communication.BroadcastValues
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import dji.v5.ux.core.communication.UXKeys
import dji.v5.ux.core.extension.showShortToast
import dji.v5.ux.core.extension.toggleVisibility
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget
import dji.v5.ux.core.util.CameraUtil
import dji.v5.ux.core.util.DataProcessor
import dji.v5.ux.core.util.SettingDefinitions
import dji.v5.ux.core.widget.hsi.HorizontalSituationIndicatorWidget
import dji.v5.ux.core.widget.hsi.PrimaryFlightDisplayWidget
import dji.v5.ux.gimbal.GimbalFineTuneWidget
import dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget
import dji.v5.ux.visualcamera.CameraNDVIPanelWidget
import dji.v5.ux.visualcamera.aperture.CameraConfigApertureWidget
import dji.v5.ux.visualcamera.ev.CameraConfigEVWidget
import dji.v5.ux.visualcamera.iso.CameraConfigISOAndEIWidget
import dji.v5.ux.visualcamera.shutter.CameraConfigShutterWidget
import dji.v5.ux.visualcamera.zoom.FocalZoomWidget

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt generates the base class Hilt_PilotFragment for injection. getScreenOrientation is
 * overridden below, so that hook must be declared in the base chain.
 */
@AndroidEntryPoint
class PilotFragment : Hilt_PilotFragment() {
    /**
     * Scoped to the hosting activity, so this state outlives a recreated fragment view and is
     * shared with other fragments of the same activity. Collector helpers such as
     * collectDroneConnected receive this fragment and call back into its internal methods.
     */
    internal val viewModel: PilotViewModel by activityViewModels()

    // Base disposables.
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Subscribed in onCreateView and disposed in onDestroyView, so its life matches one view
     * instance.
     */
    private var gimbalAdjustDisposable: Disposable? = null

    // Camera management
    private var primaryChannelStateListener: VideoChannelStateChangeListener? = null
    /**
     * Both listeners are detached from the primary and secondary video channels by
     * removeChannelStateListener, which runs in onDestroy.
     */
    private var secondaryChannelStateListener: VideoChannelStateChangeListener? = null
    /**
     * Resolved from its FragmentContainerView in onViewCreated, so it is null before then.
     * onSecondaryClicked swaps the active camera between the main and secondary widgets.
     */
    var mainCameraWidget: CameraStreamWidget? = null
    var secondaryCameraWidget: CameraStreamWidget? = null
    /**
     * Only its media Z-order is changed here: it goes on top when the map is expanded and below
     * when the map is shrunk.
     */
    var minimizedCameraWidget: CameraStreamWidget? = null

    // Map Related
    private var pilotMapFragment: PilotMapFragment? = null
    /**
     * Its layout params are replaced as a whole by setMapExpandedConstrains and
     * setMapShrinkConstraints.
     */
    private var mapLayout: ConstraintLayout? = null
    var droneLocationText: TextView? = null
    var mapSwitchButton: Button? = null
    var physicalMapSwitchButton: MaterialButton? = null
    private var settingWidget: SettingWidget? = null
    private var topBarPanel: TopBarPanelWidget? = null
    /**
     * Hosts the Compose FlightPlanLibraryDrawerView; its content is set in onCreateView.
     */
    var flightPlanLibraryDrawer: ComposeView? = null

    // Fragment
    private var fpvHolder: ConstraintLayout? = null
    private var rootContainer: ConstraintLayout? = null
    /**
     * Holds the camera (position and lens) the widgets should follow. It starts at the main
     * position with an unknown lens. onSecondaryClicked pushes new values, onResume subscribes to
     * a throttled stream of them, and allVisibility reads the current value directly.
     */
    internal val cameraSourceProcessor =
        DataProcessor.create(CameraSource(ComponentIndexType.LEFT_OR_MAIN, CameraLensType.UNKNOWN))
    /**
     * This is the root view. Its END drawer holds the settings side panel: toggleRightDrawer opens
     * it, and the gimbal-adjust broadcast closes it.
     */
    private var mDrawerLayout: DrawerLayout? = null
    private var sidePanel: SettingPanelWidget? = null
    private var cameraSettings: FragmentContainerView? = null
    private var cameraSettingsCloseLayout: ConstraintLayout? = null
    private var gimbalAdjustDone: TextView? = null
    var backgroundLayout: ConstraintLayout? = null
    var endSessionButton: Button? = null
    private var settingsClickListener: View.OnClickListener? = null
    /**
     * Cancelled at the start of every showToast, so only the most recent toast's reset timer runs.
     */
    private var toastDismissListenerJob: Job? = null

    /**
     * Dji Widgets
     */
    var gridOverlayWidget: GridOverlayWidget? = null
    private var autoExposureWidget: ExposureAutoWidget? = null
    private var pfvFlightDisplayWidget: PrimaryFlightDisplayWidget? = null
    private var exposureWidget: CameraConfigEVWidget? = null
    private var isoWidget: CameraConfigISOAndEIWidget? = null
    private var manualFocusWidget: ManualFocusWidget? = null
    private var shutterWidget: CameraConfigShutterWidget? = null
    private var apertureWidget: CameraConfigApertureWidget? = null
    private var storageWidget: CameraConfigStorageWidget? = null
    private var cameraSetValueWidget: CameraSetValueWidget? = null
    private var linkZoomWidget: LinkZoomWidget? = null
    private var fpvInteractionWidget: FPVInteractionWidget? = null
    private var systemStatusListPanelWidget: SystemStatusListPanelWidget? = null
    private var focusModeWidget: FocusModeWidget? = null
    private var focusExposureSwitchWidget: FocusExposureSwitchWidget? = null
    private var exposureSettingsPanel: ExposureSettingsPanel? = null
    private var focalZoomWidget: FocalZoomWidget? = null
    private var cameraControlsWidget: CameraControlsWidget? = null
    private var horizontalSituationIndicatorWidget: HorizontalSituationIndicatorWidget? = null
    private var gimbalFineTuneWidget: GimbalFineTuneWidget? = null
    private var lensControlWidget: LensControlWidget? = null
    private var autoExposureLockWidget: AutoExposureLockWidget? = null
    private var ndviCameraPanel: CameraNDVIPanelWidget? = null
    private var visualCameraPanel: CameraVisiblePanelWidget? = null
    private var simulatorControlWidget: SimulatorControlWidget? = null
    /**
     * Views that allVisibility shows or hides as a group, in both directions.
     */
    private var autoVisibilityWidgetList: List<ViewGroup?> = listOf()
    /**
     * Views that allVisibility only hides. When the UI is shown again, their visibility is
     * recomputed from the current camera source instead of being forced to visible.
     */
    private var customVisibilityWidgetList: List<ViewGroup?> = listOf()
    private var thermalPanelWidget: ThermalPanelWidget? = null
    private var thermalZoomWidget: ThermalZoomWidget? = null

    // Megaphone
    private var megaphoneSettingsButton: MegaphoneToggleWidget? = null
    private var mediaLibraryButton: ImageView? = null

    // View
    private val fpvWidgetSizeListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                fpvHolder?.let {
                    var viewTreeObserver = fpvHolder?.viewTreeObserver
                    // Removing the listener first means later layout passes do not report the size
                    // again.
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
                val width = fpvHolder?.width?.toFloat()
                val height: Float? = fpvHolder?.height?.toFloat()
                // Both values are non-null only when fpvHolder exists; otherwise nothing is
                // reported.
                if (width != null && height != null) {
                    viewModel.setFpvWidgetSize(width, height)
                }
            }
        }

    /**
     * True for API levels up to and including 25 (N_MR1). For example, 24 and 25 return true, and
     * 26 returns false.
     */
    fun isAndroid7(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
    }

    /**
     * Runs after onCreateView, so the views cached there are available. It first marks the flight
     * session as being in the FLIGHT stage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.flightSessionRepository.setCurrentFlightProcess(FlightProcessState.FLIGHT)

        // getFragment returns the fragment hosted by each container. The nullable cast lets an
        // empty container give null, but a fragment of another type would throw
        // ClassCastException.
        mainCameraWidget = view.findViewById<FragmentContainerView>(R.id.mainFpvCamera)
            .getFragment<Fragment?>() as CameraStreamWidget?
        secondaryCameraWidget =
            view.findViewById<FragmentContainerView>(R.id.secondaryFpvCamera)
                .getFragment<Fragment?>() as CameraStreamWidget?
        minimizedCameraWidget =
            view.findViewById<FragmentContainerView>(R.id.minimizedCameraStream)
                .getFragment<Fragment?>() as CameraStreamWidget?
        pilotMapFragment =
            view.findViewById<FragmentContainerView>(R.id.pilotMap)
                .getFragment<Fragment?>() as PilotMapFragment?
        manualFocusWidget = view.findViewById(R.id.manual_focus_widget)
        // A null mapExpanded value counts as not expanded and gives the shrunk layout. Both layout
        // helpers return early while fpvHolder is null, so they must run after onCreateView has
        // set it.
        if (viewModel.mapExpanded.value == true) {
            setMapExpandedConstrains()
        } else {
            setMapShrinkConstraints()
        }
        // Starts the long-running collection of available cameras on the IO dispatcher.
        setupCameras()
    }

    /**
     * Inflates the layout, caches view references, sets the Compose content and registers
     * listeners. Order matters: visualCameraPanel must be found before storageWidget and
     * setupCameraValueSelector search inside it, and the visibility lists take the references held
     * when they are built.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view the superclass returns is ignored; this method returns the layout it inflates
        // itself.
        super.onCreateView(layoutInflater, container, savedInstanceState)
        val view = layoutInflater.inflate(R.layout.uxsdk_pilot_view, container, false)
        viewModel.setAircraftLogType()
        mDrawerLayout = view.findViewById(R.id.root_view)
        mapLayout = view.findViewById(R.id.mapConstraint)
        endSessionButton = view.findViewById(R.id.doneButton)
        mapSwitchButton = view.findViewById(R.id.switchButton)
        physicalMapSwitchButton = view.findViewById(R.id.physicalSwitchButton)
        cameraSettings = view.findViewById(R.id.camera_settings)
        cameraSettingsCloseLayout = view.findViewById(R.id.close_camera_settings_layout)
        gimbalAdjustDone = view.findViewById(R.id.fpv_gimbal_ok_btn)
        gimbalFineTuneWidget = view.findViewById(R.id.setting_menu_gimbal_fine_tune)
        fpvHolder = view.findViewById(R.id.fpv_holder)
        sidePanel = view.findViewById(R.id.manual_right_nav_setting)
        topBarPanel = view.findViewById(R.id.panel_top_bar)
        autoExposureWidget = view.findViewById(R.id.auto_exposure_widget)

        fpvInteractionWidget = view.findViewById(R.id.widget_fpv_interaction)
        systemStatusListPanelWidget = view.findViewById(R.id.widget_panel_system_status_list)
        simulatorControlWidget = view.findViewById(R.id.widget_simulator_control)
        lensControlWidget = view.findViewById(R.id.widget_lens_control)
        ndviCameraPanel = view.findViewById(R.id.panel_ndvi_camera)
        visualCameraPanel = view.findViewById(R.id.panel_visual_camera)
        autoExposureLockWidget = view.findViewById(R.id.widget_auto_exposure_lock)
        focusModeWidget = view.findViewById(R.id.widget_focus_mode)
        focusExposureSwitchWidget = view.findViewById(R.id.widget_focus_exposure_switch)
        exposureSettingsPanel =
            view.findViewById(R.id.panel_camera_controls_exposure_settings)
        pfvFlightDisplayWidget = view.findViewById(R.id.widget_fpv_flight_display_widget)
        focalZoomWidget = view.findViewById(R.id.widget_focal_zoom)
        cameraControlsWidget = view.findViewById(R.id.widget_camera_controls)
        horizontalSituationIndicatorWidget =
            view.findViewById(R.id.widget_horizontal_situation_indicator)
        // Slide out layout.
        cameraControlsWidget
            ?.exposureSettingsIndicatorWidget
            ?.setStateChangeResourceId(R.id.panel_camera_controls_exposure_settings)
        mediaLibraryButton = view.findViewById(R.id.button_media_library)
        // Opening the media library runs in a coroutine in lifecycleScope, so it is cancelled if
        // the fragment is destroyed.
        mediaLibraryButton?.setOnClickListener {
            lifecycleScope.launch {
                openMediaLibrary(this@PilotFragment)
            }
        }
        backgroundLayout = view.findViewById(R.id.background_layout)
        thermalPanelWidget = view.findViewById(R.id.thermalPanelWidget)
        thermalZoomWidget = view.findViewById(R.id.thermal_zoom)
        linkZoomWidget = view.findViewById(R.id.link_zoom_widget)
        megaphoneSettingsButton = view.findViewById(R.id.megaphoneToggleWidget)
        flightPlanLibraryDrawer = view.findViewById(R.id.flight_plan_library_drawer_compose_view)

        val composeView = view.findViewById<ComposeView>(R.id.waypoint_execution_compose_view)
        // The waypoint HUD gets the shared view model, plus execute and edit callbacks built
        // against this fragment.
        composeView.setContent {
            WaypointMissionHudView(
                viewModel = viewModel,
                onExecute = waypointMissionCallback(this),
                onEdit = selectedFlightPlanAction(),
            )
        }

        // The library drawer content only needs the view model.
        flightPlanLibraryDrawer?.setContent {
            FlightPlanLibraryDrawerView(
                viewModel = viewModel,
            )
        }

        initClickListener()

        // Stream-source updates are moved to the UI thread, and a null list becomes empty before
        // updateFPVWidgetSource logs it. onDestroy removes this registration through
        // clearAllStreamSourcesListeners.
        MediaDataCenter
            .getInstance()
            .videoStreamManager
            .addStreamSourcesListener { sources ->
                requireActivity().runOnUiThread { updateFPVWidgetSource(sources.orEmpty()) }
            }
        // Registers the one-shot size listener defined above.
        fpvHolder?.let {
            it.viewTreeObserver?.addOnGlobalLayoutListener(fpvWidgetSizeListener)
        }
        gridOverlayWidget = view.findViewById(R.id.grid_overlay_widget)

        // Searched inside visualCameraPanel, so it is null when that panel is absent.
        storageWidget = visualCameraPanel?.findViewById(R.id.widget_camera_config_storage)
        // The top bar's setting widget opens the drawer. A tapped setting icon opens the drawer on
        // the page named by that setting's menuTag.
        topBarPanel?.settingWidget?.setListener { toggleRightDrawer() }
        topBarPanel?.setSettingClickListener(object : SettingIconClickedListener {
            override fun onSettingClick(setting: TopBarSetting) {
                navigateToSetting(setting.menuTag)
            }
        })
        droneLocationText = view.findViewById(R.id.droneLocationText)

        // Opening and closing the drawer sets the view model's panel-open flag. Slide and
        // state-change callbacks are ignored.
        mDrawerLayout?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

            override fun onDrawerOpened(drawerView: View) {
                viewModel.setPanelIsOpen(true)
            }

            override fun onDrawerClosed(drawerView: View) {
                viewModel.setPanelIsOpen(false)
            }

            override fun onDrawerStateChanged(newState: Int) {}
        })

        // Toggles the camera settings container and its close overlay together. GONE and INVISIBLE
        // both lead to showing them, VISIBLE leads to hiding them, and any other value does
        // nothing.
        cameraControlsWidget?.exposureSettingsIndicatorWidget?.setOnClickListener {
            val visibility = cameraSettings?.visibility
            when (visibility) {
                View.GONE -> {
                    cameraSettings?.visibility = View.VISIBLE
                    cameraSettingsCloseLayout?.visibility = View.VISIBLE
                }

                View.INVISIBLE -> {
                    cameraSettings?.visibility = View.VISIBLE
                    cameraSettingsCloseLayout?.visibility = View.VISIBLE
                }

                View.VISIBLE -> {
                    cameraSettings?.visibility = View.GONE
                    cameraSettingsCloseLayout?.visibility = View.GONE
                }

                else -> {}
            }
        }

        // Tapping the close overlay hides both the container and the overlay.
        cameraSettingsCloseLayout?.setOnClickListener {
            cameraSettings?.visibility = View.GONE
            cameraSettingsCloseLayout?.visibility = View.GONE
        }

        // The group that allVisibility shows and hides symmetrically.
        autoVisibilityWidgetList = (listOf(
            autoExposureLockWidget,
            focusModeWidget,
            focusExposureSwitchWidget,
            focalZoomWidget,
            cameraControlsWidget,
            horizontalSituationIndicatorWidget,
            autoExposureWidget,
            visualCameraPanel,
            cameraSetValueWidget
        ))

        // The group that allVisibility only hides; showing restores them through
        // onCameraSourceUpdated.
        customVisibilityWidgetList = listOf(
            systemStatusListPanelWidget,
            exposureSettingsPanel,
            ndviCameraPanel,
            pfvFlightDisplayWidget,
            lensControlWidget,
            cameraSettings
        )
        // Must run after visualCameraPanel has been found, because the config widgets are looked
        // up inside it.
        setupCameraValueSelector(view)
                // The side panel places its setting widgets using this fragment's child fragment
                // manager.
                sidePanel?.showWidgets(childFragmentManager)

        // Listens on the in-memory keyed store for the gimbal-adjust key, and handles each
        // broadcast on the UI scheduler. The subscription is disposed in onDestroyView.
        gimbalAdjustDisposable = ObservableInMemoryKeyedStore.getInstance()
            .addObserver(UXKeys.create("gimbalAdujustClicled"))
            .observeOn(SchedulerProvider.ui())
            .subscribe(Consumer { values -> isGimableAdjustClicked(values) })

        return view
    }

    /**
     * Stores an external listener in the field; this file never reads the field.
     */
    fun setSettingsClickListener(settingsClickListener: View.OnClickListener) {
        this.settingsClickListener = settingsClickListener
    }

    /**
     * Called from every onResume. Each collector gets its own child coroutine, so one collector
     * that suspends forever does not block the others. All of them run inside launchUntilPaused.
     */
    private fun setupCollectors() {
        lifecycleScope.launchUntilPaused(this) {
            launch { viewModel.collectDroneConnected(this@PilotFragment) }
            launch { viewModel.collectDroneLocation(this@PilotFragment) }
            launch { viewModel.collectFlying(this@PilotFragment) }
            launch { viewModel.collectMapLayout(this@PilotFragment) }
            launch { viewModel.collectPhysicalButtons(this@PilotFragment) }
            launch { viewModel.collectSecondaryCamera(this@PilotFragment) }
            launch { viewModel.collectFlightPlanErrors(this@PilotFragment) }
            launch { viewModel.observeFullscreen(this@PilotFragment) }
            launch { viewModel.observeGridMode(this@PilotFragment) }
            launch { viewModel.observeResumeDialog(this@PilotFragment) }
            launch { viewModel.observeFlightPlanDrawer(this@PilotFragment) }
        }
    }

    /**
     * Wires the ISO, shutter, aperture and EV widgets to the floating value selector. It also
     * sends storage-widget taps to the camera settings container.
     */
    private fun setupCameraValueSelector(view: View) {
        rootContainer = view.findViewById(R.id.scene)
        cameraSetValueWidget = view.findViewById(R.id.camera_set_value_widget)
        isoWidget =
            visualCameraPanel?.findViewById(R.id.widget_camera_config_iso_and_ei)
        shutterWidget =
            visualCameraPanel?.findViewById(R.id.widget_camera_config_shutter)
        apertureWidget =
            visualCameraPanel?.findViewById(R.id.widget_camera_config_aperture)
        exposureWidget =
            visualCameraPanel?.findViewById(R.id.widget_camera_config_ev)

        // Shows the settings container. Camera types listed in SdcardConstants.unsupportedDrones
        // go to the general camera settings; all others go to the save-media page.
        storageWidget?.setOnClickListener {
            cameraSettings?.visibility = View.VISIBLE
            cameraSettingsCloseLayout?.visibility = View.VISIBLE
            if (SdcardConstants.unsupportedDrones.contains(viewModel.djiManager.cameraManager.cameraType.value)) {
                val settingsFragment = cameraSettings?.getFragment<Fragment?>() as CameraSettingsFragment?
                settingsFragment?.gotoCameraSettings()
            } else {
                val settingsFragment = cameraSettings?.getFragment<Fragment?>() as CameraSettingsFragment?
                settingsFragment?.gotoSaveMediaFragment()
            }
        }

        // One listener serves all four widgets by mapping the clicked view's id to a selector
        // state. Any other id returns without changing anything.
        val settingsClickListener = View.OnClickListener { v: View ->
            val state: CameraSetValueWidgetModel.ModelState = when (v.id) {
                R.id.widget_camera_config_iso_and_ei -> CameraSetValueWidgetModel.ModelState.ISO
                R.id.widget_camera_config_shutter -> CameraSetValueWidgetModel.ModelState.Shutter
                R.id.widget_camera_config_aperture -> CameraSetValueWidgetModel.ModelState.Aperture
                R.id.widget_camera_config_ev -> CameraSetValueWidgetModel.ModelState.Exposure
                else -> return@OnClickListener
            }

            // Null when a required view or the number picker is missing; the click is then
            // ignored.
            val position = getDynamicWidgetPosition(
                rootContainer, v, horizontalSituationIndicatorWidget
            ) ?: return@OnClickListener
            val x = position.first
            val y = position.second
            val h = position.third


            // Tapping the widget whose selector is already open closes it (state None). Any other
            // tap switches the selector to the new state, so at most one selector is open at a
            // time.
            if (cameraSetValueWidget?.getModelState() == state) {
                cameraSetValueWidget?.changeSelectorType(
                    CameraSetValueWidgetModel.ModelState.None, x, y, h
                )
            } else {
                cameraSetValueWidget?.changeSelectorType(state, x, y, h)
            }
        }
        isoWidget?.setOnClickListener(settingsClickListener)
        shutterWidget?.setOnClickListener(settingsClickListener)
        apertureWidget?.setOnClickListener(settingsClickListener)
        exposureWidget?.setOnClickListener(settingsClickListener)
    }

    /**
     * Returns the selector's x, its y, and the height available above bottomView, all in global
     * screen coordinates. The x value centres the picker on the clicked widget. Example: clicked
     * left 400 and width 80, picker width 120, gives x = 400 - 60 + 40 = 380. Clicked top 200
     * gives y = 300. A bottom view whose top is 700 gives height 700 - 200 - 170 = 330, which can
     * be negative if the bottom view sits higher.
     */
    private fun getDynamicWidgetPosition(
        rootContainer: ConstraintLayout?, clickedWidget: View?, bottomView: View?
    ): Triple<Float, Float, Int>? {
        if (rootContainer == null || clickedWidget == null || bottomView == null) {
            return null
        }

        // Without the number picker there is nothing to position, so the result is null. Before
        // layout, the picker's width is 0.
        val cameraSelectorWidget =
            cameraSetValueWidget?.findViewById<NumberPicker>(R.id.number_picker) ?: return null
        val rectangle = Rect()

        // The visible rectangle is measured in screen coordinates. The halvings use integer
        // division, so odd widths round down.
        clickedWidget.getGlobalVisibleRect(rectangle)
        val x = rectangle.left.toFloat()
        val y = rectangle.top.toFloat()

        val bottomPos = Rect()
        bottomView.getGlobalVisibleRect(bottomPos)
        val bottomY = bottomPos.top.toFloat()

        return Triple(
            x - (cameraSelectorWidget.width / 2) + (rectangle.width() / 2),
            y + 100,
            (bottomY - y - 170).toInt()
        )
    }

    /**
     * Fades the listed widgets over 600 ms. Hiding sets both groups to GONE and collapses the
     * value selector. Showing sets the auto group to VISIBLE and recomputes the others from the
     * current camera source.
     */
    fun allVisibility(isVisible: Boolean) {
        // requireView throws if the view is gone; a missing scene container simply returns.
        val sceneRoot = requireView().findViewById<ViewGroup>(R.id.scene) ?: return
        val transition: Transition = Fade()
        transition.duration = 600

        // Only views with these ids take part in the fade; other visibility changes below happen
        // without animation.
        transition.addTarget(R.id.widget_panel_system_status_list)
        transition.addTarget(R.id.panel_ndvi_camera)
        transition.addTarget(R.id.widget_lens_control)
        transition.addTarget(R.id.panel_visual_camera)
        transition.addTarget(R.id.widget_auto_exposure_lock)
        transition.addTarget(R.id.widget_focus_mode)
        transition.addTarget(R.id.widget_focus_exposure_switch)
        transition.addTarget(R.id.panel_camera_controls_exposure_settings)
        transition.addTarget(R.id.widget_fpv_flight_display_widget)
        transition.addTarget(R.id.widget_focal_zoom)
        transition.addTarget(R.id.widget_camera_controls)
        transition.addTarget(R.id.widget_horizontal_situation_indicator)
        transition.addTarget(R.id.auto_exposure_widget)
        transition.addTarget(R.id.camera_settings)


        val visibility = if (isVisible) View.VISIBLE else View.GONE

        // This call must come before the visibility changes, so the framework captures the
        // starting state it animates from.
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
        for (widget in autoVisibilityWidgetList) {
            widget?.visibility = visibility
        }
        // When the UI is hidden, the selector is reset to None; the zero coordinates have no
        // effect on a closed selector.
        if (visibility == View.GONE) {
            cameraSetValueWidget?.changeSelectorType(
                CameraSetValueWidgetModel.ModelState.None, 0f, 0f, 0
            )
        }

        if (!isVisible) {
            for (widget in customVisibilityWidgetList) {
                widget?.visibility = visibility
            }
        } else {

            // The processor always holds a value, starting with the main-position seed, so this
            // reads whichever camera was last selected.
            val cameraSource = cameraSourceProcessor.value as CameraSource
            onCameraSourceUpdated(cameraSource.devicePosition, cameraSource.lensType)

        }
    }

    /**
     * Wires the top-level buttons. Ending the session runs on the IO dispatcher, and the megaphone
     * toggle opens the drawer on the page tagged "MegaphoneFragment".
     */
    private fun initClickListener() {
        settingWidget?.setOnClickListener({ toggleRightDrawer() })
        topBarPanel?.systemStatusWidget?.setOnClickListener({
            systemStatusListPanelWidget?.let { it.toggleVisibility() }
        })
        // Reverses isGimableAdjustClicked: shows the horizontal situation indicator again and
        // hides the gimbal fine-tune widget.
        gimbalAdjustDone?.setOnClickListener({
            horizontalSituationIndicatorWidget?.visibility = View.VISIBLE
            gimbalFineTuneWidget?.visibility = View.GONE
        })
        // The on-screen map button and the physical map button share the same toggle.
        mapSwitchButton?.setOnClickListener {
            toggleMapExpansion()
        }
        physicalMapSwitchButton?.setOnClickListener {
            toggleMapExpansion()
        }
        endSessionButton?.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                endSessionAction(this@PilotFragment)
            }
        }
        megaphoneSettingsButton?.onTogglePressed = View.OnClickListener {
            navigateToSetting("MegaphoneFragment")
        }
    }

    /**
     * The broadcast values are not read. Any event closes an open END drawer and swaps the
     * horizontal situation indicator for the gimbal fine-tune widget.
     */
    private fun isGimableAdjustClicked(broadcastValues: BroadcastValues) {
        if (mDrawerLayout != null && mDrawerLayout!!.isDrawerOpen(Gravity.END)) {
            mDrawerLayout?.closeDrawers()
        }
        horizontalSituationIndicatorWidget?.visibility = View.GONE
        gimbalFineTuneWidget?.visibility = View.VISIBLE
    }

    /**
     * Only opens the END drawer; it never closes it.
     */
    private fun toggleRightDrawer() {
        mDrawerLayout?.openDrawer(Gravity.END)
    }

    /**
     * Disposes before calling super and clears the field, because a recreated view subscribes
     * again in onCreateView.
     */
    override fun onDestroyView() {
        gimbalAdjustDisposable?.dispose()
        gimbalAdjustDisposable = null
        super.onDestroyView()
    }

    /**
     * Stream-source and channel-state listeners are removed here instead of in onDestroyView,
     * matching their registration on the shared video stream manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Make sure to stop receiving callbacks from the StreamSourcesListener.
        MediaDataCenter.getInstance().videoStreamManager.clearAllStreamSourcesListeners()
        // Make sure to stop receiving callbacks from the VideoChannelStateChangeListener.
        removeChannelStateListener()
    }

    /**
     * Each resume starts collectors and a new CompositeDisposable, keeps the screen on and
     * refreshes the flight plans. onPause undoes the flag and the subscriptions.
     */
    override fun onResume() {
        super.onResume()
        setupCollectors()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel.fetchFlightPlans()
        compositeDisposable = CompositeDisposable()
        // Listen for the system status list panel's close button.
        systemStatusListPanelWidget?.let {
            // Closes the system status panel when its close button emits, observed on the main
            // thread.
            compositeDisposable?.add(it.closeButtonPressed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(closeButtonConsumer(it)))
        }

        // Register the listener for simulator state updates
        simulatorControlWidget?.let {
            // When the simulator panel reports that it became visible, hideOtherPanels is called
            // with the simulator widget itself.
            compositeDisposable?.add(it.getUIStateUpdates()
                .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { state ->
                    if (state is SimulatorControlWidget.UIState.VisibilityUpdated && state.isVisible) {
                        hideOtherPanels(simulatorControlWidget)
                    }
                }))
        }

        // throttleLast emits only the latest camera source in each 500 ms window. For example,
        // updates at 100, 200 and 450 ms deliver just the 450 ms value, at the 500 ms mark. The
        // result is applied on the UI thread.
        compositeDisposable?.add(cameraSourceProcessor.toFlowable()
            .observeOn(SchedulerProvider.io())
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .subscribeOn(SchedulerProvider.io()).subscribe(Consumer { result ->
                requireActivity().runOnUiThread {
                    onCameraSourceUpdated(
                        result.devicePosition, result.lensType
                    )
                }
            }))


        // Register the CameraStreamSource listener so we can modify UI accordingly
        lifecycleScope.launch {
            // The camera stream-source key is listened to within this coroutine's scope, with a
            // listener built for this fragment.
            val cameraSource = CameraKey.KeyCameraVideoStreamSource.create()
            cameraSource.listen(this, onChange = streamSourceListener(this@PilotFragment))
        }
    }

    /**
     * Undoes onResume: clears keep-screen-on and disposes the Rx subscriptions. It also sets the
     * pilot view as maximized in the view model.
     */
    override fun onPause() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        compositeDisposable?.dispose()
        compositeDisposable = null
        viewModel.setIsPilotMaximized(true)
        super.onPause()
    }

    // Helper
    private fun hideOtherPanels(widget: View?) {
        if (widget !== simulatorControlWidget) {
            simulatorControlWidget!!.visibility = View.GONE
        }
    }

    /**
     * Only logs the stream sources as JSON; the widgets are not changed.
     */
    private fun updateFPVWidgetSource(streamSources: List<StreamSource>) {
        LogUtils.i(TAG, JsonUtil.toJson(streamSources))
    }

    /**
     * Looks up both channels; a channel that is not available is skipped.
     */
    private fun removeChannelStateListener() {
        val primaryChannel: IVideoChannel? = MediaDataCenter.getInstance().videoStreamManager.getAvailableVideoChannel(
            VideoChannelType.PRIMARY_STREAM_CHANNEL
        )
        val secondChannel: IVideoChannel? = MediaDataCenter.getInstance().videoStreamManager.getAvailableVideoChannel(
            VideoChannelType.SECONDARY_STREAM_CHANNEL
        )
        primaryChannel?.removeVideoChannelStateChangeListener(primaryChannelStateListener)
        secondChannel?.removeVideoChannelStateChangeListener(secondaryChannelStateListener)
    }

    /**
     * Visibility is updated first so the visibility checks below see the new layout. With a null
     * lens type, only visibility changes. Otherwise, visible widgets get the new source, some
     * widgets are always updated, and the camera manager records the new type.
     */
    private fun onCameraSourceUpdated(
        devicePosition: ComponentIndexType, lensType: CameraLensType?
    ) {
        LogUtils.i(TAG, devicePosition, lensType)
        updateViewVisibility(devicePosition, lensType)

        // Update FPV Widgets, when needed:
        if (lensType != null) {
            // The FPV interaction widget is gated on interaction being enabled rather than on
            // visibility, and it always targets the PORT gimbal.
            if (fpvInteractionWidget != null && fpvInteractionWidget!!.isInteractionEnabled) {
                fpvInteractionWidget!!.updateCameraSource(devicePosition, lensType)
                fpvInteractionWidget!!.updateGimbalIndex(SettingDefinitions.GimbalIndex.PORT)
            }
            if (lensControlWidget != null && lensControlWidget!!.visibility == View.VISIBLE) {
                lensControlWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (ndviCameraPanel != null && ndviCameraPanel!!.visibility == View.VISIBLE) {
                ndviCameraPanel!!.updateCameraSource(devicePosition, lensType)
            }
            if (visualCameraPanel != null && visualCameraPanel!!.visibility == View.VISIBLE) {
                visualCameraPanel!!.updateCameraSource(devicePosition, lensType)
            }
            if (autoExposureLockWidget != null && autoExposureLockWidget!!.visibility == View.VISIBLE) {
                autoExposureLockWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (focusModeWidget != null && focusModeWidget!!.visibility == View.VISIBLE) {
                focusModeWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (focusExposureSwitchWidget != null && focusExposureSwitchWidget!!.visibility == View.VISIBLE) {
                focusExposureSwitchWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (cameraControlsWidget != null && cameraControlsWidget!!.visibility == View.VISIBLE) {
                cameraControlsWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (exposureSettingsPanel != null && exposureSettingsPanel!!.visibility == View.VISIBLE) {
                exposureSettingsPanel!!.updateCameraSource(devicePosition, lensType)
            }
            if (focalZoomWidget != null && focalZoomWidget!!.visibility == View.VISIBLE) {
                focalZoomWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (horizontalSituationIndicatorWidget != null && horizontalSituationIndicatorWidget!!.visibility == View.VISIBLE) {
                horizontalSituationIndicatorWidget!!.updateCameraSource(devicePosition, lensType)
            }
            if (autoExposureWidget != null && autoExposureWidget!!.visibility == View.VISIBLE) {
                autoExposureWidget!!.updateCameraSource(devicePosition, lensType)
            }
            // These widgets and listeners are updated whether or not they are visible.
            thermalPanelWidget?.updateCameraSource(devicePosition, lensType)
            thermalZoomWidget?.updateCameraSource(devicePosition, lensType)
            viewModel.setupPhotoFileFormatListener(devicePosition, lensType)
            viewModel.setupFocusModeListener(devicePosition, lensType)
            cameraSetValueWidget?.updateCameraSource(devicePosition, lensType)
            linkZoomWidget?.updateCameraSource(devicePosition, lensType)
            manualFocusWidget?.updateCameraSource(devicePosition, lensType)
            storageWidget?.updateCameraSource(devicePosition, lensType)
            // Selecting the thermal lens also sets the thermal camera to 30 fps.
            if (lensType == CameraLensType.CAMERA_LENS_THERMAL) {
                viewModel.djiManager.cameraManager.setThermalCameraFrameRate(VideoFrameRate.RATE_30FPS)
            }
            viewModel.djiManager.cameraManager.updateCameraType(devicePosition, lensType)
            viewModel.djiManager.cameraManager.setupMechanicalListener(devicePosition, lensType)
        }
    }

    /**
     * FPV position: the flight display is visible and the camera widgets are INVISIBLE (they keep
     * their layout space). Any other position reverses this.
     */
    private fun updateViewVisibility(
        devicePosition: ComponentIndexType, lensType: CameraLensType?
    ) {
        pfvFlightDisplayWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.VISIBLE else View.INVISIBLE
        }
        lensControlWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        ndviCameraPanel?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        visualCameraPanel?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        autoExposureLockWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        focusModeWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        focusExposureSwitchWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        cameraControlsWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        focalZoomWidget?.let {
            it.visibility = if (devicePosition == ComponentIndexType.FPV) View.INVISIBLE else View.VISIBLE
        }
        // Horizontal situation indicator is visible simple instead of detail.
        horizontalSituationIndicatorWidget?.setSimpleModeEnable(devicePosition != ComponentIndexType.FPV)
        // The exposure panel is hidden only for FPV; for other positions its visibility is left as
        // it was.
        if (devicePosition == ComponentIndexType.FPV) {
            exposureSettingsPanel
                ?.visibility = View.INVISIBLE
        }

        // This overrides the earlier FPV-based value for the NDVI panel. An NDVI-capable lens
        // shows it even at FPV, and any other lens hides it.
        ndviCameraPanel
            ?.visibility = if (CameraUtil.isSupportForNDVI(lensType)) View.VISIBLE else View.INVISIBLE
        // For FPV, camera settings, auto exposure and the selector are set to GONE. For other
        // positions only auto exposure is shown again; settings and the selector keep their state.
        if (devicePosition == ComponentIndexType.FPV) {
            cameraSettings?.visibility = View.GONE
            autoExposureWidget?.visibility = View.GONE
            cameraSetValueWidget?.visibility = View.GONE
        } else {
            autoExposureWidget?.visibility = View.VISIBLE
        }
    }

    /**
     * The collection runs on the IO dispatcher in lifecycleScope until the fragment is destroyed.
     */
    private fun setupCameras() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.availableCameras.collect(availableCamerasCollector(this@PilotFragment))
        }
    }

    /**
     * Swaps main and secondary in the camera info, stores the result, updates both stream widgets
     * and emits a new camera source for the new main camera. Example: main LEFT_OR_MAIN with
     * secondary FPV becomes main FPV with lens CAMERA_LENS_DEFAULT. With null camera info, null is
     * stored and no source is emitted.
     */
    internal fun onSecondaryClicked() {
        lifecycleScope.launch(Dispatchers.IO) {
            val camInfo = viewModel.djiManager.cameraManager.cameraInfo.value?.let {
                it.copy(secondary = it.main, main = it.secondary)
            }
            viewModel.djiManager.cameraManager.setCameraInfo(camInfo)

            mainCameraWidget?.setActiveCamera(ActiveCameraData(camInfo?.main, true))
            secondaryCameraWidget?.setActiveCamera(
                ActiveCameraData(camInfo?.secondary, false)
            )
            val lens = viewModel.djiManager.cameraManager.lensType.value
            camInfo?.main?.let {
                // An FPV main camera gets the default lens; any other position keeps the lens type
                // currently reported by the camera manager.
                val cameraLens = if (it == ComponentIndexType.FPV) CameraLensType.CAMERA_LENS_DEFAULT
                else lens
                cameraSourceProcessor.onNext(
                    CameraSource(it, cameraLens)
                )
            }
        }
    }

    /**
     * Applies the opposite layout, then flips the flag. The flag must hold a value here, because
     * the negation uses !!.
     */
    private fun toggleMapExpansion() {
        if (viewModel.mapExpanded.value == true) {
            setMapShrinkConstraints()
        } else {
            setMapExpandedConstrains()
        }
        viewModel.setMapExpanded(!(viewModel.mapExpanded.value!!))
    }

    /**
     * Reads the session's flight count on the IO dispatcher, then ends the flight on the main
     * thread. cancelFlight is passed through; the back key passes true.
     */
    internal fun endFlight(cancelFlight: Boolean = false) {
        lifecycleScope.launch(Dispatchers.IO) {
            val flightCount = viewModel.getFlightCount(viewModel.flightSessionId.value)
            withContext(Dispatchers.Main) {
                endFlightOnMain(flightCount, this@PilotFragment, cancelFlight)
            }
        }
    }

    /**
     * "End" ends the zero-flight session on the IO dispatcher. "Continue" only closes the dialog.
     */
    internal fun displayZeroFlightDialog() {
        val dialog = MaterialAlertDialogBuilder(requireContext())
        dialog.setTitle(getString(R.string.no_flights_logged))
        dialog.setMessage(getString(R.string.end_flight_session))
        dialog.setNegativeButton(getString(R.string.end), { _, _ ->
            lifecycleScope.launch(Dispatchers.IO) {
                endZeroFlightSession(this@PilotFragment)
            }
        })
        dialog.setNeutralButton(getString(R.string.continue_text), { _, _ -> })
        dialog.show()
    }

    /**
     * Stops the stream first. An authenticated account moves the session to POST_FLIGHT and opens
     * the flight session screen. Otherwise, including when authentication is null, the app goes to
     * the airspace map without changing the flight stage.
     */
    internal fun navigateToPostFlight() {
        viewModel.stopStream()
        if (viewModel.evtalixAccountRepository.authenticated.value == true) {
            viewModel.flightSessionRepository.setCurrentFlightProcess(FlightProcessState.POST_FLIGHT)
            findNavController().navigate(R.id.action_pilotFragment_to_flightSessionFragment)
        } else {
            findNavController().navigate(R.id.action_pilotFragment_to_airspaceMapFragment)
        }
    }

    /**
     * With the map expanded, the minimized stream is placed above the map, and the secondary
     * stream and map are placed below it. setMapShrinkOverlays reverses this.
     */
    internal fun setMapExpandOverlays() {
        secondaryCameraWidget?.setMediaZOrder(false)
        pilotMapFragment?.setMediaZOverlay(false)
        minimizedCameraWidget?.setMediaZOrder(true)
    }

    internal fun setMapShrinkOverlays() {
        minimizedCameraWidget?.setMediaZOrder(false)
        secondaryCameraWidget?.setMediaZOrder(true)
        pilotMapFragment?.setMediaZOverlay(true)
    }

    /**
     * Sizes the map to the display's real metrics minus one pixel in each dimension (for example
     * 2400x1080 becomes 2399x1079), with all edges constrained to fpvHolder.
     */
    private fun setMapExpandedConstrains() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Returns before touching anything when fpvHolder is missing, so the map layout is left
        // unchanged.
        if (fpvHolder == null) return
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // One pixel smaller than the full display.
        val width = displayMetrics.widthPixels - 1
        val height = displayMetrics.heightPixels - 1

        params.width = width
        params.height = height

        params.setMargins(0, 0, 0, 0)
        params.startToStart = fpvHolder!!.id
        params.endToEnd = fpvHolder!!.id
        params.topToTop = fpvHolder!!.id
        params.bottomToBottom = fpvHolder!!.id
        mapLayout?.layoutParams = params
    }

    /**
     * Shrinks the map to 150x100 dp. It is anchored with a start margin and a bottom margin, its
     * end sits against the start of the horizontal situation indicator, and its bottom is aligned
     * to fpvHolder.
     */
    private fun setMapShrinkConstraints() {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        if (fpvHolder == null) return
        params.width = UIUtils.convertDpToPixel(
            150f
        )
        params.height = UIUtils.convertDpToPixel(
            100f
        )
        params.setMargins(
            resources.getDimension(R.dimen.pilot_map_horizontal_margin).toInt(),
            0,
            0,
            resources.getDimension(R.dimen.pilot_map_vertical_margin).toInt()
        )
        params.endToStart = R.id.widget_horizontal_situation_indicator
        params.bottomToBottom = fpvHolder!!.id
        mapLayout?.layoutParams = params
        // Edits the switch button's existing layout params in place, setting them to 150 dp
        // square.
        val buttonParams = mapSwitchButton?.layoutParams
        buttonParams?.width = UIUtils.convertDpToPixel(
            150f
        )
        buttonParams?.height = UIUtils.convertDpToPixel(
            150f
        )
    }

    /**
     * A 36 dp button with a 12 dp bottom margin. Two or more cameras align it to the parent start;
     * fewer align it to the parent end. Its bottom sits on top of the secondary camera container.
     */
    internal fun setDoneButtonAlignment(cameraCount: Int) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            UIUtils.convertDpToPixel(
                36f
            )
        )
        params.bottomMargin = UIUtils.convertDpToPixel(12f)
        if (cameraCount >= 2) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Uses 0 when the fragment's view or the container is not found.
        params.bottomToTop = view?.findViewById<View>(R.id.secondaryFpvCamera)?.id ?: 0
        endSessionButton?.layoutParams = params
    }

    /**
     * Opens the drawer and then selects the side-panel page matching the tag.
     */
    private fun navigateToSetting(settingTag: String) {
        toggleRightDrawer()
        sidePanel?.setCurrentItem(settingTag)
    }

    /**
     * The first element is a string resource and the second an optional format argument; an empty
     * argument shows the plain resource. Cancelling the previous job restarts the timer, so toasts
     * at 0 s and 1.5 s reset the error at 3.5 s.
     */
    internal fun showToast(messageInfo: Pair<Int, String>) {
        toastDismissListenerJob?.cancel()
        if (messageInfo.second.isEmpty()) {
            view?.let { it.showShortToast(messageInfo.first) }
        } else {
            view?.let {
                it.showShortToast(
                    getString(messageInfo.first, messageInfo.second)
                )
            }
        }
        toastDismissListenerJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            // After 2000 ms, the error message in the view model is overwritten with -1 and an
            // empty message.
            viewModel.flightPlanErrorMessage.value = Pair(-1, "")
        }
    }

    /**
     * A null event is ignored, and the event is processed only if validateHost accepts this
     * fragment's class. F1–F3 map to L1–L3, F4–F6 map to R1–R3, back ends the flight as cancelled,
     * and other key codes do nothing.
     */
    internal fun handlePhysicalButton(buttonPressEvent: SingleEvent<ButtonEvent>?) {
        buttonPressEvent?.let {
            buttonPressEvent.validateHost(this::class) {
                when (it) {
                    KeyEvent.KEYCODE_F4 -> viewModel.onSideButtonPressed(CustomButton.R1)
                    KeyEvent.KEYCODE_F5 -> viewModel.onSideButtonPressed(CustomButton.R2)
                    KeyEvent.KEYCODE_F6 -> viewModel.onSideButtonPressed(CustomButton.R3)
                    KeyEvent.KEYCODE_F1 -> viewModel.onSideButtonPressed(CustomButton.L1)
                    KeyEvent.KEYCODE_F2 -> viewModel.onSideButtonPressed(CustomButton.L2)
                    KeyEvent.KEYCODE_F3 -> viewModel.onSideButtonPressed(CustomButton.L3)
                    KeyEvent.KEYCODE_BACK -> endFlight(true)
                }
            }
        }
    }

    /**
     * Keeps the screen in landscape, allowing either landscape direction as the user's rotation
     * settings permit.
     */
    override fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    /**
     * A mutable pair of camera position and lens. A null lensType makes onCameraSourceUpdated
     * change only visibility.
     */
    class CameraSource(
        var devicePosition: ComponentIndexType,
        var lensType: CameraLensType?
    )

    companion object {
        /**
         * The log tag used by the LogUtils calls in this fragment.
         */
        const val TAG = "PilotFragment"
    }
}
