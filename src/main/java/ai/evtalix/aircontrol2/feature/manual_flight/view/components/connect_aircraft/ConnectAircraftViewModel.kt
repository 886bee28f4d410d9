/*
 * Keeps a small map thumbnail of the user's position current and passes the flight count and back
 * event through to the connect-aircraft view. A coroutine started in init collects location
 * updates, puts a fixed point in place of a null location and hands each point to
 * takeMapScreenshot. That method skips points less than 15 feet from the last accepted one;
 * otherwise it records the point and renders a 100x100 snapshot at zoom 15 with the repository's
 * current style. The finished bitmap goes into a StateFlow, which stays null until the first
 * snapshot completes.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSession
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.util.convertKilometersToFeet

import android.app.Application
import android.graphics.Bitmap

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapSnapshotOptions
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.Size
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.bitmap
import com.mapbox.turf.TurfMeasurement

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class ConnectAircraftViewModel @Inject constructor(
  private val application: Application,
  val locationService: LocationService,
  private val evtalixMapboxRepository: EvtalixMapboxRepository,
  private val manualFlightRepository: ManualFlightRepository,
  private val flightSessionRepository: FlightSessionRepository
) : AndroidViewModel(application),
  ConnectAircraftViewListener {

  private val _mapLocationImage =
    MutableStateFlow<Bitmap?>(null)
  override val mapLocationImage = _mapLocationImage.asStateFlow()

  /**
   * The last point that triggered a snapshot; it starts null, so the first location always
   * renders.
   */
  private var previousUserLocation: Point? = null

  init {
    viewModelScope.launch(Dispatchers.Main) {
      launch {
        locationService.location.collect {
          takeMapScreenshot(
            // Fixed fallback point when no location is available
            location = if (it == null) {
              Point.fromLngLat(-75.7127009, 36.0710395)
            } else {
              Point.fromLngLat(it.longitude, it.latitude)
            }
          )
        }
      }
    }
  }

  /**
   * For example, a point 10 feet from the previous one is ignored, while one 20 feet away becomes
   * the new reference and produces a fresh image. The reference is updated before the snapshot
   * runs, so a snapshot that yields no image still moves the reference.
   */
  internal fun takeMapScreenshot(location: Point) {
    var newPointRequired = false

    if (previousUserLocation == null) {
      newPointRequired = true
    } else {
      // TurfMeasurement.distance returns kilometers by default, so the result is converted to feet
      // before it is compared with the 15-foot threshold.
      val distance = abs(
        (
          TurfMeasurement.distance(
            Point.fromLngLat(location.longitude(), location.latitude()),
            previousUserLocation!!
          ).convertKilometersToFeet()
          )
      ) >= 15
      if (distance) {
        newPointRequired = true
      }
    }

    if (newPointRequired) {
      previousUserLocation = location
    }

    if (newPointRequired) {
      val snapshotOptions = MapSnapshotOptions.Builder()
        .size(Size(100f, 100f))
        .resourceOptions(
          ResourceOptions.Builder()
            .accessToken(
              application.getString(R.string.mapbox_access_token)
            )
            .build()
        )
        .build()

      val cameraOptions = CameraOptions.Builder()
        .center(Point.fromLngLat(location.longitude(), location.latitude()))
        .zoom(15.0)
        .build()

      // A new Snapshotter is built for every accepted point, and the style is read from the
      // repository at call time.
      val snapshotter =
        Snapshotter(application.applicationContext, snapshotOptions).apply {
          setCamera(cameraOptions)
          setStyleUri(evtalixMapboxRepository.stylePath.value)
        }

      // The render finishes asynchronously; a null image or bitmap leaves the previously published
      // thumbnail in place.
      snapshotter.start { image ->
        // Convert the image to bitmap
        image?.let {
          val bitmap = it.bitmap()
          if (bitmap != null) {
            _mapLocationImage.value = bitmap
          }
        }
      }
    }
  }

  /**
   * Reads the session on each access and gives 0 when the session is absent or of another type.
   */
  override val flightCount: Int get() = (flightSessionRepository.existingSession.value as? GetFlightSession)?.flightCount
    ?: 0

  override val backEvent = manualFlightRepository.connectAircraftBackEvent
}
