/*
 * Turns one EvtalixForecast into display-ready WeatherWidget values. A caller picks a widget with
 * a Type value and calls build, which sends the request to one private builder per type. Each
 * builder reads one part of the forecast and formats it through the stored Context, using string
 * resources, unit conversion or the locale time format, then fills tag, title, icon and texts.
 * Numeric fields exactly equal to -9.99999999E8 are shown as the unavailable string instead of
 * being converted. The daylight widget also reads the system clock to choose between the current
 * and the next sunrise and sunset pair.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.weather

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.services.api.weather.model.EvtalixForecast
import ai.evtalix.aircontrol2.util.conversion.ConversionUtils
import ai.evtalix.aircontrol2.util.v1_utils.UIUtils
import ai.evtalix.aircontrol2.util.convertMetersToFeet
import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/**
 * Holds only the Context used for resources and time formatting, so one instance can build any
 * number of widgets.
 */
class WeatherWidgetUtils(val context: Context) {

    /**
     * Each constant's string is copied into the built widget's tag, so a widget can be matched
     * back to its type by that text.
     */
    enum class Type(val type: String) {
        SUMMARY("summary"),
        WIND("wind"),
        GUSTS("gusts"),
        VISIBILITY("visibility"),
        HUMIDITY("humidity"),
        CLOUDS("clouds"),
        DAYLIGHT("daylight"),
        KP_INDEX("kp_index"),
        ALTITUDE_DENSITY("altitude_density"),
        SPACER("spacer")
    }

    /**
     * The when covers every Type constant, so adding a constant needs a new branch here. SPACER
     * ignores the forecast.
     */
    fun build(type: Type, forecast: EvtalixForecast): WeatherWidget {
        return when(type) {
            Type.SUMMARY -> buildSummary(forecast)
            Type.WIND -> buildWindSpeed(forecast)
            Type.GUSTS -> buildWindGusts(forecast)
            Type.VISIBILITY -> buildVisibility(forecast)
            Type.HUMIDITY -> buildHumidity(forecast)
            Type.CLOUDS -> buildClouds(forecast)
            Type.DAYLIGHT -> buildDaylight(forecast)
            Type.KP_INDEX -> buildKpIndex(forecast)
            Type.ALTITUDE_DENSITY -> buildAltitudeDensity(forecast)
            Type.SPACER -> buildSpacer()
        }
    }

    private fun buildSummary(forecast: EvtalixForecast): WeatherWidget {
        val temperature =
            if (forecast.temperature.actual == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                ConversionUtils.convertToLocale(context, "celsius", forecast.temperature.actual)
            }

        return WeatherWidget(
            tag = Type.SUMMARY.type,
            title = context.getString(R.string.summary),
            topText = temperature,
            icon = R.drawable.ic_thermometer,
            bottomText = UIUtils.toTitleCase(forecast.overview)
        )
    }

    private fun buildWindSpeed(forecast: EvtalixForecast): WeatherWidget {
        val windSpeed =
            if (forecast.wind.speed == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                ConversionUtils.convertToLocale(context, "mps", forecast.wind.speed)
            }

        // A null direction gives the no_data text. Otherwise from_direction is used as a format
        // pattern with the direction as its argument.
        val secondRow = forecast.wind.direction?.let {
            context.getString(R.string.from_direction).format(it)
        } ?: context.getString(R.string.no_data)

        return WeatherWidget(
            tag = Type.WIND.type,
            title = context.getString(R.string.wind),
            topText = windSpeed,
            icon = R.drawable.ic_windsock,
            bottomText = secondRow
        )
    }

    private fun buildWindGusts(forecast: EvtalixForecast): WeatherWidget {
        val windGust =
            if (forecast.wind.gust == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                ConversionUtils.convertToLocale(context, "mps", forecast.wind.gust)
            }

        // Gusts, visibility, humidity and KP index pass no bottomText, unlike the wind widget.
        return WeatherWidget(
            tag = Type.GUSTS.type,
            title = context.getString(R.string.gusts),
            topText = windGust,
            icon = R.drawable.ic_wind_gust
        )
    }

    private fun buildVisibility(forecast: EvtalixForecast): WeatherWidget {
        val visibility =
            if (forecast.visibility.distance == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                ConversionUtils.convertToLocale(context, "kilometers", forecast.visibility.distance)
            }

        return WeatherWidget(
            tag = Type.VISIBILITY.type,
            title = context.getString(R.string.visibility),
            topText = visibility,
            icon = R.drawable.ic_eye
        )
    }

    private fun buildHumidity(forecast: EvtalixForecast): WeatherWidget {
        val humidity =
            if (forecast.humidity == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                // The fraction is scaled and truncated, not rounded: 0.876 becomes 87.6 and then
                // 87.
                val value = (forecast.humidity * 100).toInt()
                formatAsPercent(value)
            }

        return WeatherWidget(
            tag = Type.HUMIDITY.type,
            title = context.getString(R.string.humidity),
            topText = humidity,
            icon = R.drawable.ic_humidity
        )
    }

    private fun formatAsPercent(value: Int): String {
        // format_percent serves as a String.format pattern, so it must accept one integer
        // argument.
        return context.getString(R.string.format_percent).format(value)
    }

