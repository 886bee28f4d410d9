/*
 * Keeps Mapbox point annotations for start-point options in step with a list of flight plan map
 * points. The caller passes in the annotations it got back from the previous call. When the point
 * list is empty, every annotation is deleted. When no annotations are held yet, or the counts
 * differ, a fresh set is created. Otherwise the existing annotations are updated in place by
 * index. Selected points get the area-start icon and an "S" label, other points get the
 * start-point-option icon with no label, and each new annotation carries the point id under
 * "pointId".
 */
package ai.evtalix.aircontrol2.models.flight_plan.area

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
 * Returns the list the caller should hold and pass back as currentPointList next time, or null
 * after the list was cleared.
 */
fun PointAnnotationManager.drawStartPointOptions(
    context: Context,
    currentPointList: List<PointAnnotation>?,
    mapPoints: List<FlightPlanMapPointInfo>
): List<PointAnnotation>? {
    // An empty point list clears every annotation of this manager and then falls through to return
    // null.
    if (mapPoints.isEmpty()) deleteAll()
    else if (currentPointList == null)
        // With nothing held yet, one annotation is created per map point, in the same order as
        // mapPoints.
        return mapPoints.map { point ->
            val pointData = JsonObject().apply {
                addProperty("pointId", point.id)
            }
            val markerIcon = if (point.isSelected) {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_area_start
                )
            } else {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_start_point_option
                )
            }?.toBitmap()

            // Only the selected point shows the letter S over its icon; every other point gets an
            // empty label.
            val SText = if (point.isSelected) "S"
            else ""

            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(point.toPoint())
                .withIconImage(markerIcon!!)
                .withIconSize(1.0)
                .withTextField(SText)
                .withTextColor(ContextCompat.getColor(context, R.color.white))
                .withDraggable(false)
                .withData(pointData)
            create(pointAnnotationOptions)

        }
    else if (currentPointList.size != mapPoints.size) {
        delete(currentPointList)
        return mapPoints.map { point ->
            val pointData = JsonObject().apply {
                addProperty("pointId", point.id)
            }
            val markerIcon = if (point.isSelected) {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_area_start
                )
            } else {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_start_point_option
                )
            }?.toBitmap()
            val SText = if (point.isSelected) "S"
            else ""

            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(point.toPoint())
                .withIconImage(markerIcon!!)
                .withIconSize(1.0)
                .withTextField(SText)
                .withTextColor(ContextCompat.getColor(context, R.color.white))
                .withDraggable(false)
                .withData(pointData)
            create(pointAnnotationOptions)
        }
    } else {
        // Equal counts reuse each held annotation for the map point at the same index, moving it
        // and swapping its icon and label, so both lists must share one order.
        currentPointList.mapIndexed { index, pointAnnotation ->
            val point = mapPoints[index]
            val markerIcon = if (point.isSelected) {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_area_start
                )
            } else {
                ContextCompat.getDrawable(
                    context, R.drawable.ic_map_start_point_option
                )
            }?.toBitmap()
            val SText = if (point.isSelected) "S"
            else ""

            pointAnnotation.apply {
                this.point = point.toPoint()
                iconImageBitmap = markerIcon
                textField = SText
            }
        }.also { updatedAnnotations ->
            update(updatedAnnotations)
            // All changed annotations go to the manager in one update call and become the new held
            // list.
            return updatedAnnotations
        }
    }
    // Reached only from the empty-list branch.
    return null
}
