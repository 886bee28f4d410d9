/*
 * Holds which camera is active and a media z-order flag as state flows. Each setter replaces the
 * current value, and collectors of the read-only activeCamera and mediaZOrder flows see the latest
 * one. The active camera starts as null and the flag starts as false.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.camera_stream.model.ActiveCameraData
import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CameraStreamViewModel @Inject constructor(application: Application) : ObservableViewModel(application) {

    private val _activeCamera = MutableStateFlow<ActiveCameraData?>(null)
    val activeCamera: StateFlow<ActiveCameraData?> get() = _activeCamera

    private val _mediaZOrder = MutableStateFlow(false)
    val mediaZOrder: StateFlow<Boolean> get() = _mediaZOrder

    fun setActiveCamera(value: ActiveCameraData?) {
        _activeCamera.value = value
    }


    fun setMediaZOrder(value: Boolean) {
        _mediaZOrder.value = value
    }


}
