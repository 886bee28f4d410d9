/*
 * Reads one action group element. Its header children are consumed in the fixed order the parser
 * expects, and only the group id is kept. The trigger is skipped, then every action element goes
 * to ActionInfoReader tagged with that id.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo

import com.gitlab.mvysny.konsumexml.childInt
import com.gitlab.mvysny.konsumexml.Konsumer

internal class ActionGroupReader(
    private val actionList: MutableList<WaypointExecutionActionInfo>,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.apply {
            val actionGroupId = childInt("actionGroupId")
            childInt("actionGroupStartIndex")
            childInt("actionGroupEndIndex")
            childText("actionGroupMode")
            child("actionTrigger", ActionTriggerSkipper)

            // toList forces the lazy sequence, so every action is appended to actionList before
            // skipContents runs.
            childrenSequence("action", block = ActionInfoReader(actionList, actionGroupId)).toList()

            skipContents()
        }
    }
}
