package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.services.map.model.MovablePinData
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator

/**
 * Emits [MovablePinData] updates to the state machine's movable pin state flow.
 */
internal class MovablePinEmitter(private val stateMachine: MapStateMachine) {

    /**
     * Publishes a new [MovablePinData] built from the given values.
     */
    suspend operator fun invoke(
        views: MissionViews,
        isEnabled: Boolean,
        indicator: BookmarkIndicator,
        isActive: Boolean
    ) {
        // The argument order differs from this method's parameters: the indicator goes first and
        // the views second. Emit suspends, so a buffered flow can make the caller wait.
        stateMachine._movablePinState.emit(
            MovablePinData(indicator, views, isEnabled, isActive)
        )
    }
}
