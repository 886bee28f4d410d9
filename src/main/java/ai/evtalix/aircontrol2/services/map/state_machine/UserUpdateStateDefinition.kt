/*
 * Defines UserUpdate, entered with the marker event of a user action. On entry it launches a
 * coroutine on the machine's scope that stops any running user-location job. It then requests a
 * PlaceUserPin effect only if the machine reports the pin as movable, and finally emits ToReady so
 * the ToReady handler returns to Ready. Unlike SystemUpdate, the pin effect is produced here
 * rather than on the incoming transition.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect.PlaceUserPin
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToInit
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToReady
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Init
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Ready
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.UserUpdate
import com.tinder.StateMachine

import kotlinx.coroutines.launch

/**
 * Needs the machine for its scope, location job, pin check and effect output.
 */
internal class UserUpdateStateDefinition(private val machine: MapStateMachine) :
    (StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<UserUpdate>) -> Unit {

    override fun invoke(userUpdate: StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<UserUpdate>) {

        userUpdate.onEnter {
            // Read from the entered state before launching, so the coroutine holds this entry's
            // marker.
            val markerEvent = this.markerEvent
            machine.coroutineScope.launch {
                // A null or finished job is left alone.
                if (machine.getUserLocationJob?.isActive == true) {
                    machine.getUserLocationJob?.cancel()
                }

                // When the pin is not movable the marker is dropped, but the state still returns
                // to Ready.
                if (machine.isPinMovable()) {
                    machine.updateEffect(PlaceUserPin(markerEvent))
                }

                // Runs after the effect request in the same coroutine, so the return to Ready
                // follows the pin placement request.
                machine.emitTransition(ToReady())
            }
        }

        userUpdate.on<ToReady> { with(userUpdate) { transitionTo(Ready) } }

        userUpdate.on<ToInit> { with(userUpdate) { transitionTo(Init) } }
    }
}
