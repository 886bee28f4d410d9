/*
 * Turns marker events into map state machine transitions, and turns the machine's effects into two
 * observable outputs: a camera target and an airspace marker. On construction, two collectors
 * start on a background scope. One acts on each effect from the machine, and the other sends the
 * machine back to its init state whenever account data emits. System pin effects set the marker
 * and also move the camera to the pin with a small offset. User pin effects set only the marker.
 * Outputs are wrapped in SingleEvent.
 */
package ai.evtalix.aircontrol2.services.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.map.model.CameraHorizontalOffsetType
import ai.evtalix.aircontrol2.services.map.model.CameraLocation
import ai.evtalix.aircontrol2.services.map.model.CameraVerticalOffsetType
import ai.evtalix.aircontrol2.services.map.model.getCameraHorizontalOffsetType
import ai.evtalix.aircontrol2.services.map.model.getCameraVerticalOffsetType
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent

import android.content.Context

import com.mapbox.geojson.Point

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MapServiceImp (
    private val context: Context,
    private val mapStateMachine: MapStateMachine,
    private val evtalixAccountRepository: EvtalixAccountRepository,
): MapService {

    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val _cameraLocation = MutableStateFlow<SingleEvent<CameraLocation>?>(null)
    override val cameraLocation: StateFlow<SingleEvent<CameraLocation>?> = _cameraLocation

    private val _airspaceMarker = MutableStateFlow<SingleEvent<MarkerEvent>?>(null)
    override val airspaceMarker: StateFlow<SingleEvent<MarkerEvent>?> = _airspaceMarker

    private val effectState: StateFlow<SingleEvent<MapEffect>?> =
        mapStateMachine.effect



    init{
        // this will sit in the background and "drive" the map machine state
        coroutineScope.launch(Dispatchers.IO) {
            launch {  effectObserver() }
            launch {  authObserver()   }
        }
    }

    private suspend fun effectObserver() {
        effectState.collect {
            // A null state is skipped, and an effect is acted on only when getContentIfNotHandled
            // yields its content.
            it?.getContentIfNotHandled()?.let {
                // Bookmark, user location and system pin effects all go through setSystemPin and
                // move the camera; PlaceUserPin sets the marker without moving the camera.
                when (it) {
                    is MapEffect.BookmarkInit -> setSystemPin(it.markerEvent)
                    is MapEffect.UserLocationInit -> setSystemPin(it.markerEvent)
                    is MapEffect.PlaceSystemPin -> setSystemPin(it.markerEvent)
                    is MapEffect.PlaceUserPin -> setUserAirspacePin(it.markerEvent)
                }
            }
        }
    }

    private suspend fun authObserver() {
        // Each emission sends ToInit, whatever the account data holds.
        evtalixAccountRepository.accountData.collect {
            resetAirspacePin()
        }
    }







    override fun onMarkerEvent(markerEvent: MarkerEvent) {
        // CURRENT_LOCATION and USER_CLICK become user updates, a null type is ignored, and any
        // other type becomes a system update.
        when (markerEvent.type) {
            SystemMarkerType.CURRENT_LOCATION,
            SystemMarkerType.USER_CLICK -> onUserMapEvent(markerEvent)
            null -> {}
            else -> onSystemMapEvent(markerEvent)
        }
    }



    private fun onUserMapEvent(markerEvent: MarkerEvent) {
        mapStateMachine.emitTransition(MapEvent.ToUserUpdate(markerEvent))
    }


    private fun onSystemMapEvent(markerEvent: MarkerEvent) {
        mapStateMachine.emitTransition(MapEvent.ToSystemUpdate(markerEvent))
    }

    override fun onCameraUpdated(cameraLocation: CameraLocation) {
        // The point is shifted by a fixed 0.01 degrees whatever the zoom; for example, longitude
        // 10.0 and latitude 50.0 with LEFT and UP give 9.99 and 49.99.
        val xPosition = when (cameraLocation.horizontalOffsetType) {
            CameraHorizontalOffsetType.LEFT -> cameraLocation.point.longitude() - 0.01
            CameraHorizontalOffsetType.NONE -> cameraLocation.point.longitude()
            CameraHorizontalOffsetType.RIGHT -> cameraLocation.point.longitude() + 0.01
        }

        val yPosition = when (cameraLocation.verticalOffsetType) {
            // UP lowers the latitude and DOWN raises it.
            CameraVerticalOffsetType.UP -> cameraLocation.point.latitude() - 0.01
            CameraVerticalOffsetType.NONE -> cameraLocation.point.latitude()
            CameraVerticalOffsetType.DOWN -> cameraLocation.point.latitude() + 0.01
        }

        val adjusted = Point.fromLngLat(xPosition, yPosition)

        // Only the point is replaced; zoom and offset types are carried over by copy.
        _cameraLocation.value = SingleEvent(cameraLocation.copy(point = adjusted))
    }









    private fun resetAirspacePin() {
        mapStateMachine.emitTransition(MapEvent.ToInit)
    }

    private fun setUserAirspacePin(markerEvent: MarkerEvent) {
        _airspaceMarker.value = (SingleEvent(markerEvent))
    }

    private fun setSystemPin(markerEvent: MarkerEvent) {
        // The offset directions come from the context, and the zoom is always DEFAULT_ZOOM.
        val cameraLocation = CameraLocation(
            point = markerEvent.point,
            horizontalOffsetType = context.getCameraHorizontalOffsetType(),
            verticalOffsetType = context.getCameraVerticalOffsetType(),
            zoom = DEFAULT_ZOOM,
        )
        // The marker is published before the camera moves, so observers get the pin first.
        _airspaceMarker.value = (SingleEvent(markerEvent))
        onCameraUpdated(cameraLocation)
    }

    companion object {
        private const val TAG = "MapServiceImp"
        private const val DEFAULT_ZOOM = 14.0
    }
}
