/*
 * Maps an authorization state string, in any letter case, to a background hex color and a text
 * color resource, returned as an EvtalixColorPair. The approved, pending, canceled and rejected
 * colors come from app resources. Text is white except for pending, which gets black. States not
 * listed get a null background and transparent text.
 */
package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.common.models.EvtalixColorPair
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorUtils {

    companion object {
        private fun getHexColor(context: Context, @ColorRes color: Int) =
            String.format("#%s", Integer.toHexString(ContextCompat.getColor(context, color)))

        fun getHexColorForAdvisory(
            context: Context,
            authorizationState: String,
            requestFlow: Boolean,
        ): EvtalixColorPair {
            var color: String? = null
            var textColor = R.color.white
            when (authorizationState.lowercase()) {
                "authorized" -> color =
                    getHexColor(context, R.color.airspace_laanc_approved)
                "fc_pending" -> {
                    color = getHexColor(context, R.color.airspace_laanc_pending)
                    textColor = R.color.black
                }
                "authorized_complete" -> color =
                    getHexColor(context, R.color.airspace_laanc_approved)
                "never_authorized" -> if (requestFlow) {
                    color = getHexColor(context, R.color.airspace_laanc_canceled)
                } else {
                    color = getHexColor(context, R.color.airspace_laanc_rejected)
                }
                "deauthorized" -> color =
                    getHexColor(context, R.color.airspace_laanc_canceled)
                else -> {
                    color = null
                    textColor = android.R.color.transparent
                }
            }

            return EvtalixColorPair.fromBackgroundHex(color, textColor)
        }
    }
}
