/*
 * Turns each marker event into a marker on the map, then gives its coordinates to both view
 * models.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent

import kotlinx.coroutines.flow.FlowCollector

internal val AirspaceMapFragment.airspaceMarkerCollector: FlowCollector<SingleEvent<MarkerEvent>?>
    get() = FlowCollector {
        // A null event or null content ends this emission, so nothing is placed.
        val markerEvent = it?.peekContent() ?: return@FlowCollector
        val lat = markerEvent.point.latitude()
        val lon = markerEvent.point.longitude()
        setMarker(lat, lon)

        viewModel.onNewMarkerPlaced(lat, lon, markerEvent.type, markerEvent.associatedAddress)
        weatherViewModel.onNewMarkerPlaced(lat, lon)
    }
