package ai.evtalix.aircontrol2.feature.pilot.model

import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.twilio.video.Rgba8888Buffer
import com.twilio.video.VideoCapturer
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.datacenter.camera.CameraStreamManager
import dji.v5.manager.interfaces.ICameraStreamManager
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tvi.webrtc.CapturerObserver
import tvi.webrtc.SurfaceTextureHelper
import tvi.webrtc.VideoFrame

/**
 * A custom [VideoCapturer] that captures video frames from the active aircraft camera.
 *
 * This capturer listens to camera state changes from [StreamingDataStore] to determine which
 * camera channel(s) are active. It adds frame listeners to the DJI SDK's
 * [CameraStreamManager], receives frame data, combines it if necessary,
 * converts it to a format suitable for WebRTC, and dispatches it to a bound
 * [CapturerObserver]. Frames are sent at a fixed interval of [VIEW_CAPTURER_FRAMERATE_MS].
 *
 * @param streamingDataStore The data store providing active camera channel information.
 */

class AircraftCameraCapture(
    private val streamingDataStore: StreamingDataStore
) : VideoCapturer {
    companion object {
        private const val TAG = "AircraftCameraCapture"
        /**
         * A 33 ms delay gives roughly 30 frames per second, plus the time each combine takes.
         */
        private const val VIEW_CAPTURER_FRAMERATE_MS = 33
    }

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later
     * startCapture calls can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val cameraManager: CameraStreamManager = CameraStreamManager.getInstance()

    /**
     * Stores the latest frame data received from the Main DJI camera channel listener.
     * Updated by [mainCameraListener]. Read by [viewCapturer].
     * Nullified when capture stops.
     */
    private var mainVideoFrame: CameraFrameData? = null

    /**
     * Stores the latest frame data received from the Picture-in-Picture (PiP) DJI camera channel listener.
     * Updated by [pipCameraListener]. Read by [viewCapturer].
     * Nullified when the active camera changes or capture stops.
     */
    private var pipVideoFrame: CameraFrameData? = null

    /**
     * Flag to control the lifecycle of the frame processing loop. Thread-safe for starting/stopping
     * from different threads. True when [startCapture] is called, false when [stopCapture] is called.
     */
    private val started = AtomicBoolean(false)

    /**
     * Observer that receives the captured frames. Set by [initialize].
     */
    private var capturerObserver: CapturerObserver? = null

    /**
     * Handler for scheduling [viewCapturer] on the main thread looper.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Job for the coroutine launched in [startCapture] to collect camera state changes.
     * Cancelled in [stopCapture] or when a new [startCapture] call occurs.
     */
    private var dataStoreJob: Job? = null

    /**
     * Listener for frames from the **main** detected camera channel.
     * It stores the raw [CameraFrameData] in [mainVideoFrame]. The scheduled [viewCapturer] task uses this data.
     */
    private val mainCameraListener = ICameraStreamManager.CameraFrameListener { frameData, offset, length, width, height, format ->
        mainVideoFrame = CameraFrameData(frameData, offset, length, width, height, format)
    }

    /**
     * Listener for frames from the **Picture-in-Picture (PiP)** detected camera channel.
     * Similar to [mainCameraListener], it stores the frame data in [pipVideoFrame].
     */
    private val pipCameraListener =
        ICameraStreamManager.CameraFrameListener { frameData, offset, length, width, height, format ->
            pipVideoFrame = CameraFrameData(frameData, offset, length, width, height, format)
        }

    /**
     * A recurring task scheduled on the main thread handler. It combines the latest frames from
     * [mainVideoFrame] and [pipVideoFrame], wraps the result in a WebRTC [VideoFrame],
     * and sends it to the [capturerObserver].
     * Re-schedules itself if the capture is still started.
     */
    private val viewCapturer = Runnable {
        // Combine the frame from StreamCamera.Single, or combine both the PiP
        // and Main frames if StreamCamera.Duo
        val mainFrame = mainVideoFrame
        // Both frames are read into locals once because the DJI listeners may replace the fields
        // while this runs.
        val pipFrame = pipVideoFrame
        val frameData = combineFrames(
            fullFrame = mainFrame?.frameData,
            fullWidth = mainFrame?.width ?: 0,
            fullHeight = mainFrame?.height ?: 0,
            pipFrame = pipFrame?.frameData,
            pipOriginalWidth = pipFrame?.width ?: 0,
            pipOriginalHeight = pipFrame?.height ?: 0
        )
        // Null only when neither camera has delivered a frame yet; the loop still reschedules
        // below so capture resumes once frames arrive.
        frameData?.let {

            // Create video frame and send to WebRTC
            val byteBuffer = ByteBuffer.wrap(frameData.frameData)
            // Timestamps use elapsedRealtime in nanoseconds, a monotonic clock unaffected by
            // wall-clock changes.
            val frameTimestamp = TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime())
            val videoBuffer = Rgba8888Buffer(byteBuffer, frameData.width, frameData.height)
            val videoFrame = VideoFrame(videoBuffer, 0, frameTimestamp)
            // Checked again because stopCapture may run between scheduling and this point; frames
            // built after stop are dropped without reaching the observer.
            if (started.get()) {
                capturerObserver?.onFrameCaptured(videoFrame)
                videoFrame.release()
            }
        }
        // Rescheduling only while started ends the loop after stopCapture without relying solely
        // on removeCallbacks.
        if (started.get()) {
            scheduleNextCapture()
        }
    }

    /**
     * Initializes the capturer. This method is part of the [VideoCapturer] interface.
     * While the [surfaceTextureHelper] and [applicationContext] parameters are provided by the
     * Twilio/WebRTC framework to initialize a standard capturer, they are not used by this custom
     * implementation as it operates independently by fetching DJI camera frames directly.
     * The [observer] is crucial and is stored to receive the captured video frames.
     *
     * @param surfaceTextureHelper The [SurfaceTextureHelper] for surface-based video capture. Not used here.
     * @param applicationContext The application context. Not used here.
     * @param observer The [CapturerObserver] that will receive captured frames and status updates.
     */
    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper?,
        applicationContext: Context?,
        observer: CapturerObserver?
    ) {
        capturerObserver = observer
    }

    /**
     * Starts capturing video frames. This method is part of the [VideoCapturer] interface.
     * It sets up a listener on [StreamingDataStore.aircraftCamera] to detect changes in the active
     * DJI camera channel(s). When data is received, it clears any existing DJI stream listeners
     * via [clearState] and then adds new listeners for the currently active camera(s).
     * Finally, it schedules the first frame capture task and reports the result to the [capturerObserver].
     *
     * @param width The desired capture width (currently unused as frame data comes directly from DJI SDK).
     * @param height The desired capture height (currently unused).
     * @param framerate The desired capture framerate (currently unused as timing is managed by [VIEW_CAPTURER_FRAMERATE_MS]).
     */
    override fun startCapture(width: Int, height: Int, framerate: Int) {
        // Set before posting the first capture so the first run reschedules itself.
        started.set(true)
        // A repeated start cancels the earlier collector so two collectors never register
        // listeners at once.
        dataStoreJob?.cancel()
        dataStoreJob = coroutineScope.launch {
            streamingDataStore.aircraftCamera.collect {
                // Every camera change removes both listeners and drops stale frames first, so a
                // Duo-to-Single switch leaves no PiP listener or leftover PiP frame.
                clearState()
                val mainFpvLensId: ComponentIndexType
                var pipFpvLensId: ComponentIndexType? = null
                when (it) {
                    is StreamCamera.Duo -> {
                        mainFpvLensId = it.main.index
                        pipFpvLensId = it.pip.index
                    }

                    is StreamCamera.Single -> {
                        mainFpvLensId = it.main.index
                    }
                }
                cameraManager.addFrameListener(
                    mainFpvLensId,
                    ICameraStreamManager.FrameFormat.RGBA_8888,
                    mainCameraListener
                )
                // A PiP listener is added only for Duo cameras.
                if (pipFpvLensId != null) {
                    cameraManager.addFrameListener(
                        pipFpvLensId,
                        ICameraStreamManager.FrameFormat.RGBA_8888,
                        pipCameraListener
                    )
                }
            }
        }
        // The observer is told whether the first capture was posted, not whether frames are
        // flowing.
        val scheduled = handler.postDelayed(viewCapturer, VIEW_CAPTURER_FRAMERATE_MS.toLong())
        capturerObserver?.onCapturerStarted(
            scheduled
        )
    }

    /**
     * Stops capturing video frames. This method is part of the [VideoCapturer] interface.
     * It sets [started] to `false` to prevent further processing in [viewCapturer].
     * It also cancels the coroutine collecting from `streamingDataStore.aircraftCamera` and
     * removes any scheduled runnables from the [handler]. The [capturerObserver] is notified
     * that the capturer has stopped. State related to DJI listeners is cleared.
     */
    override fun stopCapture() {
        // Listeners are removed before the flag is cleared, so no new frames are stored after
        // stop.
        clearState()
        dataStoreJob?.cancel()
        started.set(false)
        // Drops any capture already posted so no frame runs after onCapturerStopped.
        handler.removeCallbacks(viewCapturer)
        capturerObserver?.onCapturerStopped()
    }

    private fun scheduleNextCapture() {
        handler.postDelayed(viewCapturer, VIEW_CAPTURER_FRAMERATE_MS.toLong())
    }

    /**
     * Combines a full-size camera frame with a smaller frame in picture-in-picture layout
     *
     * @param fullFrame The main full-size ARGB8888 camera frame as byte array (Camera One DJI stream)
     * @param fullWidth The original width of the main frame
     * @param fullHeight The original height of the main frame
     * @param pipFrame The smaller ARGB8888 frame to place in corner as byte array  (Camera Two DJI stream)
     * @param pipOriginalWidth The original width of the PiP frame
     * @param pipOriginalHeight The original height of the PiP frame
     * @param pipScaleFactor Size of PiP frame relative to its original size (0-1)
     * @param padding Padding from the bottom and right edges in pixels
     * @return The combined frame, or null if neither frame is available
     */
    private fun combineFrames(
        fullFrame: ByteArray?,
        fullWidth: Int,
        fullHeight: Int,
        pipFrame: ByteArray?,
        pipOriginalWidth: Int,
        pipOriginalHeight: Int,
        pipScaleFactor: Float = 0.3f,  // PiP frame is 30% of its original size
        padding: Int = 20             // Padding from edges in pixels
    ): CameraFrameData? {
        // Returning null lets the loop skip sending until a camera frame exists.
        if (fullFrame == null && pipFrame == null) {
            return null
        }

        // Pick the base frame the PiP frame is drawn onto
        val (result, resultWidth, resultHeight) = if (fullFrame != null) {
            // Create a copy of the full frame as our base
            Triple(fullFrame.clone(), fullWidth, fullHeight)
        } else {
            // With only a PiP frame, the canvas is exactly the scaled PiP size, so the overlay
            // fills it with no padding. Example: 1280x720 at 0.3 gives 384x216.
            val factorWidth = (pipOriginalWidth * pipScaleFactor).toInt()
            val factorHeight = (pipOriginalHeight * pipScaleFactor).toInt()
            // No full frame, create a blank frame of the PiP size
            Triple(ByteArray(factorWidth * factorHeight * 4), factorWidth, factorHeight)
        }

        // If PiP frame is available, resize and overlay it
        if (pipFrame != null) {
            // Calculate PiP dimensions
            val pipWidth = (pipOriginalWidth * pipScaleFactor).toInt()
            val pipHeight = (pipOriginalHeight * pipScaleFactor).toInt()

            // Nearest-neighbour scaling keeps the copy cheap on the per-frame path.
            val pipResizedFrame = resizeFrameARGB8888(
                pipFrame, pipOriginalWidth, pipOriginalHeight, pipWidth, pipHeight
            )

            // Position PiP in bottom right corner, without going past the top left edge
            val startX = (resultWidth - pipWidth - padding).coerceAtLeast(0)
            // Clamped at zero so a PiP taller or wider than the base cannot start at a negative
            // index; a PiP larger than the base can still write past its end.
            val startY = (resultHeight - pipHeight - padding).coerceAtLeast(0)

            // Overlay PiP frame onto result frame
            for (y in 0 until pipHeight) {
                for (x in 0 until pipWidth) {
                    // Source position in the PiP frame
                    val srcPixelIndex = (y * pipWidth + x) * 4

                    // Destination position in the result frame
                    val dstPixelIndex = ((startY + y) * resultWidth + (startX + x)) * 4

                    // Copy the pixel data (R, G, B, A)
                    result[dstPixelIndex] = pipResizedFrame[srcPixelIndex]
                    result[dstPixelIndex + 1] = pipResizedFrame[srcPixelIndex + 1]
                    result[dstPixelIndex + 2] = pipResizedFrame[srcPixelIndex + 2]
                    result[dstPixelIndex + 3] = pipResizedFrame[srcPixelIndex + 3]
                }
            }
        }

        // The result always starts at offset 0 and covers the whole array, regardless of the
        // source frame's offset.
        return CameraFrameData(
            result,
            0,
            result.size,
            resultWidth,
            resultHeight,
            ICameraStreamManager.FrameFormat.RGBA_8888
        )
    }

    /**
     * Helper function to resize an ARGB8888 frame
     */
    private fun resizeFrameARGB8888(
        input: ByteArray,
        inputWidth: Int,
        inputHeight: Int,
        outputWidth: Int,
        outputHeight: Int
    ): ByteArray {
        // Four bytes per pixel; an output size of zero yields an empty array and infinite ratios,
        // but the loops then never run.
        val output = ByteArray(outputWidth * outputHeight * 4)
        val xRatio = inputWidth.toFloat() / outputWidth
        val yRatio = inputHeight.toFloat() / outputHeight

        for (y in 0 until outputHeight) {
            for (x in 0 until outputWidth) {
                // Map output pixel to input pixel using nearest neighbor
                val inputX = (x * xRatio).toInt()
                val inputY = (y * yRatio).toInt()

                // Calculate indices
                val inputIndex = (inputY * inputWidth + inputX) * 4
                val outputIndex = (y * outputWidth + x) * 4

                // Copy the four bytes of the pixel
                output[outputIndex] = input[inputIndex]
                output[outputIndex + 1] = input[inputIndex + 1]
                output[outputIndex + 2] = input[inputIndex + 2]
                output[outputIndex + 3] = input[inputIndex + 3]
            }
        }

        return output
    }

    /**
     * - Removes the [pipCameraListener] and [mainCameraListener] from the DJI `cameraManager`
     *   for all `StreamCameraChannel`s for which they were added.
     * - Sets back to null both the values of mainVideoFrame and pipVideoFrame
     */
    internal fun clearState() {
        // Removing both listeners is harmless when the PiP listener was never added.
        cameraManager.removeFrameListener(pipCameraListener)
        cameraManager.removeFrameListener(mainCameraListener)
        mainVideoFrame = null
        pipVideoFrame = null
    }

    /**
     * Reports the capturer as a screencast to WebRTC.
     */
    override fun isScreencast(): Boolean = true
}
