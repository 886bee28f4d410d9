/*
 * Shows the pilot's Mapbox map and draws the drone and its home point on it as point markers. The
 * view creates annotation managers for the area polygon, its boundary, the waypoint polyline and
 * the waypoint points. Positions passed to handleDroneLocationChange move the aircraft marker.
 * Once the drone is far enough from the camera centre, that method posts a one-shot camera event
 * to the activity-scoped PilotViewModel, and cameraObserver eases the camera to it. The
 * point-annotation manager, the two cached markers and the listener job are created in onResume
 * and torn down in onPause, so the markers are rebuilt after each resume.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.MapViewModel
import ai.evtalix.aircontrol2.util.convertKilometersToFeet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.IconRotationAlignment
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.turf.TurfMeasurement

import dagger.hilt.android.AndroidEntryPoint

import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import dji.v5.ux.R as UxR

@AndroidEntryPoint
class PilotMapFragment : Hilt_PilotMapFragment() {
    companion object {
        const val TAG = "PilotMapFragment"
        /**
         * Distance in feet between the camera centre and the drone; at or beyond it,
         * handleDroneLocationChange asks for the camera to recentre.
         */
        const val DISTANCE_THRESHOLD = 100
    }

    lateinit var mapView: MapView
    lateinit var mapSurfaceView: SurfaceView

    /**
     * Scoped to the hosting activity, so its camera location, expanded flag and flight-plan flag
     * outlive this fragment's view.
     */
    internal val viewModel: PilotViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its viewModelScope parents the listener job and it supplies the
     * preferred map style.
     */
    internal val mapViewModel: MapViewModel by viewModels()

    /**
     * Drone position from the previous handleDroneLocationChange call, used to measure movement;
     * null before the first location and after a null one.
     */
    private var lastDroneLocation: LocationCoordinate3D? = null

    lateinit var polygonAnnotationManager: PolygonAnnotationManager

    lateinit var polygonBoundaryAnnotationManager: PolylineAnnotationManager

    lateinit var polylineAnnotationManager: PolylineAnnotationManager

    var polygonAnnotation: PolygonAnnotation? = null

    var polygonBoundaryAnnotation: PolylineAnnotation? = null

    var waypointAnnotationList: List<PointAnnotation>? = null

    lateinit var waypointAnnotationManager: PointAnnotationManager

    var waypointPolylineAnnotation: PolylineAnnotation? = null

    /**
     * Cached aircraft and home markers, created on first use by setMarker and setHomepointMarker,
     * then only updated.
     */
    private var defaultPoint: PointAnnotation? = null
    private var homepointIcon: PointAnnotation? = null
    /**
     * Recreated on every resume and nulled on pause, so every call through it uses ?. and does
     * nothing while paused.
     */
    private var annotationManager: PointAnnotationManager? = null
    private var listenersJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pilot_map, container, false)

        mapView = view.findViewById(R.id.mapContainerView)
        // All four managers come from the same map view and exist as soon as onCreateView has run.
        polygonAnnotationManager = mapView.annotations.createPolygonAnnotationManager()
        polygonBoundaryAnnotationManager = mapView.annotations.createPolylineAnnotationManager()
        polylineAnnotationManager = mapView.annotations.createPolylineAnnotationManager()
        waypointAnnotationManager = mapView.annotations.createPointAnnotationManager()

        // Casts the MapView's first child, which throws ClassCastException if that child is not a
        // SurfaceView.
        mapSurfaceView = mapView[0] as SurfaceView

        mapView.logo.updateSettings {
            position = Gravity.BOTTOM or Gravity.END
        }

        mapView.attribution.updateSettings {
            enabled = false
        }

        // Acts only when the map got wider while mapExpanded is true, e.g. right growing from 400
        // to 1080.
        mapView.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, oldRight, _ ->
            if (right > oldRight && viewModel.mapExpanded.value) {
                // Runs in the activity-scoped view model's scope on IO, so it is not cancelled
                // with this fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    updateMapExpanded(this@PilotMapFragment)
                }
            }
        }

        return view
    }

    private fun initStyles() {
        // Only the second element of the preference pair is used, as the style URI.
        val styleUri = mapViewModel.getPreferenceStyle().second
        mapView.getMapboxMap().loadStyleUri(styleUri)
    }

    override fun onResume() {
        super.onResume()
        annotationManager = mapView.annotations.createPointAnnotationManager()

        // Re-added on each resume and removed explicitly in onPause, which pairs with the listener
        // job being restarted and cancelled.
        viewModel.cameraLocation.observe(viewLifecycleOwner, cameraObserver)
        initStyles()

        viewModel.initDrone()
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cameraLocation.removeObserver(cameraObserver)
        listenersJob?.cancel()
        listenersJob = null
        // Deletes every annotation the manager holds, or an empty list when it has none, before
        // the manager is dropped.
        annotationManager?.run {
            val copyAnnotations = this.annotations ?: emptyList()
            this.delete(copyAnnotations)
        }
        // Clearing the cached markers makes the next resume create new annotations instead of
        // updating deleted ones.
        defaultPoint = null
        homepointIcon = null
        annotationManager = null
    }

    /**
     * Only a point returned by getContentIfNotHandled moves the camera; a null event or null
     * content is ignored.
     */
    private val cameraObserver = Observer<SingleEvent<Point>?> {
        it?.getContentIfNotHandled()?.let {
            val cameraOptions = CameraOptions.Builder().center(it).apply {
                // Zoom is forced to 15 only before a flight plan is uploaded; otherwise only the
                // centre changes and the current zoom stays.
                if (!viewModel.hasUploadedFlightPlan.value) zoom(15.0)
            }.build()
            mapView.getMapboxMap().easeTo(
                cameraOptions,
                MapAnimationOptions.Builder()
                    .duration(200)
                    .build()
            )
        }
    }

    private fun setupListeners() {
        // The listeners run in mapViewModel's scope and are cancelled in onPause, then started
        // again on resume. Each listener runs in its own child coroutine so that one
        // suspending does not block the others.
        listenersJob = mapViewModel.viewModelScope.launch {
            launch(Dispatchers.Main) { setupListenerMapStyle() }
            launch(Dispatchers.Main) { setupListenerFlightPlanWaypoints() }
            launch(Dispatchers.Main) { setupListenerMediaOverlay() }
            launch(Dispatchers.Main) { setupListenerUserLocation() }
            // Only the home-point listener runs on IO; the last three inherit viewModelScope's
            // main-thread dispatcher.
            launch(Dispatchers.IO) { setupListenerHomePoint() }
            launch { setupListenerAreaVertices() }
            launch { setupListenerDroneLocation() }
            launch { setupListenerMapAttribution() }
        }
    }

    /**
     * On the first call, creates the aircraft annotation and caches it in defaultPoint; every call
     * then sets point and heading and pushes them with update. With no manager, nothing is created
     * or cached.
     */
    private fun setMarker(point: Point, rotation: Double) {
        annotationManager?.iconRotationAlignment = IconRotationAlignment.MAP

        // Sort key 2.0, against 0.0 for the home icon, orders the two symbols relative to each
        // other.
        val myPointAnnotation: PointAnnotation? = defaultPoint ?: PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(bitmapFromDrawableRes(requireContext(), UxR.drawable.uxsdk_ic_compass_aircraft))
            .withSymbolSortKey(2.0)
            .withIconRotate(rotation).run {
                annotationManager?.create(this)
            }.also {
                defaultPoint = it
            }

        myPointAnnotation?.let {
            it.point = point
            it.iconRotate = rotation
            annotationManager?.update(myPointAnnotation)
        }
    }

    /**
     * Uses the same create-once-then-update pattern as setMarker; the icon rotation of 1.0 is set
     * only at creation.
     */
    private fun setHomepointMarker(point: Point) {
        annotationManager?.iconRotationAlignment = IconRotationAlignment.MAP

        val myPointAnnotation: PointAnnotation? = homepointIcon ?: PointAnnotationOptions()
            .withPoint(point)
            .withIconRotate(1.0)
            .withIconImage(bitmapFromDrawableRes(requireContext(), UxR.drawable.uxsdk_ic_home))
            .withSymbolSortKey(0.0)
            .run {
                annotationManager?.create(this)
            }.also {
                homepointIcon = it
            }

        myPointAnnotation?.let {
            it.point = point
            annotationManager?.update(it)
        }
    }

    /**
     * Throws Error when the resource gives no drawable or when the conversion returns null.
     */
    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap =
        convertDrawableToBitmap(AppCompatResources.getDrawable(context, resourceId) ?: throw Error("Icon cannot be nul"))
            ?: throw Error("Icon cannot be nul")

    private fun convertDrawableToBitmap(sourceDrawable: Drawable): Bitmap? {
        return if (sourceDrawable is BitmapDrawable) {
            sourceDrawable.bitmap
        } else {
            // A drawable that is not a BitmapDrawable and has no constant state yields null here.
            val constantState = sourceDrawable.constantState ?: return null
            // Draws onto a mutated copy so that the bounds set below leave the shared drawable
            // unchanged.
            val drawable = constantState.newDrawable().mutate()
            val bitmap: Bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Heading null means rotation 0. A camera event is posted only when a previous location
     * exists, the drone moved more than 1 ft and the camera centre is at least DISTANCE_THRESHOLD
     * feet away. For example, a 2 ft move with the camera 150 ft away posts an event, while the
     * same move with the camera 50 ft away does not.
     */
    internal fun handleDroneLocationChange(location: LocationCoordinate3D?, heading: Double?) {
        val lastKnownLocation = lastDroneLocation
        val rotation = heading ?: 0.0
        location?.let {
            val loc = Point.fromLngLat(it.longitude, it.latitude)
            setMarker(loc, rotation)

            val currentCameraPoint = mapView.getMapboxMap().cameraState.center
            lastKnownLocation?.let {
                val lastDronePoint = Point.fromLngLat(lastKnownLocation.longitude, lastKnownLocation.latitude)
                val distanceToLastPointInFeet = TurfMeasurement.distance(loc, lastDronePoint).convertKilometersToFeet()
                // If drone has moved more than a foot since last location..and we aren't already centered on it,
                // trigger a location change
                if (distanceToLastPointInFeet > 1 && TurfMeasurement.distance(currentCameraPoint, loc).convertKilometersToFeet() >= DISTANCE_THRESHOLD) {
                    // postValue hands the event to the main thread whichever dispatcher called
                    // this method; cameraObserver then eases to it.
                    viewModel.cameraLocation.postValue(SingleEvent(loc))
                }
            }
        }
        // Stored even when null, which resets tracking so the next non-null location only places
        // the marker.
        lastDroneLocation = location

    }

    internal fun handleHomepointUpdate(location: LocationCoordinate2D?) {
        // A null home point leaves any existing home marker in place.
        location ?: return
        val loc = Point.fromLngLat(location.longitude, location.latitude)
        setHomepointMarker(loc)
    }

    /**
     * Passes the flag straight to the shared view model.
     */
    fun setMediaZOverlay(value: Boolean) {
        viewModel.setMediaZOverlay(value)
    }
}
