/*
 * Converts a weather forecast from the API model into the entity form stored under the map
 * bookmark Room package. The top-level mapper hands each nested section to its own converter below
 * and adds coordinates supplied by the caller rather than taken from the forecast.
 */
package ai.evtalix.aircontrol2.feature.map.bookmark.room.mappers

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.weather.EvtalixForecastEntity
import ai.evtalix.aircontrol2.services.api.weather.model.EvtalixForecast

/**
 * Latitude and longitude come only from the arguments, so one forecast mapped with two positions
 * gives two distinct entities. density_altitude is renamed to densityAltitude here. Advisories are
 * converted one by one in list order, so an empty list stays empty.
 */
fun EvtalixForecast.toEvtalixForecastEntity(
    latitude: Double,
    longitude: Double
) = EvtalixForecastEntity(
    timestamp = timestamp,
    icon = icon,
    overview = overview,
    daylight = daylight.toEvtalixForecastDaylightEntity(),
    temperature = temperature.toEvtalixForecastTemperatureEntity(),
    wind = wind.toEvtalixForecastWindEntity(),
    visibility = visibility.toEvtalixForecastVisibilityEntity(),
    clouds = clouds.toEvtalixForecastCloudsEntity(),
    precipitation = precipitation.toEvtalixForecastPrecipitationEntity(),
    humidity = humidity,
    densityAltitude = density_altitude,
    air = air.toEvtalixForecastAirEntity(),
    planetary = planetary.toEvtalixForecastPlanetaryEntity(),
    advisories = advisories.map { it.toEvtalixForecastAdvisoryEntity() },
    latitude = latitude,
    longitude = longitude
)


/**
 * Current and next day both pass through the same day converter, so each keeps its sunrise and
 * sunset timestamps unchanged.
 */
fun EvtalixForecast.Daylight.toEvtalixForecastDaylightEntity() = EvtalixForecastEntity.DaylightEntity(
    current = current.toEvtalixForecastDaylightDayEntity(),
    next = next.toEvtalixForecastDaylightDayEntity()
)

fun EvtalixForecast.Daylight.Day.toEvtalixForecastDaylightDayEntity() = EvtalixForecastEntity.DaylightEntity.DayEntity(
    sunrise_timestamp = sunrise_timestamp,
    sunset_timestamp = sunset_timestamp
)

fun EvtalixForecast.Temperature.toEvtalixForecastTemperatureEntity() = EvtalixForecastEntity.TemperatureEntity(
    actual = actual,
    apparent = apparent,
    dew_point = dew_point,
    high = high,
    low = low,
)

fun EvtalixForecast.Wind.toEvtalixForecastWindEntity() = EvtalixForecastEntity.WindEntity(
    speed = speed,
    gust = gust,
    bearing = bearing,
    direction = direction
)

fun EvtalixForecast.Visibility.toEvtalixForecastVisibilityEntity() = EvtalixForecastEntity.VisibilityEntity(
    distance = distance,
    fog = fog
)

fun EvtalixForecast.Clouds.toEvtalixForecastCloudsEntity() = EvtalixForecastEntity.CloudsEntity(
    cover = cover,
    altitude = altitude
)

fun EvtalixForecast.Precipitation.toEvtalixForecastPrecipitationEntity() = EvtalixForecastEntity.PrecipitationEntity(
    intensity = intensity,
    probability = probability,
    type = type
)

fun EvtalixForecast.Air.toEvtalixForecastAirEntity() = EvtalixForecastEntity.AirEntity(
    pressure = pressure,
    density = density
)

fun EvtalixForecast.Planetary.toEvtalixForecastPlanetaryEntity() = EvtalixForecastEntity.PlanetaryEntity(
    kpIndex = kpIndex
)

/**
 * Type, severity and message are copied as they are; nothing is filtered or reordered by severity
 * here.
 */
fun EvtalixForecast.Advisory.toEvtalixForecastAdvisoryEntity() = EvtalixForecastEntity.AdvisoryEntity(
    type = type, severity = severity, message = message
)
