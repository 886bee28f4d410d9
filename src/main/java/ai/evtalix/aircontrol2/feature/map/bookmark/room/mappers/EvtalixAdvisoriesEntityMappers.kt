/*
 * Rebuilds the API advisories model from its stored Room entity form, field by field. The
 * top-level mapper calls the overview, advisory and distance mappers for the nested parts, so one
 * call reads back a whole stored record. Stored detail strings are decoded with Gson, and stored
 * properties are turned back through asGsonJsonObject, matching how the writing side encodes them.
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
import ai.evtalix.aircontrol2.util.converters.asGsonJsonObject

import com.google.gson.Gson

/**
 * The entity's account, profile and coordinate columns are not passed to the API model. Advisories
 * keep their stored order, and an empty list maps to an empty list.
 */
fun EvtalixAdvisoriesEntity.toEvtalixAdvisoriesData() = EvtalixAdvisoriesData(
    color = color,
    overview = overview.toEvtalixOverview(),
    airports = airports,
    classes = classes,
    advisories = advisories.map { it.toEvtalixAdvisory() }
)

fun EvtalixOverviewEntity.toEvtalixOverview() = EvtalixOverview(
    short = short,
    full = full,
    icon = icon,
)

/**
 * Each detail string is parsed with Gson against the raw EvtalixDetail class, so its type parameter
 * is not restored. A detail string that is not valid JSON makes the whole mapping throw.
 */
fun EvtalixAdvisoryEntity.toEvtalixAdvisory() = EvtalixAdvisory(
    name = name,
    type = type,
    color = color,
    description = description,
    // Details are stored as JSON strings
    details = details.map { Gson().fromJson(it, EvtalixDetail::class.java) },
    distance = distance.toEvtalixDistance(),
    properties = properties.asGsonJsonObject()
)

/**
 * The advisory's own lat and long are copied as they are, unlike the entity-level latitude and
 * longitude, which the top-level mapper leaves out.
 */
fun EvtalixDistanceEntity.toEvtalixDistance() = EvtalixDistance(
    unit = unit,
    value = value,
    lat = lat,
    long = long
)

/**
 * Because this when is an expression over an enum, it must cover every constant, so adding an
 * entity constant without a branch here fails to compile.
 */
fun EvtalixDetailTypeEntity.toEvtalixDetailType() = when (this) {
    EvtalixDetailTypeEntity.string -> EvtalixDetailType.string
    EvtalixDetailTypeEntity.bool -> EvtalixDetailType.bool
    EvtalixDetailTypeEntity.link -> EvtalixDetailType.link
    EvtalixDetailTypeEntity.timestamp -> EvtalixDetailType.timestamp
    EvtalixDetailTypeEntity.integer -> EvtalixDetailType.integer
}
