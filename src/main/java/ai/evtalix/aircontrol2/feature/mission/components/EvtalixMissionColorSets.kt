/*
 * Maps a mission status to a ColorSet that holds a status color and a second color, both stored as
 * ARGB ints converted once from the Compose colors below. getEvtalixMissionColorSet is the lookup,
 * and a null status gets the Approved pair.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.models.ColorSet
import ai.evtalix.aircontrol2.ui.Constants
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object EvtalixMissionColorSets {
    object StatusColors {
        val Blue = Color(0xFF14AAF5)
        val Green = Color(0xFF36D18A)
        val Yellow = Color(0xFFEFDA1C)
        val Orange = Color(0xFFFD9903)
        val Red = Color(0xFFF12D2D)
        /**
         * The alpha byte 0x4D makes this grey translucent, roughly 30% opaque, unlike the other
         * opaque status colors.
         */
        val Grey = Color(0x4D040D20)
    }
    val Completed = ColorSet(StatusColors.Blue.toArgb(), Color.White.toArgb())
    val Approved = ColorSet(StatusColors.Green.toArgb(), Color.White.toArgb())
    /**
     * Pending is the only set whose second color is Constants.TextDefault rather than White.
     */
    val Pending = ColorSet(StatusColors.Yellow.toArgb(), Constants.TextDefault.toArgb())
    val Requested = ColorSet(StatusColors.Orange.toArgb(), Color.White.toArgb())
    val Denied = ColorSet(StatusColors.Red.toArgb(), Color.White.toArgb())
    val Canceled = ColorSet(StatusColors.Grey.toArgb(), Color.White.toArgb())
    /**
     * Planning has the same two colors as Canceled, so these two statuses look identical.
     */
    val Planning = ColorSet(StatusColors.Grey.toArgb(), Color.White.toArgb())

    fun getEvtalixMissionColorSet(missionStatus: EvtalixMissionStatus?): ColorSet {
        return if (missionStatus == null) {
            Approved
        } else when (missionStatus) {
            EvtalixMissionStatus.Approved -> Approved
            EvtalixMissionStatus.Canceled -> Canceled
            EvtalixMissionStatus.Denied -> Denied
            EvtalixMissionStatus.Pending -> Pending
            EvtalixMissionStatus.Requested -> Requested
            EvtalixMissionStatus.Completed -> Completed
            EvtalixMissionStatus.Planning -> Planning
        }
    }
}
