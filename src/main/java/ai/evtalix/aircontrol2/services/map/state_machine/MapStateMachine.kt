/*
 * Decides whether the map pin may be moved and runs the map's state machine, which has the states
 * Start, Init, Ready, SystemUpdate and UserUpdate. At construction a background collector starts
 * combining the mission screen, the LAANC annotation flag, the bookmark indicator and the network
 * status. isPinMovable then reads the movable-pin snapshot held in _movablePinState. Events enter
 * through emitTransition, and effects are published as SingleEvent values on a StateFlow for the
 * UI. Suspend helpers pick a starting point for offline init: the saved bookmark first, then the
 * device location, then a fixed default.
 */
package ai.evtalix.aircontrol2.services.map.state_machine

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.feature.mission.model.MissionViews
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.map.model.MovablePinData
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.mapbox.geojson.Point
import com.tinder.StateMachine

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull

class MapStateMachine(
    internal val networkConnection: NetworkConnection,
    private val advisoryCacheRepository: AdvisoryCacheRepository,
    private val locationService: LocationService,
    private val missionRepository: EvtalixMissionRepository,
    private val evtalixLaancRepository: EvtalixLaancRepository,
    private val context: Context
) {

    /**
     * SupervisorJob lets one failing child coroutine fail without cancelling the scope, so the
     * combine collector and later launches keep running.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Movable pin state, used to keep track of UI and data relations regarding
     * if a pin should be able to be moved by the user or not
     */
    internal val _movablePinState = MutableStateFlow<MovablePinData?>(null)

    init {
        // combine emits only after every source has emitted at least once, and then on each change
        // it passes the latest four values to MovablePinEmitter. The empty collect() only drives
        // the flow, so all the work happens in the transform.
        coroutineScope.launch {
            combine(
                missionRepository.currentMissionScreen,
                evtalixLaancRepository.displayAnnotationFlag,
                advisoryCacheRepository.bookmarkIndicator,
                networkConnection.connectionStatus,
                MovablePinEmitter(this@MapStateMachine)::invoke
            ).collect()
        }
    }

    /**
     * Given the state of the movable pin data, checks whether the user is able to
     * modify the pin's position
     */
    internal suspend fun isPinMovable(): Boolean {
        val value = _movablePinState.value

        // A null snapshot means none has been set yet, so the pin is treated as fixed.
        if (value == null) return false
        else {
            Log.d(TAG, "isPinMovable: $value")
            // Blocking conditions are checked before the mission screen. For example,
            // MissionCreateView with connectionStatus false returns false at the network check.
            return when {

                value.laancFlag -> false
                value.bookmarkIndicator == BookmarkIndicator.BOOKMARK_SAVING -> false
                !value.connectionStatus -> false
                else -> {
                    // Because this when is used as an expression, it must cover every MissionViews
                    // value, so adding a new view will not compile until it is handled here.
                    when (value.missionScreen) {
                        MissionViews.MissionDetailView -> false
                        MissionViews.MissionCreateView -> true
                        MissionViews.MissionListView -> true
                        MissionViews.MissionEditView -> true
                    }
                }
            }
        }
    }

    /**
     * Holds null until the first effect arrives, and a StateFlow re-delivers its latest value to
     * each new collector.
     */
    private val _effect = MutableStateFlow<SingleEvent<MapEffect>?>(null)
    val effect: StateFlow<SingleEvent<MapEffect>?> = _effect

    /**
     * Captures all the travel logic into a state machine that works on events to update the
     * state. States are used to run logic when triggered with the proper inputs
     */
    private val machine = StateMachine.create<MapState, MapEvent, MapEffect> {
        initialState(MapState.Start)

        state<MapState.Start>(StartStateDefinition)

        // Unlike the other states, Init is registered by calling its definition with this builder
        // rather than through state<>.
        InitStateDefinition(stateMachine = this@MapStateMachine)

        state<MapState.Ready>(ReadyStateDefinition)

        state<MapState.SystemUpdate>(SystemUpdateStateDefinition(this@MapStateMachine))

        state<MapState.UserUpdate>(UserUpdateStateDefinition(this@MapStateMachine))

        // The transition listener gets this MapStateMachine so it can reach helpers such as
        // updateEffect.
        onTransition(UpdateEffectTransition(this@MapStateMachine))
    }

    /*
    State trigger handlers
     */
    fun emitTransition(event: MapEvent) {
        // Each event gets its own coroutine on Dispatchers.Default, so emitTransition returns
        // before the machine has changed state.
        coroutineScope.launch {
            machine.transition(event)
        }
    }

    internal fun updateEffect(
        effect: MapEffect?
    ) {
        // Null effects are dropped, so the effect flow never goes back to null once it holds an
        // effect.
        if (effect == null) return
        coroutineScope.launch(Dispatchers.IO) {
            _effect.emit(SingleEvent(effect))
        }
    }

    /*
    State and effect data classes
     */
    sealed class MapEvent {
        data class ToUserUpdate(val markerEvent: MarkerEvent) : MapEvent()
        data class ToSystemUpdate(val markerEvent: MarkerEvent) : MapEvent()

        object ToInit : MapEvent()
        /**
         * markerEvent defaults to null, so ToReady can be sent without a marker.
         */
        data class ToReady(val markerEvent: MarkerEvent? = null) : MapEvent()
    }

    sealed class MapState {
        object Start : MapState()
        object Init : MapState()
        object Ready : MapState()
        /**
         * Only UserUpdate keeps its MarkerEvent as state data, while SystemUpdate carries nothing.
         */
        data class UserUpdate(val markerEvent: MarkerEvent) : MapState()
        object SystemUpdate : MapState()
    }

    sealed class MapEffect {
        data class PlaceUserPin(val markerEvent: MarkerEvent) : MapEffect()

        data class BookmarkInit(val markerEvent: MarkerEvent) : MapEffect()
        data class PlaceSystemPin(val markerEvent: MarkerEvent) : MapEffect()

        data class UserLocationInit(val markerEvent: MarkerEvent) : MapEffect()
    }

    /**
     * Gets the offline init target from the bookmark set value
     */
    internal suspend fun getOfflineInit() = suspendCancellableCoroutine<Pair<SystemMarkerType, Point>> { cont ->
        coroutineScope.launch(context = Dispatchers.IO) {

            // With a saved bookmark the result is (BOOKMARK, bookmark point). Without one it waits
            // on getUserLocation and returns (SEARCH_CURRENT_LOCATION, that point).
            val target = advisoryCacheRepository.getBookmark()?.let {
                Pair(
                    SystemMarkerType.BOOKMARK,
                    Point.fromLngLat(it.longitude, it.latitude)
                ) // Bookmark if not null
            } ?: Pair(
                SystemMarkerType.SEARCH_CURRENT_LOCATION,
                getUserLocation()
            ) // User location if null

            // The launched coroutine is not tied to the caller, so it resumes only if the caller
            // is still waiting.
            if (cont.isActive)
                cont.resume(target)
        }
    }

    /**
     * Each getUserLocation call replaces this with its newest job, so it refers only to the latest
     * lookup.
     */
    internal var getUserLocationJob: Job? = null

    /**
     * Gets the user's current location
     */
    internal suspend fun getUserLocation() =
        suspendCancellableCoroutine<Point> { cont ->
            getUserLocationJob = coroutineScope.launch {
                // Without permission the default point is returned at once. With permission it
                // suspends until the first non-null location, and it falls back to
                // DEFAULT_LOCATION if the flow completes without one.
                val location = if (!hasLocationPermissionEnabled()) DEFAULT_LOCATION
                else {
                    locationService.location.filter { it != null }.firstOrNull()?.let {
                        Point.fromLngLat(it.longitude, it.latitude)
                    } ?: DEFAULT_LOCATION
                }
                if (cont.isActive) cont.resume(location)
            }
        }

    /**
     * Checks to see if the phone has the coarse or fine location permission set to enabled
     */
    private fun hasLocationPermissionEnabled(): Boolean {
        val coarse_loc =
            (context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)

        val fine_loc =
            (context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)

        // Either coarse or fine location permission is enough.
        return coarse_loc || fine_loc
    }

    /**
     * Point.fromLngLat takes longitude first, so DEFAULT_LOCATION is longitude -75.7127009 and
     * latitude 36.0710395.
     */
    companion object {
        /**
         * Default location if all fails in the actualization process
         * Mapbox Point
         *  Latitude: 36.0710395,
         *  Longitude: -75.7127009
         */
        internal val DEFAULT_LOCATION =
            Point.fromLngLat(-75.7127009, 36.0710395)

        /**
         * Log tag used by isPinMovable's debug output.
         */
        private const val TAG = "MapStateMachine"
    }
}
