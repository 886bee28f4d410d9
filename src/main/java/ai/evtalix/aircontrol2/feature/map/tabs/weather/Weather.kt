/*
 * Holds a location's weather forecast as nested mutable data classes: a Weather carries
 * coordinates, a timezone and a list of Forecast entries, and each Forecast groups daylight,
 * temperature, wind, visibility, cloud, precipitation, air, planetary and advisory readings.
 * Numeric readings default to -999999999.0 and timestamps to -1, so a field still holding one of
 * those values was not given one at construction.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

/**
 * Latitude and longitude are nullable yet default to NaN, so an unset coordinate may be either
 * null or NaN.
 */
data class Weather (
    var latitude: Double? = Double.NaN,
    var longitude: Double? = Double.NaN,
    var timezone: String?,
    var forecasts: List<Forecast>
) {

    /**
     * True whenever at least one entry exists, without checking its readings; a single Forecast
     * left entirely at defaults still yields true.
     */
    fun hasValidForcast(): Boolean {
        return forecasts.isNotEmpty()
    }

    data class Forecast(
        var id: Int = 0,
        var altitude: Double = -999999999.0,
        var timestamp: Long = -1,
        var overview: String?,
        var icon: String?,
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
        data class Daylight(
            val current: Day,
            val next: Day
        ) {
            /**
             * Both timestamps are nullable with no default, so each must be passed explicitly,
             * possibly as null.
             */
            data class Day(
                val sunrise_timestamp: Long?,
                val sunset_timestamp: Long?
            )
        }

        data class Temperature(
            var actual: Double = -999999999.0,
            var apparent: Double = -999999999.0,
            var dew_point: Double = -999999999.0
        )

        data class Wind(
            var speed: Double = -999999999.0,
            var gust: Double = -999999999.0,
            var bearing: Double = -999999999.0,
            var direction: String?
        )

        data class Visibility(
            var distance: Double = -999999999.0,
            var fog: Boolean = false
        )

        data class Clouds(
            var cover: Double = -999999999.0,
            var altitude: Double = -999999999.0
        )

        data class Precipitation(
            var intensity: Double = -999999999.0,
            var probability: Double = -999999999.0,
            var type: String?
        )

        data class Air(
            var pressure: Double = -999999999.0,
            var density: Double = -999999999.0
        )

        data class Planetary(
            var kpIndex: Double = -999999999.0
        )

        /**
         * Severity has no default and is not nullable, unlike the defaulted readings above.
         */
        data class Advisory(
            var type: String?,
            var severity: Int,
            var message: String?
        )
    }
}
