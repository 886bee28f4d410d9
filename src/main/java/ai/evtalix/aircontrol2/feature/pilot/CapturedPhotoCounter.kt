/*
 * Counts photos taken during a flight plan: each generated-file event from the camera raises the
 * view model's photo counter, but only while the waypoint mission is executing and only for JPEG
 * or TIFF files.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.models.flight_plan.progress.FlightPlanExecutionState
import android.util.Log
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.camera.MediaFileType
import io.reactivex.rxjava3.functions.Consumer

internal class CapturedPhotoCounter(private val pilotViewModel: PilotViewModel) :
    Consumer<GeneratedMediaFileInfo> {
    override fun accept(cameraEvent: GeneratedMediaFileInfo) {
        val enumState: FlightPlanExecutionState =
            pilotViewModel.djiManager.waypointManager.executionState
                .value
        if (enumState != FlightPlanExecutionState.EXECUTING) {
            return
        }
        if (cameraEvent.type == MediaFileType.JPEG || cameraEvent.type == MediaFileType.TIFF) {
            // The counter is read and written back, so a JPEG event with the count at 5 leaves it
            // at 6.
            pilotViewModel._capturedPhotoCount.value = pilotViewModel.capturedPhotoCount.value.plus(1)
        } else {
            Log.d("PilotViewModel", "Unsupported file type: ${cameraEvent.type.name}")
        }

    }
}
