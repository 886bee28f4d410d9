/*
 * Holds a mutable coordinate with altitude and heading, and formats it as text. The defaults -99.9
 * and -189.99 fail isValid, so an unset Loc renders as an empty AnnotatedString. Every secondary
 * constructor sets heading to 0.0.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.R

import android.content.Context
import android.location.Location

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

// Out-of-range default coordinates mark a location as not set
data class Loc(
    var latitude: Double = -99.9,
    var longitude: Double = -189.99,
    var altitude: Double = 0.0,
    var heading: Double = 0.0
) {

    /**
     * If either coordinate is null, it falls back to its unset default, and the result fails
     * isValid.
     */
    constructor(latitude: Double?, longitude: Double?) :
            this(latitude ?: -99.9, longitude ?: -189.99, 0.0, 0.0)

    constructor(latitude: Double, longitude: Double) :
            this(latitude, longitude, 0.0, 0.0)

    /**
     * Heading is set to 0.0 and is not taken from the Location.
     */
    constructor(location: Location) :
            this(location.latitude, location.longitude, location.altitude, 0.0)

    /**
     * This property is declared outside the primary constructor, so equals, hashCode and copy
     * ignore it.
     */
    var animateToPoint: Boolean = false

    fun toLatLngAnnotatedString(context: Context): AnnotatedString {
        return if (this.isValid()) {
            buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) { append(context.getString(R.string.lat_label) + " ") }
                append("$latitude")
                append(" || ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Bold
                    )
                ) { append(context.getString(R.string.long_label) + " ") }
                append("$longitude")
            }
        } else {
            buildAnnotatedString {
                append("")
            }
        }
    }

    fun toLatLngPrettyString(delimiter: String = ", "): String {
        // trim works on this instance itself, not on a copy, so formatting replaces the stored
        // latitude and longitude with their 5-digit trimmed values.
        val loc = this.trim(5)
        return "${loc.latitude}$delimiter${loc.longitude}"
    }

    /**
     * Gives the same text as toLatLngPrettyString but with a bare comma, for example "lat,lng"
     * with no space.
     */
    fun toLatLngString(): String {
        return this.toLatLngPrettyString(",")
    }
}
