/*
 * Builds the Ready state's part of the map state machine graph, the idle state from which pin
 * updates start. Entering Ready runs ReadyEnterHandler. A system update moves to SystemUpdate with
 * the pin placement carried as a side effect of the transition. A user update moves to UserUpdate
 * with the marker kept in the state itself, for that state's entry handler to act on.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect.PlaceSystemPin
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToInit
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToSystemUpdate
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToUserUpdate
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Init
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Ready
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.SystemUpdate
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.UserUpdate
import com.tinder.StateMachine

/**
 * Holds no state, so one shared object serves every graph build.
 */
internal object ReadyStateDefinition :
    (StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<Ready>) -> Unit {

    override fun invoke(ready: StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<Ready>) {

        ready.onEnter(ReadyEnterHandler)

        ready.on<ToSystemUpdate> {
            // The pin request rides on this transition as its side effect; SystemUpdate itself
            // stores no marker.
            with(ready) { transitionTo(SystemUpdate, PlaceSystemPin(it.markerEvent)) }
        }

        ready.on<ToUserUpdate> {
            with(ready) { transitionTo(UserUpdate(it.markerEvent)) }
        }

        ready.on<ToInit> {
            // ToInit is accepted here, as in the other two states, so each of them can reset to
            // Init.
            with(ready) { transitionTo(Init) }
        }
    }

}
