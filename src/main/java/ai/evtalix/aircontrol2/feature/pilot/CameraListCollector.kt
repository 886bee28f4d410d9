/*
 * Turns each list of camera component indices into a main and secondary camera pair and applies it
 * to the pilot screen. After realigning the done button on the main thread, it orders the list
 * with sortByPriority and stores the pair in the camera manager. It then shows or hides the
 * secondary view, points the widgets at their cameras and sends the main camera with its lens to
 * cameraSourceProcessor.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.managers.model.CameraComponent
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import ai.evtalix.aircontrol2.util.ext.sortByPriority
import androidx.fragment.app.FragmentContainerView
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CameraListCollector(private val fragment: PilotFragment) : FlowCollector<List<ComponentIndexType>> {
    override suspend fun emit(value: List<ComponentIndexType>) {
        withContext(Dispatchers.Main) { fragment.updateDoneButtonAlignment(value) }
        val sorted = value.sortByPriority()
        val built = when {
            // Only the first two sorted entries count: [A, B, C] gives main A and secondary B, one
            // entry leaves secondary null, and an empty list leaves both null.
            sorted.size >= 2 -> CameraComponent(sorted[0], sorted[1])
            sorted.size == 1 -> CameraComponent(sorted[0], null)
            else -> CameraComponent(null, null)
        }
        val secondaryView = fragment.view?.findViewById<FragmentContainerView>(R.id.secondaryFpvCamera)
        withContext(Dispatchers.Main) { setCameraViewVisibility(secondaryView, built.secondary) }
        val cameraManager = fragment.viewModel.djiManager.cameraManager
        cameraManager.setCameraInfo(built)
        val main = fragment.mainCameraWidget
        if (main != null) {
            main.setActiveCamera(ActiveCameraData(built.main, true))
        }
        if (!fragment.viewModel.mapExpanded.value) {
            val secondary = fragment.secondaryCameraWidget
            if (secondary != null) {
                secondary.setActiveCamera(ActiveCameraData(built.secondary, false))
            }
        }
        if (built.main != null) {
            val lens = cameraManager.lensType.value
            // FPV is paired with the default lens whatever lens type the manager reports.
            val effective = if (built.main == ComponentIndexType.FPV) CameraLensType.CAMERA_LENS_DEFAULT else lens
            fragment.cameraSourceProcessor.onNext(PilotFragment.CameraSource(built.main, effective))
        }
        if (secondaryView != null) {
            secondaryView.setOnClickListener { fragment.onSecondaryClicked() }
        }
    }
}
