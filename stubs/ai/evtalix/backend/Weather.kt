// Stand-in for the Evtalix weather service: hourly forecasts worked out for the asked point from
// its latitude, longitude and the time (the sun's position for daylight and temperature, a smooth
// field over the coordinates for wind, clouds and rain).
package ai.evtalix.backend

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

internal object Weather {

    /** Sunrise and sunset (unix seconds) of the place's own day (its local solar day) holding the given time; null in polar day or night. */
    fun sunriseSunset(lat: Double, lng: Double, time: Long): Pair<Long?, Long?> {
        val day = floor((time + lng * 240) / 86_400.0)
        val n = day + 2440588.0 - 2451545.0 + 0.0008
        val meanSolarNoon = n - lng / 360.0
        val m = Math.toRadians((357.5291 + 0.98560028 * meanSolarNoon) % 360)
        val c = 1.9148 * sin(m) + 0.02 * sin(2 * m) + 0.0003 * sin(3 * m)
        val lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360)
        val transit = 2451545.0 + meanSolarNoon + 0.0053 * sin(m) - 0.0069 * sin(2 * lambda)
        val decl = kotlin.math.asin(sin(lambda) * sin(Math.toRadians(23.44)))
        val cosH = (sin(Math.toRadians(-0.833)) - sin(Math.toRadians(lat)) * sin(decl)) / (cos(Math.toRadians(lat)) * cos(decl))
        if (cosH < -1 || cosH > 1) return null to null
        val h = Math.toDegrees(acos(cosH)) / 360.0
        fun unix(jd: Double) = ((jd - 2440587.5) * 86_400).roundToLong()
        return unix(transit - h) to unix(transit + h)
    }

    private fun field(lat: Double, lng: Double, hour: Double, seed: Double) =
        (sin(lat * 0.37 + seed) * cos(lng * 0.29 - seed * 1.7) + sin((lat + lng) * 0.11 + hour / 7.0 + seed)) / 2

    fun forecasts(lat: Double, lng: Double, hours: Int = 6): Map<String, Any?> {
        val start = System.currentTimeMillis() / 1000 / 3600 * 3600
        return mapOf("forecasts" to (0 until hours).map { forecast(lat, lng, start + it * 3600L) })
    }

    private fun forecast(lat: Double, lng: Double, t: Long): Map<String, Any?> {
        val hour = t / 3600.0
        val dayOfYear = (t / 86_400) % 365
        val season = cos(2 * PI * (dayOfYear - 172) / 365.0) * if (lat >= 0) 1 else -1
        val localHour = ((t / 3600.0 + lng / 15.0) % 24 + 24) % 24
        val diurnal = cos(2 * PI * (localHour - 15) / 24)
        val base = 28 - 0.45 * abs(lat) + 9 * season * abs(lat) / 60
        val temp = base + 5 * diurnal + 3 * field(lat, lng, hour, 0.5)
        val humidity = (0.55 + 0.3 * field(lat, lng, hour, 2.1) - 0.1 * diurnal).coerceIn(0.08, 1.0)
        val dewPoint = temp - (100 - humidity * 100) / 5
        val wind = (4 + 5 * (field(lat, lng, hour, 3.3) + 1)).coerceAtLeast(0.0)
        val bearing = ((field(lat, lng, hour, 4.4) + 1) * 180) % 360
        val cover = ((field(lat, lng, hour, 5.5) + 1) / 2).coerceIn(0.0, 1.0)
        val rainChance = (cover * cover * humidity).coerceIn(0.0, 1.0)
        val pressure = 1013.25 + 12 * field(lat, lng, hour, 6.6)
        val (rise, set) = sunriseSunset(lat, lng, t)
        val (nextRise, nextSet) = sunriseSunset(lat, lng, t + 86_400)
        val directions = listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        val overview = when {
            rainChance > 0.5 -> "Rain likely"
            cover > 0.7 -> "Overcast"
            cover > 0.35 -> "Partly cloudy"
            else -> "Clear"
        }
        val gust = wind * 1.4
        return mapOf(
            "timestamp" to t,
            "icon" to overview.lowercase().replace(' ', '-'),
            "overview" to overview,
            "daylight" to mapOf(
                "current" to mapOf("sunrise_timestamp" to rise, "sunset_timestamp" to set),
                "next" to mapOf("sunrise_timestamp" to nextRise, "sunset_timestamp" to nextSet)),
            "temperature" to mapOf("actual" to r(temp), "apparent" to r(temp - wind * 0.2), "dew_point" to r(dewPoint),
                "high" to r(base + 5 + 3 * field(lat, lng, hour, 0.5)), "low" to r(base - 5 + 3 * field(lat, lng, hour, 0.5))),
            "wind" to mapOf("speed" to r(wind), "gust" to r(gust), "bearing" to r(bearing),
                "direction" to directions[((bearing + 22.5) / 45).toInt() % 8]),
            "visibility" to mapOf("distance" to r(16 * (1 - rainChance * 0.7) * (1 - exp(-(temp - dewPoint + 0.5)))), "fog" to (temp - dewPoint < 1.5)),
            "clouds" to mapOf("cover" to r(cover), "altitude" to r(300 + 3000 * (1 - humidity))),
            "precipitation" to mapOf("intensity" to r(if (rainChance > 0.3) rainChance * 4 else 0.0), "probability" to r(rainChance),
                "type" to if (rainChance > 0.3) (if (temp < 0) "snow" else "rain") else null),
            "humidity" to r(humidity),
            "density_altitude" to r((1 - (pressure / 1013.25).let { Math.pow(it, 0.190284) }) * 145366.45 + 118.8 * (temp - 15) * 3.28),
            "air" to mapOf("pressure" to r(pressure), "density" to r(pressure * 100 / (287.05 * (temp + 273.15)))),
            "planetary" to mapOf("kp-index" to r(2 + 2 * (sin(hour / 9.0) + 1) / 2)),
            "advisories" to listOfNotNull(
                if (gust > 11) mapOf("type" to "wind", "severity" to 2, "message" to "Gusts up to ${r(gust)} m/s") else null,
                if (temp - dewPoint < 1.5) mapOf("type" to "visibility", "severity" to 1, "message" to "Fog possible") else null,
                if (rainChance > 0.5) mapOf("type" to "precipitation", "severity" to 1, "message" to "Rain likely") else null,
            )
        )
    }

    private fun r(v: Double) = Math.round(v * 100) / 100.0
}
