/*
 * Pairs a surface colour with its on-surface colour as integers.
 */
package ai.evtalix.aircontrol2.models

data class ColorSet(
    val surfaceColor: Int,
    val onSurfaceColor: Int
)
