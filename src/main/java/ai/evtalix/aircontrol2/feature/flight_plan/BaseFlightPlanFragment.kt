/*
 * Provides the shared screen logic for creating and viewing flight plans on a Mapbox map, leaving
 * loading, saving, the Compose side panel and extra coroutines to subclasses. onCreateView reads
 * the "flightPlanUuid" argument to choose between read-only viewing of a stored plan and immediate
 * editing of a new one, and sets the button visibilities to match. On every resume,
 * setupMapCollectors starts coroutines that load map styles, move the camera and show toasts, then
 * runs the subclass's initializeCoroutines in the same scope. The collapsible menu state in
 * isMenuExpanded is shared by the Compose content and the camera padding.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.MapViewModel
import ai.evtalix.aircontrol2.services.map.model.CameraHorizontalOffsetType
import ai.evtalix.aircontrol2.util.common.BaseFragment
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.location

import dji.v5.ux.core.extension.showShortToast

import java.lang.reflect.ParameterizedType

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The view model class is read by reflection from the first type argument of the runtime class's
 * direct superclass, so a concrete subclass must extend this class directly with a concrete view
 * model type.
 */
abstract class BaseFlightPlanFragment<VM : BaseFlightPlanViewModel> : BaseFragment() {

    protected lateinit var mapView: MapView
    /**
     * Starts expanded; it is collapsed when an existing plan is opened, and while expanded the
     * camera leaves room on the right for the menu.
     */
    val isMenuExpanded = MutableStateFlow(true)

    private var isEditEnabled = false
    lateinit var nameTextView: TextView
        protected set

    private var currentStyle: String? = null
    protected val mapViewModel: MapViewModel by viewModels()
    /**
     * Set only by the unsaved-changes dialog, so that a successful folder pick after that prompt
     * also leaves the screen.
     */
    protected var dismissOnSave = false

    /**
     * A cancelled pick or a result without a URI does nothing; otherwise the read and write grant
     * is made persistable before the subclass saves into the chosen folder.
     */
    protected val selectFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        result.data?.data?.also { folderUri ->
            val takeFlags: Int = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            requireContext().contentResolver.takePersistableUriPermission(folderUri, takeFlags)
            onSave(folderUri)
            if (dismissOnSave) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Resolves to the fragment itself, so the lazily created view model lives in this fragment's
     * own store.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { this }

    val viewModel: VM by createViewModelLazy(viewModelClass(), { owner.viewModelStore })

    private fun viewModelClass(): KClass<VM> {
        // The view model type is the first type argument of the concrete subclass
        val superclass = javaClass.genericSuperclass as ParameterizedType
        @Suppress("UNCHECKED_CAST")
        return (superclass.actualTypeArguments[0] as Class<VM>).kotlin
    }

    /**
     * Runs as an extension on the collector scope at the end of setupMapCollectors, so subclass
     * coroutines start and stop together with the map collectors.
     */
    abstract fun CoroutineScope.initializeCoroutines()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val id = arguments?.getString("flightPlanUuid")

        val root = inflater.inflate(R.layout.fragment_flight_plan, container, false)

        // A stored plan opens collapsed and read-only while it loads, and a new plan is editable
        // at once.
        if (id != null) {
            isMenuExpanded.value = false
            isEditEnabled = false
            loadFlightPlan(id)
        } else {
            isEditEnabled = true
        }

        mapView = root.findViewById(R.id.mapContainer)
        nameTextView = root.findViewById(R.id.flightPlanNameTextView)

        root.findViewById<ComposeView>(R.id.createEditAreaFlightPlanContainer).setContent {
            Content(isMenuExpanded.collectAsState().value)
        }

        root.findViewById<ImageButton>(R.id.waypoint_flight_plan_back_button).setOnClickListener {
            // Leaves immediately only when the view model reports nothing to save; otherwise the
            // user must choose between saving and exiting.
            if (viewModel.needsSavePrompt.value) {
                showAreYouSureDialog()
            } else {
                findNavController().popBackStack()
            }
        }

        val saveButton = root.findViewById<ImageButton>(R.id.saveMissionBtn)
        saveButton.setOnClickListener {
            onSave()
        }

        saveButton.visibility = if (isEditEnabled) View.VISIBLE else View.GONE

        val toggleMenuButton = root.findViewById<ImageButton>(R.id.toggle_menu_button)
        toggleMenuButton.setOnClickListener {
            // Expanding asks for a right camera offset and collapsing asks for none; usePoint is
            // true when the plan has no points, so the camera centres on a location instead of
            // fitting an empty list.
            val isExpanded = !isMenuExpanded.value
            val offset = if (isExpanded) {
                CameraHorizontalOffsetType.RIGHT
            } else {
                CameraHorizontalOffsetType.NONE
            }
            isMenuExpanded.value = isExpanded
            mapViewModel.onMyLocation(offset, getFlightPlanMapInfo().isEmpty())
        }

        toggleMenuButton.visibility = if (isEditEnabled) View.VISIBLE else View.GONE

        val editButton = root.findViewById<ImageButton>(R.id.editMissionBtn)
        // Switches a read-only screen into edit mode, showing the save and menu buttons in place
        // of the edit button.
        editButton.setOnClickListener {
            isEditEnabled = true
            onStartEdit()
            editButton.visibility = View.GONE
            toggleMenuButton.visibility = View.VISIBLE
            saveButton.visibility = View.VISIBLE
        }
        // The edit button is shown exactly when the save and menu buttons are hidden.
        editButton.visibility = if (isEditEnabled) View.GONE else View.VISIBLE
        return root
    }

