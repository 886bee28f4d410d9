/*
 * Turns one action element into a WaypointExecutionActionInfo and appends it to the shared list.
 * The entry pairs the enclosing group id with the action id and the type mapped from the actuator
 * function text.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType

import com.gitlab.mvysny.konsumexml.childInt
import com.gitlab.mvysny.konsumexml.Konsumer

internal class ActionInfoReader(
    private val actionList: MutableList<WaypointExecutionActionInfo>,
    private val actionGroupId: Int,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.apply {
            // actionId must come before actionActuatorFunc, and both are required. A non-integer
            // id fails the parse.
            val actionId = childInt("actionId")
            val actionFunc = childText("actionActuatorFunc")
            actionList.add(
                WaypointExecutionActionInfo(
                    actionGroupId,
                    actionId,
                    WaypointActionType.fromDji(actionFunc),
                ),
            )

            // Skips the remaining children, such as actuator parameters, so the element closes
            // without error.
            skipContents()
        }
    }
}
