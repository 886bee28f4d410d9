/*
 * Pairs one cached advisories record with one cached forecast record, so a single value carries
 * both the stored airspace data and the stored weather data.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.model

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity

data class Bookmark(
    val evtalixAdvisoriesEntity: EvtalixAdvisoriesEntity,
    val evtalixForecastEntity: EvtalixForecastEntity
)
