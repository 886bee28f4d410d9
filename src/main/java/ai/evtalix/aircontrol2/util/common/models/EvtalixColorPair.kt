/*
 * Builds a background and text color pair from a hex string. The background is a parsed color int
 * or null, while the text color is a resource id.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.R
import android.graphics.Color

class EvtalixColorPair (val backgroundColor: Int?, val textColor: Int) {

    companion object {
        fun fromAdvisoryHex(colorName: String?, advisoryHex: String): EvtalixColorPair {
            var textColor = R.color.white
            // Only the name yellow switches to dark text; any other name, null included, keeps
            // white.
            if (colorName == "yellow") textColor = R.color.kh_black
            val backgroundColor = if (advisoryHex.isNotEmpty()) Color.parseColor(advisoryHex) else null
            return EvtalixColorPair(backgroundColor, textColor)
        }

        fun fromBackgroundHex(advisoryHex: String?, textColor: Int): EvtalixColorPair {

            val backgroundColor = if (!advisoryHex.isNullOrEmpty()) Color.parseColor(advisoryHex) else null
            return EvtalixColorPair(backgroundColor, textColor)
        }

    }
}
