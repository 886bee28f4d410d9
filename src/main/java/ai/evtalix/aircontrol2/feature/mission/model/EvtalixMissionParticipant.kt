/*
 * One mission participant. Its role is a display-name string that defaults to pilot in command,
 * and getParticipantFullNameByRole matches on it. getFullName builds the name with appendName and,
 * when firstNameLast is set, puts the last name first with a comma.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.util.common.extensions.appendName

data class EvtalixMissionParticipant(
    var user_id: Int?,
    var firstname: String?,
    var lastname: String?,
    var role: String = EvtalixMissionRole.PilotInCommand.displayName) {

    fun getFullName(firstNameLast : Boolean = false): String {
        return buildString {
            if (firstNameLast) {
                appendName(
                    first = lastname,
                    second = firstname,
                    useComma = true
                )
            }
            else {
                appendName(
                    first = firstname,
                    second = lastname
                )
            }
        }
    }
}
