/*
 * Pairs a timestamp with a geographic point for a manual flight.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import com.mapbox.geojson.Point

data class ManualFlightPosition (
    val timestamp: Long,
    val position: Point,
)
