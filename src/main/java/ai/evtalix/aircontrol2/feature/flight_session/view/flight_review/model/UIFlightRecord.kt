package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model

import com.mapbox.geojson.Point

/**
 * UI flight record
 */
data class UIFlightRecord(
    val flightId: String,
    val duration: Long,
    val location: Point?,
    val selected: Boolean,
    val photoCaptures: Int,
    val videoCaptures: Int)
