/*
 * Shows a spinning or a fillable circular progress indicator in a MaterialButton's icon slot. It
 * is built from the extra-small Material 3 style and tinted with one color. Hiding or clearing
 * sets the icon to null, which also removes any icon the button had.
 */
package ai.evtalix.aircontrol2.util.ext

import ai.evtalix.aircontrol.R

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * tintColor defaults to the button's current icon tint, read at call time, so the spinner matches
 * the icon it replaces.
 */
fun MaterialButton.showProgress(show: Boolean, tintColor: Int = this.iconTint.defaultColor) {
    if(show) {
        val modifiedSpec =
            CircularProgressIndicatorSpec(context, null, 0, R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall).apply {
                indicatorColors = intArrayOf(tintColor)
            }
        this.icon = IndeterminateDrawable.createCircularDrawable(context, modifiedSpec) // Set the progress drawable as an icon
    } else {
        this.icon = null // Clear the progress indicator
    }
}

/**
 * Returns the drawable so the caller can set its progress level; returns null when hiding.
 */
fun MaterialButton.showDeterminateProgress(show: Boolean, tintColor: Int = this.iconTint.defaultColor): DeterminateDrawable<CircularProgressIndicatorSpec>? {
    return if(show) {
        val modifiedSpec =
            CircularProgressIndicatorSpec(context, null, 0, R.style.Widget_Material3_CircularProgressIndicator_ExtraSmall).apply {
                indicatorColors = intArrayOf(tintColor)
            }
        DeterminateDrawable.createCircularDrawable(context, modifiedSpec).also {  // Set the progress drawable as an icon
            this.icon = it
        }


    } else {
        this.icon = null // Clear the progress indicator
        null
    }
}

fun MaterialButton.clearProgressIndicator() {
    this.icon = null
}
