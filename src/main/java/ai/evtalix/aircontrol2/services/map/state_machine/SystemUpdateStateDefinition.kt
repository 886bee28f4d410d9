/*
 * Defines SystemUpdate as a pass-through state. Its entry handler stops any user-location job
 * still running and at once emits ToReady, which the ToReady handler here turns into a move back
 * to Ready. The pin itself was requested by the effect on the Ready-to-SystemUpdate transition, so
 * this state only clears competing work.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEffect
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToInit
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapEvent.ToReady
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Init
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.Ready
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine.MapState.SystemUpdate
import com.tinder.StateMachine

/**
 * Keeps the machine so the entry handler can reach its location job and emit events.
 */
internal class SystemUpdateStateDefinition(private val machine: MapStateMachine) :
    (StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<SystemUpdate>) -> Unit {


    override fun invoke(systemUpdate: StateMachine.GraphBuilder<MapState, MapEvent, MapEffect>.StateDefinitionBuilder<SystemUpdate>) {

        systemUpdate.onEnter {
            // The safe call plus == true skips a null or already finished job.
            if (machine.getUserLocationJob?.isActive == true) {
                machine.getUserLocationJob?.cancel()
            }
            // Emitted from the entry handler itself rather than from a launched coroutine as in
            // UserUpdate.
            machine.emitTransition(ToReady())
        }

        systemUpdate.on<ToReady> { with(systemUpdate) { transitionTo(Ready) } }

        systemUpdate.on<ToInit> { with(systemUpdate) { transitionTo(Init) } }

    }
}
