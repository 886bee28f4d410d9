/*
 * Turns a stored flight log entry into a record for the flight review UI. The record carries the
 * duration, id, and photo and video captures, plus a start point when both start coordinates are
 * present.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.model.UIFlightRecord
import ai.evtalix.aircontrol2.feature.log.room.LogEntity

import com.mapbox.geojson.Point

/**
 * Point.fromLngLat takes longitude first, so longitude is checked before latitude. Each elvis
 * returns early with a record whose location is null, and selected defaults to false unless the
 * caller passes true.
 */
internal fun LogEntity.toUIFlightRecord(
    selected: Boolean = false
): UIFlightRecord {
    // Without both coordinates the record has no location
    val point = Point.fromLngLat(
        this.startLocationLongitude ?: return UIFlightRecord(
            duration = this.duration,
            flightId = this.id,
            selected = selected,
            location = null,
            photoCaptures = this.photoCaptures,
            videoCaptures = this.videoCaptures
        ),
        this.startLocationLatitude ?: return UIFlightRecord(
            duration = this.duration,
            flightId = this.id,
            selected = selected,
            location = null,
            photoCaptures = this.photoCaptures,
            videoCaptures = this.videoCaptures
        )
    )
    // Reached only when both coordinates are non-null; for example, longitude 13.4 and latitude
    // 52.5 give a point at (13.4, 52.5).
    return UIFlightRecord(
        duration = this.duration,
        flightId = this.id,
        selected = selected,
        location = point,
        photoCaptures = this.photoCaptures,
        videoCaptures = this.videoCaptures
    )
}