    private fun buildClouds(forecast: EvtalixForecast): WeatherWidget {
        val cloudCover =
            if (forecast.clouds.cover == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                // Uses the same truncating scale as humidity: a cover of 0.5 gives 50.
                val value = (forecast.clouds.cover * 100).toInt()
                formatAsPercent(value)
            }

        val cloudAltitude =
            if (forecast.clouds.altitude == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                // The altitude is always converted from meters to feet, whatever the locale. It is
                // formatted with format_measurement_0 and a fixed ft suffix.
                val unit = " ft"
                context.getString(R.string.format_measurement_0)
                    .format(forecast.clouds.altitude.convertMetersToFeet(), unit)
            }

        // The AGL label wraps the text even when the altitude is the unavailable string.
        val cloudAltitudeWithLabel = context.getString(R.string.format_agl).format(cloudAltitude)

        return WeatherWidget(
            tag = Type.CLOUDS.type,
            title = context.getString(R.string.cloud_cover),
            topText = cloudCover,
            icon = R.drawable.ic_clouds,
            bottomText = cloudAltitudeWithLabel
        )
    }

    private fun buildDaylight(forecast: EvtalixForecast): WeatherWidget {
        // formatDaylight always returns two strings, read here as top and bottom text.
        val daylight = formatDaylight(forecast.daylight)

        return WeatherWidget(
            tag = Type.DAYLIGHT.type,
            title = context.getString(R.string.daylight),
            topText = daylight[0],
            icon = R.drawable.ic_sunset,
            bottomText = daylight[1]
        )
    }

    private fun formatDaylight(daylight: EvtalixForecast.Daylight): Array<String> {
        // Seconds since the epoch, the same unit as the forecast timestamps. Those are multiplied
        // by 1000 only when they are turned into a Date.
        val now = System.currentTimeMillis() / 1000
        val currentStart = daylight.current.sunrise_timestamp
        val currentEnd = daylight.current.sunset_timestamp
        val nextStart = daylight.next.sunrise_timestamp
        val nextEnd = daylight.next.sunset_timestamp

        // boundary condition, no data
        val allTimestamps = arrayOf(currentStart, currentEnd, nextStart, nextEnd)
        // Any null among the four timestamps makes the widget show unavailable over an empty
        // bottom line. This happens before the destructuring below, which needs all four values.
        for (timestamp in allTimestamps) {
            if (timestamp == null) {
                return arrayOf(context.getString(R.string.unavailable), "")
            }
        }

        // All four values are non-null after the check, so the list keeps its order. The
        // destructuring yields current sunrise, current sunset, next sunrise and next sunset.
        val (start, end, nextStart2, nextEnd2) = allTimestamps.filterNotNull()

        // The current pair is used until the current sunset, then the next pair. Example: now=1000
        // and current end=900 means the next pair is used.
        return if (now < end) {
            calculateDaylight(now, start, end)
        } else {
            calculateDaylight(now, nextStart2, nextEnd2)
        }
    }

    private fun calculateDaylight(now: Long, sunrise: Long, sunset: Long): Array<String> {
        // Before sunrise the widget shows the sunrise time. Strictly between sunrise and sunset it
        // shows the sunset time, and otherwise it shows unavailable. Example: sunrise 100, sunset
        // 500 and now 300 give the sunset time, formatted in the device's 12- or 24-hour setting.
        return if (now < sunrise) {
            // before sunrise
            val timeFormat =
                DateFormat.getTimeFormat(context).format(Date(sunrise * 1000))

            arrayOf(timeFormat, context.getString(R.string.sunrise))
        } else if (now > sunrise && now < sunset) {
            // after sunrise, before sunset
            val timeFormat =
                DateFormat.getTimeFormat(context).format(Date(sunset * 1000))
            arrayOf(timeFormat, context.getString(R.string.sunset))
        } else {
            // after sunset
            arrayOf(context.getString(R.string.unavailable), "")
        }
    }

    private fun buildKpIndex(forecast: EvtalixForecast): WeatherWidget {
        val kp =
            if (forecast.planetary.kpIndex == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                // The raw Double is shown through toString, with no locale formatting and no unit.
                forecast.planetary.kpIndex.toString()
            }

        return WeatherWidget(
            tag = Type.KP_INDEX.type,
            title = context.getString(R.string.kp_index),
            topText = kp,
            icon = R.drawable.ic_magnet
        )
    }

    private fun buildAltitudeDensity(forecast: EvtalixForecast): WeatherWidget {
        val altitude =
            if (forecast.density_altitude == -9.99999999E8) {
                context.getString(R.string.unavailable)
            } else {
                // The value goes to the locale conversion as feet, with two true flags. bottomText
                // is fixed to the altitude label beneath the density title.
                ConversionUtils.convertToLocale(context, "feet", forecast.density_altitude, true, true)
            }

        return WeatherWidget(
            tag = Type.ALTITUDE_DENSITY.type,
            title = context.getString(R.string.density),
            topText = altitude,
            icon = R.drawable.ic_altitude_density,
            bottomText = context.getString(R.string.altitude)
        )
    }

    private fun buildSpacer(): WeatherWidget {
        // A transparent icon and empty texts give a blank cell with the same widget shape as the
        // others.
        return WeatherWidget(
            tag = Type.SPACER.type,
            title = "",
            topText = "",
            icon = R.drawable.transparent,
            bottomText = "",
        )
    }

}
