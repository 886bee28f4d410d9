package ai.evtalix.aircontrol2.room.offline_map.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.mapbox.geojson.Point

/**
 *  Offline map areas
 */
@Entity(tableName = "offline_map_table")
data class OfflineMapArea(
        @PrimaryKey @ColumnInfo(name = "tileRegionId") val tileRegionId: String,
        @ColumnInfo(name = "center") val center: Point,
        @ColumnInfo(name = "stylePath") val stylePath: String,
        @ColumnInfo(name = "lastUpdatedAt") val lastUpdatedAt: Long,
        @ColumnInfo(name = "mapType") val mapType: OfflineMapType,
        @ColumnInfo(name = "min_zoom") val minZoom: Byte,
        @ColumnInfo(name = "max_zoom") val maxZoom: Byte,
        @ColumnInfo(name = "radius") val radius: Double
)
