/*
 * Derives the fly button's enabled state and label from the active tab, the mission screen, the
 * selected mission and the workflow.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.isFlyable
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews

import android.content.Context

data class UIFlyButton(
    val enabled: Boolean,
    val text: String
) {
    companion object {
        fun getUIFlyButton(
            context: Context,
            tabState: RefactorAirspaceTab,
            missionScreen: MissionViews,
            mission: EvtalixMission?,
            workflow: Workflow?
        ): UIFlyButton {
            val isLaalcTab = tabState == RefactorAirspaceTab.LAANC
            val isMissionCreateOrEdit =
                missionScreen == MissionViews.MissionCreateView ||
                    missionScreen == MissionViews.MissionEditView

            val enabled: Boolean
            val text: String

            // Branches are checked in order, so the LAANC tab takes precedence. On that tab, even
            // a flyable mission gives a disabled button labeled fly, and the mission create or
            // edit screens disable the button the same way.
            when {
                isLaalcTab -> {
                    enabled = false
                    text = context.getString(R.string.fly)
                }
                isMissionCreateOrEdit -> {
                    enabled = false
                    text = context.getString(R.string.fly)
                }
                // With a mission selected, the label is select_mission and the enabled state
                // follows isFlyable.
                mission != null -> {
                    enabled = mission.isFlyable()
                    text = context.getString(R.string.select_mission)
                }
                else -> {
                    enabled = true
                    // With no mission, the button is always enabled. A non-null workflow switches
                    // the label to start_pre_flight, and a null workflow keeps fly.
                    text = workflow
                        ?.let { context.getString(R.string.start_pre_flight) }
                        ?: context.getString(R.string.fly)
                }
            }

            return UIFlyButton(enabled, text)
        }
    }
}
