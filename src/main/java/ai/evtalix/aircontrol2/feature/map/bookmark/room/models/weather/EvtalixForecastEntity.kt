/*
 * Describes one saved forecast row for Room, grouping its readings into nested @Serializable
 * classes and carrying a list of advisory entries. Only cacheType, savedAt and searchAddress are
 * mutable, and each defaults to null, so a row can be built from forecast data first and tagged
 * afterwards.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.serialization.Serializable

/**
 * Stored form of EvtalixForecast. The coordinate pair is the key, so one forecast is kept per
 * point; the nested parts are stored as JSON text by EvtalixForecastConverter.
 */
@Entity(tableName = "evtalix_forecast_entity", primaryKeys = ["latitude", "longitude"])
data class EvtalixForecastEntity(
    val timestamp: Long,
    val icon: String?,
    val overview: String?,
    val daylight: DaylightEntity,
    val temperature: TemperatureEntity,
    val wind: WindEntity,
    val visibility: VisibilityEntity,
    val clouds: CloudsEntity,
    val precipitation: PrecipitationEntity,
    val humidity: Double,
    @ColumnInfo(name = "density_altitude")
    val densityAltitude: Double,
    val air: AirEntity,
    val planetary: PlanetaryEntity,
    val advisories: List<AdvisoryEntity>,
    @ColumnInfo(name = "cache_type")
    var cacheType: SystemMarkerType? = null,
    @ColumnInfo(name = "saved_at")
    var savedAt: Long? = null,
    @ColumnInfo(name = "search_address")
    var searchAddress: String? = null,
    val latitude: Double,
    val longitude: Double
) {

    /**
     * Both days use DayEntity, and either timestamp may be null, which is encoded as a JSON null.
     */
    @Serializable
    data class DaylightEntity(val current: DayEntity, val next: DayEntity) {
        @Serializable
        data class DayEntity(val sunrise_timestamp: Long?, val sunset_timestamp: Long?)
    }

    /**
     * Property names such as dew_point become the JSON keys, so renaming one changes the stored
     * text, and rows saved earlier no longer decode.
     */
    @Serializable
    data class TemperatureEntity(
        val actual: Double,
        val apparent: Double,
        val dew_point: Double,
        val high: Double,
        val low: Double
    )

    /**
     * Only direction is nullable. Speed, gust and bearing have no defaults, so stored JSON that
     * lacks any of them fails to decode.
     */
    @Serializable
    data class WindEntity(val speed: Double, val gust: Double, val bearing: Double, val direction: String?)

    @Serializable
    data class VisibilityEntity(val distance: Double, val fog: Boolean)

    @Serializable
    data class CloudsEntity(val cover: Double, val altitude: Double)

    @Serializable
    data class PrecipitationEntity(val intensity: Double, val probability: Double, val type: String?)

    @Serializable
    data class AirEntity(val pressure: Double, val density: Double)

    @Serializable
    data class PlanetaryEntity(val kpIndex: Double)

    /**
     * Severity is a plain Int with no range enforced here, and type and message may be null.
     */
    @Serializable
    data class AdvisoryEntity(val type: String?, val severity: Int, val message: String?)
}
