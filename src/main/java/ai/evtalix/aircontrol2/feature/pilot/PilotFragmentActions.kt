/*
 * Thin adapters that turn PilotFragment members and helper classes into the callback objects its
 * UI and flows take. Each forwards to, or wraps, a single target.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.feature.pilot.waypoint.StartFlightPlan
import dji.sdk.keyvalue.value.camera.CameraVideoStreamSourceType
import dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget
import io.reactivex.rxjava3.functions.Consumer

// The callbacks PilotFragment hands to its buttons, widgets and flows.

internal fun openMediaLibrary(fragment: PilotFragment) = fragment.navigateToMediaLibrary()

/**
 * The returned StartFlightPlan holds the view model and receives the set of chosen waylines.
 */
internal fun waypointMissionCallback(fragment: PilotFragment): (Set<Int>) -> Unit = StartFlightPlan(fragment.viewModel)

internal fun endSessionAction(fragment: PilotFragment) = fragment.endFlightDefault()

internal fun closeButtonConsumer(widget: SystemStatusListPanelWidget): Consumer<Boolean> = SystemStatusHider(widget)

internal fun streamSourceListener(fragment: PilotFragment): (CameraVideoStreamSourceType?) -> Unit = fragment.cameraSourceSelector()

internal fun availableCamerasCollector(fragment: PilotFragment) = CameraListCollector(fragment)

/**
 * The fragment is the second argument here but the receiver of navigateAfterEndFlight.
 */
internal fun endFlightOnMain(numberOfFlights: Int, fragment: PilotFragment, cancelFlight: Boolean) =
    fragment.navigateAfterEndFlight(numberOfFlights, cancelFlight)

/**
 * Suspends, so it has to be called from a coroutine.
 */
internal suspend fun endZeroFlightSession(fragment: PilotFragment) = fragment.cancelZeroFlightSession()
