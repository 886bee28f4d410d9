/*
 * Caches forecast records in the forecasts table, keyed only by cacheType and stored bounds, with
 * no account or profile scope. Lookup and delete use the same inclusive point-in-bounds test, so
 * deleteCachedWeather removes exactly the rows that getCachedWeatherByCacheType would return for
 * the same arguments.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao
interface EvtalixWeatherDao {

    /**
     * when you insert or upsert any entry, it will return a value/locator per entry
     */
    @Upsert
    suspend fun upsertAll(airspaceAdvisories: List<EvtalixForecastEntity>): Array<Long>

    @Query("""
        SELECT * FROM forecasts
         WHERE (destination_left_bound <= :latitude AND destination_right_bound >= :latitude)
           AND (destination_south_bound <= :longitude AND destination_north_bound >= :longitude)
           AND cacheType = :cacheType
        """)
    /**
     * Several overlapping forecast rows can match one point, and an empty list means no stored row
     * covers it.
     */
    suspend fun getCachedWeatherByCacheType(latitude: Double, longitude: Double, cacheType: SystemMarkerType): List<EvtalixForecastEntity>

    @Query("DELETE FROM forecasts WHERE (destination_left_bound <= :latitude AND destination_right_bound >= :latitude) AND (destination_south_bound <= :longitude AND destination_north_bound >= :longitude) AND cacheType = :cacheType")
    suspend fun deleteCachedWeather(latitude: Double, longitude: Double, cacheType: SystemMarkerType)
}
