/*
 * Hands the side effect of each valid state-machine transition to the MapStateMachine given at
 * construction, so it can track the latest effect.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState
import com.tinder.StateMachine.Transition

class UpdateEffectTransition(private val machine: MapStateMachine) : (Transition<MapState, MapEvent, MapEffect>) -> Unit {
    override fun invoke(transition: Transition<MapState, MapEvent, MapEffect>) {
        // Invalid transitions carry no side effect, so they leave the machine's effect unchanged.
        if (transition is Transition.Valid) {
            machine.updateEffect(transition.sideEffect)
        }
    }
}
