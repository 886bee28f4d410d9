/*
 * Rebuilds an API weather forecast from its stored entity form. The top-level mapper hands each
 * nested entity to its own small mapper and copies the plain fields directly. The nested mappers
 * are independent and only copy fields across, so they can be called in any order. Only the read
 * direction is handled by the functions here.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.mappers

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity
import ai.evtalix.aircontrol2.services.api.weather.model.EvtalixForecast

/**
 * The only renamed field is densityAltitude on the entity, which feeds density_altitude on the
 * model. Advisories keep their stored order, and an empty list stays empty.
 */
fun EvtalixForecastEntity.toEvtalixForecast() = EvtalixForecast(
    timestamp = timestamp,
    icon = icon,
    overview = overview,
    daylight = daylight.toEvtalixForecastDaylight(),
    temperature = temperature.toEvtalixForecastTemperature(),
    wind = wind.toEvtalixForecastWind(),
    visibility = visibility.toEvtalixForecastVisibility(),
    clouds = clouds.toEvtalixForecastClouds(),
    precipitation = precipitation.toEvtalixForecastPrecipitation(),
    humidity = humidity,
    density_altitude = densityAltitude,
    air = air.toEvtalixForecastAir(),
    planetary = planetary.toEvtalixForecastPlanetary(),
    advisories = advisories.map { it.toEvtalixForecastAdvisory() }
)

/**
 * The current and next days go through the same day mapper, so each keeps its own sunrise and
 * sunset timestamps.
 */
fun EvtalixForecastEntity.DaylightEntity.toEvtalixForecastDaylight() = EvtalixForecast.Daylight(
    current = current.toEvtalixForecastDaylightDay(),
    next = next.toEvtalixForecastDaylightDay()
)

fun EvtalixForecastEntity.DaylightEntity.DayEntity.toEvtalixForecastDaylightDay() = EvtalixForecast.Daylight.Day(
    sunrise_timestamp = sunrise_timestamp,
    sunset_timestamp = sunset_timestamp
)

fun EvtalixForecastEntity.TemperatureEntity.toEvtalixForecastTemperature() = EvtalixForecast.Temperature(
    actual = actual,
    apparent = apparent,
    dew_point = dew_point,
    high = high,
    low = low
)

fun EvtalixForecastEntity.WindEntity.toEvtalixForecastWind() = EvtalixForecast.Wind(
    speed = speed,
    gust = gust,
    bearing = bearing,
    direction = direction
)

/**
 * Distance and fog are copied without unit conversion, so the stored values must already be in the
 * units the model expects.
 */
fun EvtalixForecastEntity.VisibilityEntity.toEvtalixForecastVisibility() = EvtalixForecast.Visibility(
    distance = distance,
    fog = fog
)

fun EvtalixForecastEntity.CloudsEntity.toEvtalixForecastClouds() = EvtalixForecast.Clouds(
    cover = cover,
    altitude = altitude
)

fun EvtalixForecastEntity.PrecipitationEntity.toEvtalixForecastPrecipitation() = EvtalixForecast.Precipitation(
    intensity = intensity,
    probability = probability,
    type = type
)

fun EvtalixForecastEntity.AirEntity.toEvtalixForecastAir() = EvtalixForecast.Air(
    pressure = pressure,
    density = density
)

/**
 * Planetary data holds only kpIndex, which is copied straight through.
 */
fun EvtalixForecastEntity.PlanetaryEntity.toEvtalixForecastPlanetary() = EvtalixForecast.Planetary(
    kpIndex = kpIndex
)

fun EvtalixForecastEntity.AdvisoryEntity.toEvtalixForecastAdvisory() = EvtalixForecast.Advisory(
    type = type,
    severity = severity,
    message = message
)
