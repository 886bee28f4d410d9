package ai.evtalix.aircontrol2.util.converters

import androidx.room.TypeConverter
import com.mapbox.geojson.Point

/**
 * Room converters for the app's own columns: a map Point is stored as its GeoJSON text.
 */
object EvtalixTypeConverters {
    @TypeConverter
    fun fromPoint(point: Point?): String? = point?.toJson()

    @TypeConverter
    fun toPoint(json: String?): Point? = json?.let { Point.fromJson(it) }
}
