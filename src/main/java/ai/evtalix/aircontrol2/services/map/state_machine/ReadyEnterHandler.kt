package ai.evtalix.aircontrol2.services.map.state_machine

/** No-op enter handler for the [MapStateMachine.MapState.Ready] node. */
internal val ReadyEnterHandler: (MapStateMachine.MapState.Ready, MapStateMachine.MapEvent) -> Unit = { _, _ -> }
