package ai.evtalix.aircontrol2.util

import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfTransformation

object MapUtils {

    /**
     * A polygon approximating the circle of [radius] kilometres around [center].
     */
    fun getCircleAroundPoint(center: Point, radius: Double): Geometry {
        return TurfTransformation.circle(center, radius, TurfConstants.UNIT_KILOMETERS)
    }
}
