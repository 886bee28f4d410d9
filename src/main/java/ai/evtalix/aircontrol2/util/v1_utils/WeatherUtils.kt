/*
 * Maps a weather condition name to its icon drawable, using a transparent drawable for anything
 * unmatched.
 */
package ai.evtalix.aircontrol2.util.v1_utils

import ai.evtalix.aircontrol2.R
import androidx.annotation.DrawableRes

object WeatherUtils {

    /**
     *
     * Returns the resource id that corresponds to the given weather icon
     *
     */
    @DrawableRes
    fun getWeatherIconResID(icon: String?): Int {
        return if (icon != null) {
            // Matching is exact and case-sensitive, so "Rain" or "partly-cloudy" falls through to
            // R.drawable.transparent, the same result as a null icon.
            when (icon) {
                "clear-day" -> R.drawable.ic_clear_day
                "clear-night" -> R.drawable.ic_clear_night
                "rain" -> R.drawable.ic_rain
                "snow" -> R.drawable.ic_snow
                "sleet" -> R.drawable.ic_sleet
                "wind" -> R.drawable.ic_wind
                "fog" -> R.drawable.ic_fog
                "cloudy" -> R.drawable.ic_cloudy
                "partly-cloudy-day" -> R.drawable.ic_partly_cloudy_day
                "partly-cloudy-night" -> R.drawable.ic_partly_cloudy_night
                else -> R.drawable.transparent
            }
        } else {
            R.drawable.transparent
        }
    }
}
