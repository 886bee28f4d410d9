/*
 * Holds a stop's Long timestamp together with the map point where the stop happened.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import com.mapbox.geojson.Point

data class TimerStopEvent(
    val stopTimestamp: Long,
    val stopLocation: Point
)
