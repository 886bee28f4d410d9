/*
 * Wraps the DJI megaphone manager for a controls widget. Three state flows hold whether the volume
 * view is shown, the current megaphone info and the speaker volume read at setup. The suspend
 * functions turn the manager's callback calls into coroutine results. inSetup reads the volume
 * once into actualSpeakerVolume, while getVolume returns a fresh reading to its caller without
 * updating that flow. Failures come back as null or false instead of exceptions.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.MegaphoneInfo
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.PlayMode
import dji.v5.ux.core.base.DJISDKModel
import dji.v5.ux.core.base.WidgetModel
import dji.v5.ux.core.communication.ObservableInMemoryKeyedStore
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class MegaphoneControlsWidgetModel(
    djiSdkModel: DJISDKModel,
    keyedStore: ObservableInMemoryKeyedStore
) : WidgetModel(djiSdkModel, keyedStore) {

    private val _displayVolumeDisplayed = MutableStateFlow(false)
    val displayVolumeDisplayed: StateFlow<Boolean> = _displayVolumeDisplayed.asStateFlow()

    /**
     * Nothing in this class fetches megaphone info; only setMegaphoneInfo changes it.
     */
    private val _megaphoneInfo = MutableStateFlow<MegaphoneInfo?>(null)
    val megaphoneInfo: StateFlow<MegaphoneInfo?> = _megaphoneInfo.asStateFlow()

    /**
     * Stays at 0 until the setup read succeeds with a non-null value.
     */
    private val _actualSpeakerVolume = MutableStateFlow(0)
    val actualSpeakerVolume: StateFlow<Int> = _actualSpeakerVolume.asStateFlow()

    override fun inSetup() {
        // The read is asynchronous, so the flow may still show 0 for a while after setup returns.
        MegaphoneManager.getInstance().getVolume(object : CommonCallbacks.CompletionCallbackWithParam<Int> {
            override fun onSuccess(volume: Int?) {
                if(volume != null) _actualSpeakerVolume.value = volume;
            }

            // A failed read is ignored, and the flow keeps whatever value it held.
            override fun onFailure(error: IDJIError) {
            }
        })
    }

    override fun inCleanup() {}

    fun setVolumeDisplayed(displayed: Boolean) {
        _displayVolumeDisplayed.value = displayed
    }

    /**
     * Returns null both on failure and when the SDK reports success with a null value, so callers
     * cannot tell the two apart.
     */
    suspend fun getVolume(): Int? = suspendCancellableCoroutine { continuation ->
        MegaphoneManager.getInstance().getVolume(object : CommonCallbacks.CompletionCallbackWithParam<Int> {
            override fun onSuccess(result: Int?) {
                // The isActive guard skips the resume once the coroutine has been cancelled, so a
                // late callback is dropped.
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }

            override fun onFailure(error: IDJIError) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        })
    }

    fun setMegaphoneInfo(info: MegaphoneInfo?) {
        _megaphoneInfo.value = info

    }

    /**
     * A successful set does not touch actualSpeakerVolume, which keeps the setup reading.
     */
    suspend fun setVolume(volume: Int): Boolean = suspendCancellableCoroutine { continuation ->
        MegaphoneManager.getInstance().setVolume(volume,object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            override fun onFailure(error: IDJIError) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Passes the given PlayMode to setPlayMode and returns true on success or false on any
     * failure, discarding the error.
     */
    suspend fun setLoopMode(playMode: PlayMode): Boolean = suspendCancellableCoroutine { continuation ->
        MegaphoneManager.getInstance().setPlayMode(playMode,object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            override fun onFailure(error: IDJIError) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Starts megaphone playback and reports success as true, with any failure collapsed to false.
     */
    suspend fun playAudio(): Boolean = suspendCancellableCoroutine { continuation ->
        MegaphoneManager.getInstance().startPlay(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            override fun onFailure(error: IDJIError) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }

    /**
     * Stops playback with the same result mapping as playAudio: true on success, false on failure.
     */
    suspend fun stopAudio(): Boolean = suspendCancellableCoroutine { continuation ->
        MegaphoneManager.getInstance().stopPlay(object : CommonCallbacks.CompletionCallback {
            override fun onSuccess() {
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }
            override fun onFailure(error: IDJIError) {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }
}
