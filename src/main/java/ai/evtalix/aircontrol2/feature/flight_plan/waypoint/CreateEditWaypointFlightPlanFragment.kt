/*
 * Provides a landscape map screen for creating or editing a waypoint flight plan. While edit mode
 * is on, map taps, marker clicks and marker drags are forwarded to the view model. Each emission
 * of the view model's point list is redrawn as markers joined by a green polyline, and the
 * previous annotations are handed back for reuse. Saving takes one of two paths: an existing plan
 * is updated, while a new plan is validated and then saved into a folder the user picks.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.waypoint

import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.feature.flight_plan.components.CreateEditWaypointFlightPlanView
import ai.evtalix.aircontrol2.models.flight_plan.drawLines
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.drawWaypoints
import ai.evtalix.aircontrol2.R

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateEditWaypointFlightPlanFragment :
    Hilt_CreateEditWaypointFlightPlanFragment<CreateEditWaypointFlightPlanViewModel>() {
    companion object {
        const val TAG = "CreateEditWaypointFlightPlanFragment"
    }

    /**
     * Created in onCreateView. The drawing coroutine reads both managers, so reading them before
     * creation throws, as they are lateinit.
     */
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    private lateinit var pointAnnotationManager: PointAnnotationManager

    /**
     * Markers from the last draw, passed back into drawWaypoints so it can update them rather than
     * start over. This is null before the first draw.
     */
    private var pointAnnotationList: List<PointAnnotation>? = null

    /**
     * Line from the last draw, reused by drawLines in the same way as the marker list.
     */
    private var polylineAnnotation: PolylineAnnotation? = null

    /**
     * Lazy so it is built on first use in onCreateView. It is registered there and unregistered in
     * onDestroy.
     */
    private val navObserver by lazy {
        NavigationObserver(viewModel, this)
    }

    @Composable
    override fun Content(isMenuExpanded: Boolean) {
        CreateEditWaypointFlightPlanView(
            isMenuExpanded = isMenuExpanded,
            mapViewModel = mapViewModel,
            viewModel = viewModel,
        )
    }

    override fun CoroutineScope.initializeCoroutines() {
        launch {
            viewModel.mapPointList.collect {
                // The edit flag is read once per emission, so toggling edit mode alone changes
                // nothing drawn until the point list emits again.
                val isEditMapEnabled = viewModel.isEditMapEnabled.value
                // A point is draggable only if it is selected and editing is on. For example, a
                // selected point with editing off is drawn as selected but cannot be dragged.
                pointAnnotationList = pointAnnotationManager.drawWaypoints(
                    context = requireContext(),
                    coordinateAnnotations = pointAnnotationList,
                    pointList = it.map { waypointMapInfo ->
                        waypointMapInfo.copy(
                            isDraggable = waypointMapInfo.isSelected && isEditMapEnabled,
                            isSelected = waypointMapInfo.isSelected,
                        )
                    }
                )
                polylineAnnotation = polylineAnnotationManager.drawLines(
                    context = requireContext(),
                    lineAnnotation = polylineAnnotation,
                    lineColorRes = R.color.green,
                    waypointList = it.map { waypointMapInfo ->
                        waypointMapInfo.copy(
                            isDraggable = waypointMapInfo.isSelected && isEditMapEnabled,
                            isSelected = waypointMapInfo.isSelected,
                        )
                    }
                )
            }
        }
        launch {
            viewModel.flightPlan.collect {
                nameTextView.text = it.name
            }
        }
    }

    /**
     * Map coordinates of the current waypoints, in list order.
     */
    override fun getFlightPlanMapInfo(): List<Point> = viewModel.waypointList.value.map { it.point }

    override fun loadFlightPlan(id: String) {
        viewModel.onToggleEditMap()
        viewModel.loadFlightPlan(id)
    }

    override fun onSave() {
        // A nonzero timestamp marks a plan that was already saved, so it is updated in place. A
        // zero timestamp means a new plan, which must pass validation before the system folder
        // picker opens.
        if (viewModel.flightPlan.value.lastModifiedTimestamp != 0L) {
            viewModel.onUpdate()
            if (dismissOnSave) findNavController().popBackStack()
        } else if (viewModel.closeAndValidateInputs()) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // Asks for read access that can be persisted on the chosen folder tree.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
            selectFolderLauncher.launch(intent)
        }
    }

    /**
     * Receives the folder URI picked through the launcher started in onSave().
     */
    override fun onSave(uri: Uri) {
        viewModel.onSave(uri)
    }

    override fun onStartEdit() {
        viewModel.onStartEdit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        polylineAnnotationManager = mapView.annotations.createPolylineAnnotationManager()
        pointAnnotationManager = mapView.annotations.createPointAnnotationManager()
        // Returning true consumes the tap and adds a point. Returning false when editing is off
        // lets other click handling run.
        mapView.getMapboxMap().addOnMapClickListener {
            if (viewModel.isEditMapEnabled.value) {
                viewModel.addPoint(it)
                return@addOnMapClickListener true
            }
            return@addOnMapClickListener false
        }
        // In edit mode a marker click selects that point. Otherwise the click is not consumed.
        pointAnnotationManager.addClickListener(fun(
            pointAnnotation: PointAnnotation,
        ): Boolean {
            if (viewModel.isEditMapEnabled.value) {
                viewModel.onPointSelected(pointAnnotation)
                return true
            }
            return false
        })

        pointAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            // Called repeatedly during a drag, so the view model sees each intermediate position.
            // The start and finish callbacks do nothing.
            override fun onAnnotationDrag(annotation: Annotation<*>) {
                if (viewModel.isEditMapEnabled.value && annotation is PointAnnotation) {
                    viewModel.onPointDrag(annotation)
                }
            }

            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
            }

            override fun onAnnotationDragStarted(annotation: Annotation<*>) {
            }
        })

        navObserver.register()

        return view
    }

    override fun onDestroy() {
        // Waypoints are cleared in the view model before the observer is removed and the
        // superclass tears down.
        viewModel.clearWaypoints()
        navObserver.unregister()
        super.onDestroy()
    }

    override fun getScreenOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
}
