/*
 * Keeps the fly button's label and the fly bar's visibility in step with the current tab, selected
 * mission, workflow and mission screen, recomputing them whenever any of these four flows emits.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.AircraftTabState
import ai.evtalix.aircontrol2.feature.map.model.UIFlyButton
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow

import android.view.View

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend fun AirspaceMapFragment.collectMissionFlyButton() {
    // combine runs the block only after each of the four flows has emitted at least once, and then
    // again on every later emission; a null mission view state passes a null mission.
    combine(
        viewModel.tabState,
        viewModel.selectedMissionEvent,
        viewModel.workflow,
        viewModel.currentMissionScreen,
    ) { tabState: AircraftTabState, missionViewState: SingleMissionViewState?, workflow: Workflow?, missionViews: MissionViews ->

        val flyButton = UIFlyButton.getUIFlyButton(
            context = requireContext(),
            tabState = tabState.currentTab,
            missionScreen = missionViews,
            mission = missionViewState?.mission,
            workflow = workflow
        )

        binding.container.btnFly.text = flyButton.text

        // A disabled button hides the whole bar with GONE rather than INVISIBLE, so the bar also
        // gives up its layout space.
        if (flyButton.enabled) {
            binding.container.flyBar.visibility = View.VISIBLE
        } else {
            binding.container.flyBar.visibility = View.GONE
        }
    }.collect()
}
