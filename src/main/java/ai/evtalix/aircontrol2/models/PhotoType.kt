/*
 * Names photo types and maps a one-letter code to each.
 */
package ai.evtalix.aircontrol2.models

import java.util.Locale

enum class PhotoType(val displayName: String) {
    VISION("Vision"), ZOOM("Zoom"), WIDE("Wide"), THERMAL("Thermal"), UNKNOWN("");

    companion object {
        /**
         * Case is ignored, so "Z" gives ZOOM; null or other strings give UNKNOWN.
         */
        fun fromInitialLetter(value: String?) =
            when (value?.lowercase(Locale.ROOT)) {
                "v" -> VISION
                "z" -> ZOOM
                "w" -> WIDE
                "t" -> THERMAL
                else -> UNKNOWN
            }
    }
}
