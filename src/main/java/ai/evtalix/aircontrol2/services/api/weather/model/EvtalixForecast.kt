/*
 * Holds one weather forecast as a tree of data classes: the outer class owns one instance of each
 * nested section plus a list of advisories, and property names such as density_altitude serve as
 * JSON keys for Gson.
 */
package ai.evtalix.aircontrol2.services.api.weather.model

import com.google.gson.annotations.SerializedName

/**
 * Defaults such as -1 and -999999999.0 apply only when a Kotlin caller omits that argument; the
 * section objects and advisories have no default and must be passed.
 */
data class EvtalixForecast(
        var timestamp: Long = -1,
        var icon: String?,
        var overview: String?,
        var daylight: Daylight,
        var temperature: Temperature,
        var wind: Wind,
        var visibility: Visibility,
        var clouds: Clouds,
        var precipitation: Precipitation,
        var humidity: Double = -999999999.0,
        var density_altitude: Double = -999999999.0,
        var air: Air,
        var planetary: Planetary,
        var advisories: List<Advisory>
) {

    /**
     * Both days carry nullable sunrise and sunset timestamps, so either may be absent.
     */
    data class Daylight(val current: Day, val next: Day) {
        data class Day(val sunrise_timestamp: Long?, val sunset_timestamp: Long?)
    }

    data class Temperature(
            var actual: Double = -999999999.0,
            var apparent: Double = -999999999.0,
            var dew_point: Double = -999999999.0,
            var high: Double = -999999999.0,
            var low: Double = -999999999.0
    )

    data class Wind(
        var speed: Double = -999999999.0,
        var gust: Double = -999999999.0,
        var bearing: Double = -999999999.0,
        var direction: String?
    )

    data class Visibility(var distance: Double = -999999999.0, var fog: Boolean = false)

    data class Clouds(var cover: Double = -999999999.0, var altitude: Double = -999999999.0)

    data class Precipitation(
        var intensity: Double = -999999999.0,
        var probability: Double = -999999999.0,
        var type: String?
    )

    data class Air(var pressure: Double = -999999999.0, var density: Double = -999999999.0)

    data class Planetary(
        @SerializedName("kp-index") var kpIndex: Double = -999999999.0
    )

    data class Advisory(var type: String?, var severity: Int, var message: String?)
}
