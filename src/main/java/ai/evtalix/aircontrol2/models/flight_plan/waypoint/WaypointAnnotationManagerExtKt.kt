/*
 * Draws and keeps in sync the Mapbox point annotations that mark flight plan waypoints on the map.
 * The public drawWaypoints compares the caller's current annotations with the new point list: it
 * updates them in place when the counts match, and deletes and recreates them when the counts
 * differ. The private builder and the PointAnnotation.update extension apply the same styling
 * rules: a selected or plain pin icon, the label "S" for the first point and a 1-based number for
 * the others, white or blue text, and a pointId entry in the data. The caller must keep the
 * returned list and pass it back on the next call so that later updates reuse it.
 */
package ai.evtalix.aircontrol2.models.flight_plan.waypoint

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.JsonObject
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions

/**
 * Returns the annotations now on the map for pointList, or null when there are none. The caller
 * keeps this result and passes it back as coordinateAnnotations on the next call.
 */
fun PointAnnotationManager.drawWaypoints(
    context: Context,
    coordinateAnnotations: List<PointAnnotation>?,
    pointList: List<FlightPlanMapPointInfo>
) : List<PointAnnotation>? {

    if (pointList.isNotEmpty()) {

        // Update existing annotations if possible
        if (coordinateAnnotations != null) {

            // Matching is done by position only, so each existing annotation takes the point at
            // its own index.
            if (pointList.size != coordinateAnnotations.size) {

                // Point count changed: delete and recreate all annotations
                delete(coordinateAnnotations)
                // If recreation produced no annotations, control falls through to the create call
                // below.
                drawWaypoints(context, pointList).toMutableList().ifEmpty { null }?.let { return it }
            } else {
                // Mutating the annotations alone does not refresh the map. The manager's update
                // call that follows pushes the changes.
                coordinateAnnotations.forEachIndexed { idx, pointAnnotation ->
                    pointAnnotation.update(context, idx, pointList[idx])
                }
                update(coordinateAnnotations)
                return coordinateAnnotations
            }
        }

        // Create a coordinate annotation for each point
        return drawWaypoints(context, pointList).toMutableList().ifEmpty { return null }
    }

    // An empty point list clears every annotation this manager holds, including any the caller did
    // not pass in.
    deleteAll()
    return null
}

/**
 * Builds one set of options per point, then creates them all in a single create call. The returned
 * list keeps the order of pointList.
 */
private fun PointAnnotationManager.drawWaypoints(
    context: Context,
    pointList: List<FlightPlanMapPointInfo>
): List<PointAnnotation> {

    return pointList.mapIndexed { idx, waypointInfo ->

        val iconBitmap = if (waypointInfo.isSelected) {
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_waypoint_pin_selected
            )?.toBitmap()
        } else {
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_map_waypoint_pin
            )?.toBitmap()
        }

        // The label for index 0 is "S", and other points use idx + 1. For three points the labels
        // are "S", "2", "3".
        val textField = if (idx == 0) "S" else (idx + 1).toString()

        // Custom data for accessing our waypoint metadata
        val data = JsonObject().apply {
            // The pointId stored here lets a tapped or dragged annotation be matched back to its
            // FlightPlanMapPointInfo.
            addProperty("pointId", waypointInfo.id)
        }

        val textColorId = if (waypointInfo.isSelected) R.color.white else R.color.blue

        val coordinateAnnotationOptions = PointAnnotationOptions()
            .withPoint(waypointInfo.toPoint())
        // The !! throws if the drawable could not be loaded.
        coordinateAnnotationOptions
            .withIconImage(iconBitmap!!)
            .withIconSize(1.0)
            .withTextField(textField)
            .withTextColor(
                ContextCompat.getColor(context, textColorId)
            )
            .withDraggable(waypointInfo.isDraggable)
            .withData(data)

        coordinateAnnotationOptions

    }.let { planPointAnnotationOptions ->

        create(planPointAnnotationOptions)
    }

}

/**
 * Applies the same icon, label, colour and data rules as the builder above to an existing
 * annotation. The change only reaches the map after the manager's update call.
 */
private fun PointAnnotation.update(
    context: Context,
    index: Int,
    waypointInfo: FlightPlanMapPointInfo
) {
    isDraggable = waypointInfo.isDraggable
    point = waypointInfo.toPoint()
    data = JsonObject().apply { addProperty("pointId", waypointInfo.id) }

    val iconBitmap = if (waypointInfo.isSelected) {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_map_waypoint_pin_selected
        )?.toBitmap()
    } else {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_map_waypoint_pin
        )?.toBitmap()
    }
    iconImageBitmap = iconBitmap
    // The index comes from the annotation's position in the list, so reordering points relabels
    // the annotations.
    textField = if (index == 0) "S" else (index + 1).toString()

    val textColorId = if (waypointInfo.isSelected) R.color.white else R.color.blue
    val textColor = ContextCompat.getColor(context, textColorId)
    textColorInt = textColor

}
