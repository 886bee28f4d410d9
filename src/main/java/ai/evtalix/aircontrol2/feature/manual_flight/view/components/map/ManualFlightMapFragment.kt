/*
 * Shows a Mapbox map in a landscape fragment with a back button, centres the camera on the user's
 * location from MapViewModel and applies the map styles the view model publishes. Views are bound
 * once in onCreateView. On each resume, the fragment starts collectors for the style JSON and
 * style path flows and moves the camera. The location puck is switched on only in the callback
 * that runs after a JSON style loads. currentStyle persists across resumes, so a style path that
 * has already been applied is not loaded again.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.map

import ai.evtalix.aircontrol2.databinding.FragmentConnectAircraftNewBinding
import ai.evtalix.aircontrol2.feature.map.MapViewModel
import ai.evtalix.aircontrol2.util.common.BaseFragment
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManualFlightMapFragment : Hilt_ManualFlightMapFragment() {

    val mapViewModel: MapViewModel by viewModels()

    override fun getScreenOrientation() = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    private var currentStyle: String? = null

    private lateinit var binding: FragmentConnectAircraftNewBinding
    private lateinit var mapView: MapView
    private lateinit var backButton: ImageButton

    /**
     * Back-button taps are forwarded here; while it is null, a tap does nothing.
     */
    public var buttonClickListener: MapBackListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentConnectAircraftNewBinding.inflate(inflater, container, false)
        backButton = binding.backButton
        mapView = binding.mapView
        // Rotation gestures are turned off, so user gestures cannot change the map's bearing.
        mapView.gestures.rotateEnabled = false
        backButton.setOnClickListener {
            buttonClickListener?.onBack()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Both calls run on every resume, so the camera recentres each time the fragment comes
        // back to the foreground.
        setupMapCollectors()
        moveToUserLocation()
    }

    private fun moveToUserLocation() {
        // The location is read once, at call time; later location updates do not move the camera.
        val location = mapViewModel.userLocation.value
        // Fall back to a fixed default position when no user location is known
        val userLocation = if (location == null) {
            Point.fromLngLat(-75.7127009, 36.0710395)
        } else {
            Point.fromLngLat(location.longitude, location.latitude)
        }

        val cameraPosition = CameraOptions.Builder()
            .center(Point.fromLngLat(userLocation.longitude(), userLocation.latitude()))
            .zoom(15.0)
            .build()

        // setCamera moves the camera immediately, without an animation.
        mapView.getMapboxMap().setCamera(cameraPosition)
    }

    private fun setupMapCollectors() {
        // The collectors run inside launchUntilPaused on the lifecycle scope and are launched
        // again by each onResume.
        lifecycleScope.launchUntilPaused(this) {

            launch(Dispatchers.Main) {
                mapViewModel.mapboxStyleSpec.collect { spec ->
                    if (spec == null) return@collect
                    mapView.getMapboxMap().loadStyleJson(spec) {
                        setupUserLocationOnMap()
                    }
                }
            }

            launch(Dispatchers.Main) {
                mapViewModel.mapboxStylePath.collect { stylePath ->
                    if (stylePath == currentStyle) return@collect
                    mapView.getMapboxMap().loadStyleUri(stylePath ?: return@collect)
                    // Any current JSON spec is loaded right after the URI, and its callback
                    // enables the location puck again.
                    mapViewModel.mapboxStyleSpec.value?.let {
                        mapView.getMapboxMap().loadStyleJson(it) {
                            setupUserLocationOnMap()
                        }
                    }
                    // This is only reached for a non-null path, because a null path returns at the
                    // loadStyleUri line.
                    currentStyle = stylePath
                }
            }
        }
    }

    private fun setupUserLocationOnMap() {
        mapView.location
            .updateSettings {
                enabled = true
            }
    }

    companion object {
        private const val TAG = "ManualFlightMapFragment"
    }
}
