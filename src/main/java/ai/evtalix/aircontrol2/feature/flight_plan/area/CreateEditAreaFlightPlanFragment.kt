/*
 * Lets the user draw an area flight plan on a Mapbox map, choose a start point and save the plan,
 * while the view model holds all plan state. Map clicks, vertex clicks and vertex drags are sent
 * to the view model, but only while canModifyPolygon allows it. Flows from the view model are
 * collected in initializeCoroutines and redrawn onto six annotation managers. Each draw helper is
 * given the annotation or list from the previous draw, and its result is stored in a field for the
 * next redraw. The managers must exist before the listeners and collectors use them, so
 * onCreateView creates them first.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.feature.flight_plan.components.CreateEditAreaFlightPlanView
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.drawStartPointOptions
import ai.evtalix.aircontrol2.models.flight_plan.drawLines
import ai.evtalix.aircontrol2.models.flight_plan.drawPoints
import ai.evtalix.aircontrol2.models.flight_plan.drawPolygon

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable

import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class CreateEditAreaFlightPlanFragment :
    Hilt_CreateEditAreaFlightPlanFragment<CreateEditAreaFlightPlanViewModel>() {

    companion object {
        const val TAG = "CreateEditAreaFlightPlanFragment"
    }

    private var marginPolygonAnnotation: PolygonAnnotation? = null
    private var marginPolygonAnnotationManager: PolygonAnnotationManager? = null

    /**
     * Each nullable annotation field holds the result of the last draw call and is passed back in
     * on the next one. It stays null until the first draw.
     */
    private var pathPointAnnotationList: List<PointAnnotation>? = null
    private lateinit var pathPointAnnotationManager: PointAnnotationManager

    private var pathPolylineAnnotation: PolylineAnnotation? = null
    private lateinit var pathPolylineAnnotationManager: PolylineAnnotationManager

    private var pointAnnotationList: List<PointAnnotation>? = null
    private lateinit var pointAnnotationManager: PointAnnotationManager

    private var polygonAnnotation: PolygonAnnotation? = null
    private lateinit var polygonAnnotationManager: PolygonAnnotationManager

    private var polylineAnnotation: PolylineAnnotation? = null
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager

    /**
     * Lazy, so the observer is first built when register runs in onCreateView.
     */
    private val navObserver by lazy { NavigationObserver(viewModel, this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The managers are created from the map view that the base class builds in
        // super.onCreateView. The lateinit ones must be assigned here, before any listener or
        // collector reads them.
        marginPolygonAnnotationManager =
            mapView.annotations.createPolygonAnnotationManager()

        polygonAnnotationManager =
            mapView.annotations.createPolygonAnnotationManager()

        polylineAnnotationManager =
            mapView.annotations.createPolylineAnnotationManager()

        pathPolylineAnnotationManager =
            mapView.annotations.createPolylineAnnotationManager()

        pathPointAnnotationManager =
            mapView.annotations.createPointAnnotationManager()

        pointAnnotationManager =
            mapView.annotations.createPointAnnotationManager()

        // Adds a polygon vertex at the tapped coordinate. Returning true consumes the click.
        // Returning false while editing is locked leaves the click to other map listeners.
        mapView.getMapboxMap().addOnMapClickListener { click ->
            if (canModifyPolygon()) {
                viewModel.addPoint(click)
                true
            } else {
                false
            }
        }

        // Start-point markers react to clicks only while a start point is being chosen. Otherwise
        // the click is not consumed.
        pathPointAnnotationManager.addClickListener(OnPointAnnotationClickListener { annotation ->
            if (viewModel.isSettingStartPoint.value) {
                viewModel.onStartPointSelected(annotation)
                true
            } else {
                false
            }
        })

        // A vertex can be selected only while the polygon is editable.
        pointAnnotationManager.addClickListener(OnPointAnnotationClickListener { annotation ->
            if (canModifyPolygon()) {
                viewModel.onPointSelected(annotation)
                true
            } else {
                false
            }
        })

        // Each drag step reports the moved vertex so the view model can update it live. The end of
        // the drag is reported separately. The type check skips any annotation that is not a
        // point, and drag start is ignored.
        pointAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            override fun onAnnotationDrag(annotation: Annotation<*>) {
                if (canModifyPolygon() && annotation is PointAnnotation) {
                    viewModel.onPointDrag(annotation)
                }
            }

            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                if (canModifyPolygon() && annotation is PointAnnotation) {
                    viewModel.onDragFinished()
                }
            }

            override fun onAnnotationDragStarted(annotation: Annotation<*>) {}
        })

        navObserver.register()

        return view
    }

    /**
     * The view model's map data is cleared before the navigation observer is detached.
     */
    override fun onDestroy() {
        viewModel.onDeleteAll()
        navObserver.unregister()
        super.onDestroy()
    }

    @Composable
    override fun Content(isMenuExpanded: Boolean) {
        CreateEditAreaFlightPlanView(isMenuExpanded, mapViewModel, viewModel)
    }

    /**
     * Bundles one value from each of the four flows, so a single redraw works from one consistent
     * set.
     */
    private data class MapData(
        val isSettingStartPoint: Boolean,
        val missionPoints: List<FlightPlanMapPointInfo>,
        val polygonVertexList: List<FlightPlanMapPointInfo>,
        val possibleStartPoints: List<FlightPlanMapPointInfo>
    )

    override fun CoroutineScope.initializeCoroutines() {
        launch {
            // Emits once all four flows have a value, and again whenever any one of them changes.
            // Each emission triggers a full redraw of the vertices, outline, fill, start points
            // and mission path.
            combine(
                viewModel.isSettingStartPoint,
                viewModel.missionPoints,
                viewModel.mapPointList,
                viewModel.possibleStartPoints
            ) { isSettingStartPoint, missionPoints, polygonVertexList, possibleStartPoints ->
                MapData(
                    isSettingStartPoint,
                    missionPoints,
                    polygonVertexList,
                    possibleStartPoints
                )

            }.collect {
                // The menu is collapsed while a start point is being chosen.
                if (it.isSettingStartPoint) {
                    isMenuExpanded.value = false
                }
                // While choosing, every candidate is shown. Otherwise only the candidates marked
                // selected are drawn, which may be none.
                val startPoints =
                    if (it.isSettingStartPoint) {
                        it.possibleStartPoints
                    } else {
                        it.possibleStartPoints.filter { it.isSelected }
                    }
                pathPointAnnotationList = pathPointAnnotationManager.drawStartPointOptions(
                    requireContext(),
                    pathPointAnnotationList,
                    startPoints
                )

                val vertexList = it.polygonVertexList
                // While a start point is being chosen, the vertex markers are drawn from an empty
                // list and no previous list is passed in, so no vertices are shown.
                pointAnnotationList = if (it.isSettingStartPoint) {
                    pointAnnotationManager.drawPoints(
                        requireContext(),
                        null,
                        emptyList()
                    )
                } else {
                    pointAnnotationManager.drawPoints(
                        requireContext(),
                        pointAnnotationList,
                        vertexList
                    )
                }

                // Close the ring so the outline returns to the first vertex
                val linePoints =
                    if (vertexList.size > 2) vertexList + vertexList.first() else vertexList

                // The outline and the fill both use the closed list. For three vertices A, B, C
                // the list becomes A, B, C, A. With one or two vertices it is unchanged, so no
                // closing segment is added.
                polylineAnnotation = polylineAnnotationManager.drawLines(
                    requireContext(), polylineAnnotation,
                    R.color.blue, linePoints
                )

                polygonAnnotation = polygonAnnotationManager.drawPolygon(
                    requireContext(),
                    polygonAnnotation = polygonAnnotation, waypointList = linePoints
                )

                // The mission path is drawn in green straight from missionPoints, with no closing
                // segment.
                pathPolylineAnnotation = pathPolylineAnnotationManager.drawLines(
                    requireContext(),
                    pathPolylineAnnotation, R.color.green, it.missionPoints
                )
            }
        }

        launch {
            // The margin polygon is closed in the same way when it has more than two vertices. It
            // is drawn in blue_60.
            viewModel.marginPolygonVertexList.collect {
                val vertexList =
                    if (it.size > 2) it + it.first() else it

                marginPolygonAnnotation = polygonAnnotationManager.drawPolygon(
                    requireContext(),
                    R.color.blue_60,
                    marginPolygonAnnotation, vertexList
                )
            }
        }

        launch {
            // Keeps the name field in step with the loaded or edited plan.
            viewModel.areaFlightPlan.collect {
                nameTextView.text = it.name
            }
        }
    }

    /**
     * Returns the margin polygon's vertices as Mapbox points, not the vertices the user drew.
     */
    override fun getFlightPlanMapInfo(): List<Point> =
        viewModel.marginPolygonVertexList.value.map { it.toPoint() }

    override fun getScreenOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override fun loadFlightPlan(id: String) {
        viewModel.loadFlightPlan(id)
    }

    /**
     * A nonzero lastModifiedTimestamp marks a plan that already exists, so it is updated in place.
     * A zero timestamp marks a new plan: inputs are checked first, and only if they pass is the
     * user asked to pick a folder through the document-tree picker. The picker is asked for read
     * access and a persistable grant.
     */
    override fun onSave() {
        if (viewModel.areaFlightPlan.value.lastModifiedTimestamp != 0L) {
            viewModel.onUpdate()
        } else {
            if (viewModel.closeAndValidateInputs()) {
                selectFolderLauncher.launch(
                    Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                        addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        )
                    }
                )
            }
        }
    }

    /**
     * Passes the chosen folder location to the view model, which saves the new plan there.
     */
    override fun onSave(uri: Uri) {
        viewModel.onSave(uri)
    }

    override fun onStartEdit() {
        viewModel.onStartEdit()
    }

    /**
     * The polygon is editable only after editing has started and while no start point is being
     * chosen. For example, once editing has started and a start point is being chosen, taps are
     * ignored.
     */
    private fun canModifyPolygon() =
        viewModel.hasStartedEdit.value && !viewModel.isSettingStartPoint.value
}
