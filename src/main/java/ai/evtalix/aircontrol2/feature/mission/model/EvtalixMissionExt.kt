/*
 * Extensions that turn a mission into display text and flags. The text helpers accept a null
 * mission and then return an empty string or an empty SpannedString. Times are treated as seconds
 * and multiplied by 1000 before DateUtils formats them.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.text.SpannableStringBuilder
import android.text.SpannedString

fun EvtalixMission?.getStatusFormatted(): String {
    if (this == null) return ""
    // Gives the enum name, such as "Completed", not the apiStatus "COMPLETED".
    return this.status?.name ?: ""
}

fun EvtalixMission?.getDuration(): String {
    val sa = this?.startsAt ?: return ""
    // A missing stopsAt gives a zero duration. For example, startsAt 1000 and stopsAt 4600 give
    // 3600 s, which is 3,600,000 ms.
    val durationMs = (this.stopsAt?.minus(sa) ?: 0L).times(1000)

    return DateUtils.formatDurationWithDay(durationMs)
}

fun EvtalixMission?.getFullStartAtFormatted(): SpannedString {

    val startsAt = this?.startsAt
    if (startsAt == null)
        return  SpannedString(SpannableStringBuilder())

    return SpannedString(SpannableStringBuilder().apply {
        append(DateUtils.formatMissionFullStartTime(startsAt * 1000))
    })
}

fun EvtalixMission?.getFullStopsAtFormatted(): SpannedString {
    val stopAt = this?.stopsAt
    if (stopAt == null)
        return  SpannedString(SpannableStringBuilder())

    return SpannedString(SpannableStringBuilder().apply {
        // Stop times use the same formatter as start times.
        append(DateUtils.formatMissionFullStartTime(stopAt * 1000))
    })
}


fun EvtalixMission?.getParticipantFullNameByRole(targetRole: EvtalixMissionRole): String {
    // The participant's role string is compared with the role's displayName, and the first match
    // wins.
    val participant = this?.missionParticipants?.firstOrNull { participant ->
        participant.role == targetRole.displayName
    }

    return if (participant != null)
        "${participant.firstname} ${participant.lastname}"
    else
        ""
}


fun EvtalixMission.hasError(): Boolean {
    // True only when the error flag is set and a non-empty message exists.
    return this.meta?.let { meta ->
        meta.error && (meta.errorMessage?.isNotEmpty() ?: false)
    } ?: false
}

fun EvtalixMission.hasApiError(): Boolean {
    // Only error code 422 counts as an API error.
    return this.meta?.let { meta ->
        meta.error && meta.errorCode == 422
    } ?: false
}

/**
 * The mission area is used first, then the address; the result is null when neither gives a Loc.
 */
fun EvtalixMission.center(): Loc? =
    missionArea?.toLoc() ?: address?.toLoc()
