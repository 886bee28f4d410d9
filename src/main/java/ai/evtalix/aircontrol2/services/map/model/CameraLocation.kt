/*
 * Holds a camera target point plus offsets and zoom, defaulting to LEFT, NONE, usePoint true and
 * zoom 14.
 */
package ai.evtalix.aircontrol2.services.map.model

import com.mapbox.geojson.Point

data class CameraLocation(
    val point: Point,
    val horizontalOffsetType: CameraHorizontalOffsetType = CameraHorizontalOffsetType.LEFT,
    val verticalOffsetType: CameraVerticalOffsetType = CameraVerticalOffsetType.NONE,
    val usePoint: Boolean = true,
    val zoom: Double = 14.0
)
