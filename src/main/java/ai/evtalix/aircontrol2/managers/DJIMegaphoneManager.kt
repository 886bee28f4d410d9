/*
 * Bridges the app to the DJI SDK's MegaphoneManager singleton, fetching it afresh on each call and
 * holding no state except the latest megaphone info. Construction registers a listener that writes
 * every update into a state flow, which collectors see as null until the SDK first reports. A
 * voice-file upload reports progress through the caller's own callback. Playing, cancelling an
 * upload and setting the work mode each suspend until the SDK answers.
 */
package ai.evtalix.aircontrol2.managers

import android.content.Context

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.megaphone.FileInfo
import dji.v5.manager.aircraft.megaphone.MegaphoneInfo
import dji.v5.manager.aircraft.megaphone.MegaphoneManager
import dji.v5.manager.aircraft.megaphone.UploadType
import dji.v5.manager.aircraft.megaphone.WorkMode

import java.io.File

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the DJI megaphone callbacks as suspend functions returning success.
 */
class DJIMegaphoneManager(private val context: Context) {

    private val _megaphoneInfoListener = MutableStateFlow<MegaphoneInfo?>(null)
    val megaphoneInfoListener: StateFlow<MegaphoneInfo?> get() = _megaphoneInfoListener

    init {
        // The listener is added once per instance at construction, so reading
        // megaphoneInfoListener needs no separate start call.
        MegaphoneManager.getInstance().addMegaphoneInfoListener {
            _megaphoneInfoListener.value = it
        }
    }

    fun pushFileToDrone(filePath: String, completionCallbackWithProgress: CommonCallbacks.CompletionCallbackWithProgress<Int>) {
        // The path is not checked here; it goes straight to the SDK.
        val file = File(filePath)
        // The file is always sent as a voice-file upload, with null as the third FileInfo
        // argument.
        val megaphoneFileInfo = FileInfo(UploadType.VOICE_FILE, file, null)
        MegaphoneManager.getInstance().startPushingFileToMegaphone(
            megaphoneFileInfo,
            completionCallbackWithProgress
        )
    }

    suspend fun playSpeaker(): Boolean =
        suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().startPlay(
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        // The isActive check stops a late or repeated callback from resuming a
                        // continuation that already finished or was cancelled.
                        if (continuation.isActive) continuation.resume(true)
                    }

                    override fun onFailure(error: IDJIError) {
                        // The IDJIError is dropped, so callers learn only false, not the reason.
                        if (continuation.isActive) continuation.resume(false)
                    }
                }
            )
        }

    suspend fun cancelUpload(): Boolean =
        suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().cancelPushingFileToMegaphone(
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) continuation.resume(true)
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) continuation.resume(false)
                    }
                }
            )
        }

    /**
     * The mode is passed through unchanged, and the result is true only when the SDK reports
     * success.
     */
    suspend fun setSpeakerMode(workMode: WorkMode): Boolean =
        suspendCancellableCoroutine { continuation ->
            MegaphoneManager.getInstance().setWorkMode(
                workMode,
                object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        if (continuation.isActive) continuation.resume(true)
                    }

                    override fun onFailure(error: IDJIError) {
                        if (continuation.isActive) continuation.resume(false)
                    }
                }
            )
        }
}
