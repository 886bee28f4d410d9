/*
 * Map contract pairing state flows for airspace markers and camera location with methods that
 * accept marker events and camera updates.
 */
package ai.evtalix.aircontrol2.services.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.map.model.CameraLocation

import kotlinx.coroutines.flow.StateFlow

interface MapService {

    /**
     * Each flow's value is nullable and wrapped in SingleEvent.
     */
    val airspaceMarker: StateFlow<SingleEvent<MarkerEvent>?>
    val cameraLocation: StateFlow<SingleEvent<CameraLocation>?>

    fun onMarkerEvent(markerEvent: MarkerEvent)

    fun onCameraUpdated(cameraLocation: CameraLocation)
}
