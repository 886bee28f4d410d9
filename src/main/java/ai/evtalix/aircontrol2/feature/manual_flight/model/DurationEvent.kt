/*
 * Pairs a Mapbox geographic point with a timestamp to record one event.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import com.mapbox.geojson.Point

data class DurationEvent(
    val location: Point,
    val timestamp: Long
)