    abstract fun loadFlightPlan(id: String)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val initialCameraOptions = CameraOptions.Builder()
            .center(Point.fromLngLat(-75.7127009, 36.0710395)) // Longitude, Latitude
            .zoom(14.0)
            .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
            .build()

        // Fixed starting camera, set before any style has loaded; the camera collector replaces it
        // once location events arrive.
        mapView.getMapboxMap().setCamera(initialCameraOptions)
    }

    override fun onResume() {
        super.onResume()
        // The collectors are relaunched on every resume through launchUntilPaused, which is given
        // this fragment.
        setupMapCollectors()
    }

    abstract fun onSave()
    abstract fun onStartEdit()
    abstract fun onSave(uri: Uri)

    abstract fun getFlightPlanMapInfo(): List<Point>

    @Composable
    abstract fun Content(isExpanded: Boolean)

    private fun handleInitialDraw() {
        // Requires mapPointList to hold a non-null list; with two or more points the camera fits
        // the plan, and with zero or one it centres on a location.
        if (viewModel.mapPointList.value!!.size > 1) {
            moveMapToCurrentLocation(false)
        } else {
            moveMapToCurrentLocation(true)
        }
    }
    private fun moveMapToCurrentLocation(usePoint: Boolean) {
        val offset = if (isMenuExpanded.value) CameraHorizontalOffsetType.RIGHT else CameraHorizontalOffsetType.NONE
        mapViewModel.onMyLocation(offset, usePoint)
    }

    private fun setupMapCollectors() {
        mapViewModel.viewModelScope.launchUntilPaused(this) {
            launch(Dispatchers.Main) {
                mapViewModel.mapboxStyleSpec.collect { style ->
                    if (style == null) {
                        return@collect
                    } else {
                        // Once the style finishes loading, the location puck is enabled and the
                        // camera is positioned again.
                        mapView.getMapboxMap().loadStyleJson(
                            style
                        ) {
                            setupUserLocationOnMap()
                            handleInitialDraw()
                        }
                    }
                }
            }
            launch(Dispatchers.Main) {
                mapViewModel.mapboxStylePath.collect { path ->
                    if (path == currentStyle) return@collect
                    mapView.getMapboxMap().loadStyleUri(
                        path
                    ) {
                        setupUserLocationOnMap()
                        handleInitialDraw()
                    }
                    // Reapplying the current JSON spec after the first URI load keeps the spec, not
                    // the URI style, as the final style. A later path is a newly chosen style, which
                    // the held spec of the previous style must not replace.
                    mapViewModel.mapboxStyleSpec.value?.takeIf { currentStyle == null }?.let { style ->
                        mapView.getMapboxMap().loadStyleJson(
                            style
                        ) {
                            setupUserLocationOnMap()
                            handleInitialDraw()
                        }
                    }
                    // Recorded after loading, so only the first applied path also triggers the
                    // JSON spec reload above.
                    currentStyle = path
                }
            }
            launch {
                mapViewModel.cameraLocation.collect { event ->
                    val cameraLocation = event?.getContentIfNotHandled() ?: return@collect
                    // Fits all plan points with 64 px margins. For example, with the menu expanded
                    // on a 1000 px wide view, the right offset is 550 and the right padding
                    // becomes 614.
                    val cameraOptions = if (!cameraLocation.usePoint) {
                        val rightOffset = if (isMenuExpanded.value) {
                            val fraction = 0.55
                            (view?.width ?: 0).toDouble() * fraction
                        } else {
                            0.0
                        }
                        mapView.getMapboxMap().cameraForCoordinates(
                            getFlightPlanMapInfo(),
                            EdgeInsets(64.0, 64.0, 64.0, 64.0 + rightOffset)
                        )
                    } else
                        CameraOptions.Builder()
                            .center(cameraLocation.point)
                            .zoom(cameraLocation.zoom)
                            .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0))
                            .build()
                    mapView.getMapboxMap().setCamera(cameraOptions)
                }
            }
            launch {
                viewModel.toastMessage.collect { message ->
                    if (message != -1) {
                        showToast(message)
                    }
                }
            }

            launch {
                viewModel.hasLoadedFlightPlan.collect { hasLoaded ->
                    if (hasLoaded)
                        // Runs again on every true emission, so the camera follows a plan once it
                        // has loaded.
                        handleInitialDraw()
                }
            }
            initializeCoroutines()
        }
    }

    private var toastDismissListenerJob: Job? = null
    protected fun setupUserLocationOnMap() {
        mapView.location.updateSettings {
            enabled = true
        }
    }

    private fun showAreYouSureDialog() {
        // Save marks the screen to close after a successful folder save and then starts the
        // subclass save; Exit leaves without saving.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.flight_plan_not_saved_message)
            .setPositiveButton(R.string.save) { _, _ -> dismissOnSave = true; onSave() }
            .setNegativeButton(R.string.exit) { _, _ -> findNavController().popBackStack() }
            .show()
    }

    protected fun showToast(@StringRes messageId: Int) {
        // Cancels the previous reset timer so that an older toast's timer cannot clear a newer
        // message early.
        toastDismissListenerJob?.cancel()
        view?.showShortToast(messageId)
        // Resets the message to -1 after 2000 ms, so a later message with the same id is seen as a
        // new value.
        toastDismissListenerJob = lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
            viewModel.toastMessage.value = -1
        }
    }

    companion object {
        private const val MENU_WIDTH_PERCENTAGE = .45
    }
}
