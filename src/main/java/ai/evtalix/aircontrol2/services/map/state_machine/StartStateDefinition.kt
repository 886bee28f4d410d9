/*
 * Start is a state-builder lambda whose only handled event, ToInit, moves the machine to Init with
 * no side effect, where Init's entry work then begins.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import com.tinder.StateMachine

/** Node that intercepts [MapStateMachine.MapEvent.ToInit] and transitions to [MapStateMachine.MapState.Init]. */
internal val StartStateDefinition: StateMachine.GraphBuilder<
        MapStateMachine.MapState,
        MapStateMachine.MapEvent,
        MapStateMachine.MapEffect
    >.StateDefinitionBuilder<MapStateMachine.MapState.Start>.() -> Unit = {
    on<MapStateMachine.MapEvent.ToInit> {
        transitionTo(MapStateMachine.MapState.Init)
    }
}
