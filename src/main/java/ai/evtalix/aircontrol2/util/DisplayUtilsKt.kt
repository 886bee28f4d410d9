/*
 * Converts between pixels and dp: at density 2.0, 48 dp is 96 px.
 */
@file:JvmName("DisplayUtilsKt")

package ai.evtalix.aircontrol2.util

fun convertPxToDp(density: Float, px: Float): Float {
    return px / density
}

fun convertDpToPx(density: Float, dp: Float): Float {
    return dp * density
}
