/*
 * Keeps Mapbox line, pin and polygon annotations in step with a flight plan's list of map points.
 * Each public extension takes the annotation it drew last time and the current points. It returns
 * what the caller should keep for the next call: the same object moved in place when the point
 * count is unchanged, a new one when the count changed, or null when too few points remain. The
 * private helpers build annotation options from the Context's colors and drawables, and each pin
 * carries its point id in JSON data. Callers must pass the returned value back in, or annotations
 * from earlier calls stay on the map.
 */
package ai.evtalix.aircontrol2.models.flight_plan

import android.content.Context

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions

import dji.v5.ux.R

/**
 * Returns the polyline to hold for the next call; lineColorRes is resolved through the Context,
 * and every line drawn here is 2.0 wide.
 */
fun PolylineAnnotationManager.drawLines(
    context: Context,
    lineAnnotation: PolylineAnnotation?,
    lineColorRes: Int,
    waypointList: List<FlightPlanMapPointInfo>
): PolylineAnnotation? {
    return if (waypointList.isNotEmpty()) {
        // Count is checked against the line's own points, so a 3-point line with 4 waypoints is
        // deleted and recreated, while 3 and 3 only moves its vertices.
        if (lineAnnotation != null) {
            // Lines exist on map.

            if (waypointList.size != lineAnnotation.points.size) {
                // Waypoint list has changed in count, delete existing lines to redraw
                delete(lineAnnotation)

                // Create a new line annotation.
                if (waypointList.size > 1) {
                    drawSolidLine(
                        context = context,
                        pointList = waypointList.map { it.toPoint() },
                        lineColorRes = lineColorRes,
                        lineWidth = 2.0
                    )
                } else {
                    // A single waypoint cannot form a line, so after the old one is deleted
                    // nothing is drawn and null is returned.
                    null
                }
            } else {
                // Waypoint count has not changed, but waypoint updates are allowed here
                // update annotation points list
                lineAnnotation.points = waypointList.map { it.toPoint() }

                // update annotation
                update(lineAnnotation)

                lineAnnotation
            }
        } else {
            // No lines on map
            if (waypointList.size > 1) {
                drawSolidLine(
                    context = context,
                    pointList = waypointList.map { it.toPoint() },
                    lineColorRes = lineColorRes,
                    lineWidth = 2.0
                )
            } else {
                null
            }
        }
    } else {
        // With no waypoints, only the passed line is removed, and null tells the caller that no
        // line is on the map.
        lineAnnotation?.let { delete(it) }
        null
    }
}

/**
 * Returns the pin list to keep for the next call, or null when no pins are shown.
 */
fun PointAnnotationManager.drawPoints(
    context: Context,
    coordinateAnnotations: List<PointAnnotation>?,
    pointList: List<FlightPlanMapPointInfo>
): List<PointAnnotation>? {
    return if (pointList.isNotEmpty()) {
        // A null previous list means nothing was drawn, so the fallback below creates all pins
        // fresh.
        coordinateAnnotations?.let {
            // Map points exist on map.

            val annotations = if (pointList.size != it.size) {
                // Remove all annotations
                delete(it)

                // Create waypoint pin annotations.
                ArrayList<PointAnnotation>().apply {
                    addAll(drawPoints(context, pointList))
                }.ifEmpty { null }
            } else {
                // Waypoint count has not changed, allow updates here.

                // Update each annotation with waypoint data
                it.forEachIndexed { index, annotation ->
                    annotation.update(context, pointList[index])
                }

                // update the waypoint annotations on map
                update(it)
                // The same list is returned because its pins were changed in place and pushed to
                // the map by update(it).
                it
            }

            // Reached when a redraw produced no pins (ifEmpty turned the list into null); creation
            // is tried once more from pointList.
            annotations ?: ArrayList<PointAnnotation>().apply {
                addAll(drawPoints(context, pointList))
            }.ifEmpty { null }
        } ?: ArrayList<PointAnnotation>().apply {
            addAll(drawPoints(context, pointList))
        }.ifEmpty { null }
    } else {
        // deleteAll clears every point annotation of this manager, including any that are not in
        // coordinateAnnotations.
        deleteAll()
        null
    }
}

