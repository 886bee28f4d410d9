/*
 * Turns the API advisories model into its Room entity form, the reverse of the entity-to-model
 * mappers. The top-level mapper takes account, profile and coordinates from the caller, then hands
 * each nested part to its own mapper. Each detail is flattened to a JSON string with Gson, and
 * properties pass through asSerialJsonObject, so the reading side has to decode both in the
 * matching way.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.mappers

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoryEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixDetailTypeEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixDistanceEntity
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixOverviewEntity
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisoriesData
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixAdvisory
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixDetail
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixDetailType
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixDistance
import ai.evtalix.aircontrol2.services.api.advisories.model.EvtalixOverview
import ai.evtalix.aircontrol2.util.converters.asSerialJsonObject

import com.google.gson.Gson

/**
 * These four values exist only on the entity, and the reverse mapper drops them again, so the
 * caller must supply them on every conversion.
 */
fun EvtalixAdvisoriesData.toEvtalixAdvisoriesEntity(
    accountId: Int,
    profileId: Int,
    latitude: Double,
    longitude: Double,
) = EvtalixAdvisoriesEntity(
    accountId = accountId,
    profileId = profileId,
    latitude = latitude,
    longitude = longitude,
    color = color,
    overview = overview.toEvtalixOverviewEntity(),
    airports = airports,
    classes = classes,
    advisories = advisories.map { it.toEvtalixAdvisoryEntity() }
)

fun EvtalixOverview.toEvtalixOverviewEntity() = EvtalixOverviewEntity(
    short = short,
    full = full,
    icon = icon,
)

/**
 * Details become a list of strings, one JSON text per detail, in the same order as the source
 * list. An empty list stays empty.
 */
fun EvtalixAdvisory.toEvtalixAdvisoryEntity() = EvtalixAdvisoryEntity(
    name = name,
    type = type,
    color = color,
    description = description,
    details = details.map { it.toEvtalixDetailEntity() },
    distance = distance.toEvtalixDistanceEntity(),
    properties = properties.asSerialJsonObject()
)

/**
 * Unit and value are copied without conversion, so the stored distance keeps whatever unit the
 * model carried.
 */
fun EvtalixDistance.toEvtalixDistanceEntity() = EvtalixDistanceEntity(
    unit = unit,
    value = value,
    lat = lat,
    long = long
)

// Details are stored as JSON strings
fun <T> EvtalixDetail<T>.toEvtalixDetailEntity(): String = Gson().toJson(this).toString()

/**
 * Kept one-to-one with toEvtalixDetailType so that a type survives a round trip through storage
 * unchanged.
 */
fun EvtalixDetailType.toEvtalixDetailTypeEntity() = when (this) {
    EvtalixDetailType.string ->  EvtalixDetailTypeEntity.string
    EvtalixDetailType.bool ->  EvtalixDetailTypeEntity.bool
    EvtalixDetailType.link ->  EvtalixDetailTypeEntity.link
    EvtalixDetailType.timestamp ->  EvtalixDetailTypeEntity.timestamp
    // As an expression over an enum, this when will not compile if a model constant is added
    // without a branch.
    EvtalixDetailType.integer -> EvtalixDetailTypeEntity.integer
}
