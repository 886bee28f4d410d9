/*
 * Records when and where a timer was started, as a timestamp and a point.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import com.mapbox.geojson.Point

data class TimerStartEvent (
    val startTimestamp: Long,
    val startLocation: Point,
)