fun PolygonAnnotationManager.drawPolygon(
    context: Context,
    @ColorRes fillColorRes: Int = R.color.uxsdk_blue_material_A400_25_percent,
    polygonAnnotation: PolygonAnnotation?,
    waypointList: List<FlightPlanMapPointInfo>
): PolygonAnnotation? {
    // Fewer than three points cannot enclose an area, so the else branch removes any existing
    // polygon and returns null.
    return if (waypointList.size > 2) {
        // Polygon exists on map
        polygonAnnotation?.let { annotation ->
            val currentPolygon = annotation.points.firstOrNull()

            // Only the first ring is compared: 4 drawn vertices with 5 waypoints means delete and
            // redraw, and a missing ring (null) also forces a redraw.
            if (currentPolygon?.size != waypointList.size) {
                // Polygon requires redraw
                delete(annotation)

                // Create a new polygon annotation.
                drawPolygon(
                    pointList = waypointList.map { it.toPoint() },
                    context = context,
                    fillColorRes = fillColorRes
                )
            } else {
                // Point count has not changed, update the polygon points
                annotation.points = listOf(waypointList.map { it.toPoint() })

                // update annotation
                update(annotation)

                annotation
            }
        } ?: run {
            drawPolygon(
                pointList = waypointList.map { it.toPoint() },
                context = context,
                fillColorRes = fillColorRes
            )
        }
    } else {
        polygonAnnotation?.let { delete(it) }
        null
    }
}

/**
 * Draws a solid line based on a list of GPS points
 */
private fun PolylineAnnotationManager.drawSolidLine(
    context: Context,
    pointList: List<Point>,
    lineColorRes: Int = ai.evtalix.aircontrol2.R.color.white,
    lineWidth: Double = 6.0,
): PolylineAnnotation {
    val polyLineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
        .withPoints(pointList)
        // Style the line that will be added to the map.
        .withLineColor(ContextCompat.getColor(context, lineColorRes))
        .withLineWidth(lineWidth)

    return create(polyLineAnnotationOptions)
}

/**
 * Creates waypoint pin annotations for a list of map points
 */
private fun PointAnnotationManager.drawPoints(
    context: Context,
    pointList: List<FlightPlanMapPointInfo>
): List<PointAnnotation> {
    // Each map point becomes one pin option; a selected point gets the selected icon and is made
    // draggable.
    val options = pointList.map { waypoint ->
        val data = JsonObject()
        // Stores the point id under POINT_ID_JSON_TAG so a pin can be matched back to its point.
        data.addProperty(FlightPlanConstants.POINT_ID_JSON_TAG, waypoint.id)

        val bitmap = if (waypoint.isSelected) {
            ContextCompat.getDrawable(context, ai.evtalix.aircontrol2.R.drawable.ic_map_waypoint_pin_selected)?.toBitmap()
        } else {
            ContextCompat.getDrawable(context, ai.evtalix.aircontrol2.R.drawable.ic_map_waypoint_pin)?.toBitmap()
        }

        // If the drawable could not be loaded, bitmap is null and the !! below throws.
        PointAnnotationOptions()
            .withPoint(
                waypoint.toPoint()
            ).withIconImage(bitmap!!)
            .withIconSize(1.0)
            .withDraggable(waypoint.isSelected)
            .withData(data)
    }

    return create(options)
}

private fun PolygonAnnotationManager.drawPolygon(
    pointList: List<Point>,
    context: Context,
    @ColorRes fillColorRes: Int = R.color.uxsdk_blue_material_A400_25_percent,
): PolygonAnnotation {
    // The points are wrapped as a single outer ring with no holes; fill color comes from the
    // resource and opacity is set to 20.0.
    val option = PolygonAnnotationOptions()
        .withPoints(listOf(pointList))
        // Style the polygon that will be added to the map.
        .withFillColor(ContextCompat.getColor(context, fillColorRes))
        .withFillOpacity(20.0)
    return create(option)
}

/**
 * Refreshes one existing pin from a map point and sets the same fields as the creating helper, so
 * updated and new pins look alike; the manager's update must be called afterwards to show the
 * change.
 */
private fun PointAnnotation.update(
    context: Context,
    waypointInfo: FlightPlanMapPointInfo
) {
    isDraggable = waypointInfo.isSelected
    point = waypointInfo.toPoint()
    data = JsonObject().apply { addProperty(FlightPlanConstants.POINT_ID_JSON_TAG, waypointInfo.id) }
    // Unlike creation, a drawable that fails to load leaves iconImageBitmap null here instead of
    // throwing.
    iconImageBitmap =
        if (waypointInfo.isSelected) {
            ContextCompat.getDrawable(context, ai.evtalix.aircontrol2.R.drawable.ic_map_waypoint_pin_selected)?.toBitmap()
        } else {
            ContextCompat.getDrawable(context, ai.evtalix.aircontrol2.R.drawable.ic_map_waypoint_pin)?.toBitmap()
        }
}
