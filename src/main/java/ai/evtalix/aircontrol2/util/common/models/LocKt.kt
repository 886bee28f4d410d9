/*
 * Extension helpers that check, compare, convert and trim a Loc. verify runs its callback only
 * when the Loc is non-null and valid. When trim is true, the Loc is trimmed in place before the
 * callback. isEqualTo trims copies, so both originals stay unchanged.
 */
@file:JvmName("LocKt")

package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.util.ext.trim

import android.location.Location

fun Loc?.verify(trim: Boolean = false, closure: (loc: Loc) -> Unit) {
    this?.let {
        if (it.isValid()) {
            closure(
                when (trim) {
                    true -> it.trim(5)
                    else -> it
                }
            )
        }
    }
}

fun Loc.isEqual(other: Loc?): Boolean {
    return this.latitude == other?.latitude && this.longitude == other?.longitude
}

fun Loc.isValid(): Boolean {
    // toInt truncates toward zero, so a latitude of 89.9 becomes 89 and passes, 90.0 fails, and
    // -90.5 becomes -90 and passes.
    return (this.latitude.toInt() in -90..89) && (this.longitude.toInt() in -180..179)
}

fun Loc.toLocation(): Location {
    val result = Location("AC")
    result.latitude = this.latitude
    result.longitude = this.longitude
    result.altitude = this.altitude
    return result
}

// Rounds the coordinates of this location in place
fun Loc.trim(digits: Int): Loc {
    this.latitude = this.latitude.trim(digits)
    this.longitude = this.longitude.trim(digits)
    return this
}

fun Loc.isEqualTo(loc: Loc, trimTo: Int = 4): Boolean {
    return when (this.isValid() && loc.isValid()) {
        // Data-class equality also compares altitude and heading, and trim leaves those two values
        // untouched.
        true -> this.copy().trim(trimTo) == loc.copy().trim(trimTo)
        else -> false
    }
}
