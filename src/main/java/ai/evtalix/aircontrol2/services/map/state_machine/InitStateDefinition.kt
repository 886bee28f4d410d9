/*
 * Builds the Init node of the map state machine. On entry it first places an INIT system pin at
 * the default location, then on an IO coroutine picks the starting marker and feeds it back as a
 * ToReady event. When the network status is false, the marker comes from the offline init pair;
 * otherwise it uses the user's location. From Init, ToReady goes to Ready, ToUserUpdate goes to
 * UserUpdate and ToSystemUpdate goes to SystemUpdate.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent

import com.tinder.StateMachine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Node that places the INIT system pin on enter and fetches the initial location. */
internal fun StateMachine.GraphBuilder<
        MapStateMachine.MapState,
        MapStateMachine.MapEvent,
        MapStateMachine.MapEffect
    >.InitStateDefinition(stateMachine: MapStateMachine) {
    state<MapStateMachine.MapState.Init> {
        onEnter {
            // The default pin is placed before the lookup starts, so a pin exists while the IO
            // work runs.
            stateMachine.updateEffect(
                MapStateMachine.MapEffect.PlaceSystemPin(
                    MarkerEvent(
                        SystemMarkerType.INIT,
                        MapStateMachine.DEFAULT_LOCATION
                    )
                )
            )
            // The lookup's result reaches the graph only through emitTransition, so ToReady is
            // handled by whichever state is current when it arrives.
            stateMachine.coroutineScope.launch(Dispatchers.IO) {
                val markerEvent = if (!stateMachine.networkConnection.connectionStatus.value) {
                    // The first element of the pair is the marker type and the second is its
                    // location.
                    stateMachine.getOfflineInit().let { MarkerEvent(it.first, it.second) }
                } else {
                    MarkerEvent(SystemMarkerType.INIT, stateMachine.getUserLocation())
                }
                stateMachine.emitTransition(MapStateMachine.MapEvent.ToReady(markerEvent))
            }
        }
        on<MapStateMachine.MapEvent.ToReady> {
            // A null markerEvent still moves to Ready, just without a PlaceSystemPin effect.
            transitionTo(
                MapStateMachine.MapState.Ready,
                it.markerEvent?.let { markerEvent ->
                    MapStateMachine.MapEffect.PlaceSystemPin(markerEvent)
                }
            )
        }
        on<MapStateMachine.MapEvent.ToUserUpdate> {
            transitionTo(MapStateMachine.MapState.UserUpdate(it.markerEvent))
        }
        on<MapStateMachine.MapEvent.ToSystemUpdate> {
            transitionTo(
                MapStateMachine.MapState.SystemUpdate,
                MapStateMachine.MapEffect.PlaceSystemPin(it.markerEvent)
            )
        }
    }

}
