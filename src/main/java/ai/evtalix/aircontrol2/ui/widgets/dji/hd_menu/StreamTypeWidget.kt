/*
 * Keeps the last option lists in fields so that a spinner position maps back to its value. The
 * position each setter selects is that value's index in the same list. Options therefore need
 * setting before the current value: against an empty or older list, indexOf gives -1 or a stale
 * position.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu

import ai.evtalix.aircontrol2.databinding.WidgetStreamTypeBinding
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.model.StreamCameraListener
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.model.StreamTypeListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

/**
 * The HD menu's stream source: one spinner for the stream type and one for the aircraft camera.
 * A choice made by the user goes to the listener; the options and current values are set from
 * outside.
 */
class StreamTypeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetStreamTypeBinding.inflate(LayoutInflater.from(context), this, true)

    private var streamTypes: List<StreamType> = listOf()
    private var streamCameras: List<StreamCamera> = listOf()
    private var streamTypeListener: StreamTypeListener? = null
    private var streamCameraListener: StreamCameraListener? = null

    init {
        // getOrNull drops a position that lies outside the current list, so the listener is not
        // called for it.
        binding.streamModeSpinner.setOnItemSelectedListener { position ->
            streamTypes.getOrNull(position)?.let { streamTypeListener?.onChange(it) }
        }
        binding.streamCameraSpinner.setOnItemSelectedListener { position ->
            streamCameras.getOrNull(position)?.let { streamCameraListener?.onChange(it) }
        }
    }

    fun setStreamTypeListener(listener: StreamTypeListener) {
        streamTypeListener = listener
    }

    fun setStreamCameraListener(listener: StreamCameraListener) {
        streamCameraListener = listener
    }

    fun setStreamTypeOptions(options: List<StreamType>) {
        streamTypes = options
        // Entries follow list order, so spinner position i stands for streamTypes[i].
        binding.streamModeSpinner.setEntries(options.map { it.displayName })
    }

    fun setStreamType(streamType: StreamType) {
        // Matched by equals; with options [A, B], passing B selects position 1.
        binding.streamModeSpinner.select(streamTypes.indexOf(streamType))
    }

    fun setStreamCameraOptions(options: List<StreamCamera>) {
        streamCameras = options
        // Uses the same position mapping as the type spinner, with labels built by displayName.
        binding.streamCameraSpinner.setEntries(options.map { it.displayName() })
    }

    fun setStreamCamera(streamCamera: StreamCamera) {
        binding.streamCameraSpinner.select(streamCameras.indexOf(streamCamera))
    }

    fun enableStreamType(enabled: Boolean) {
        // Only the type spinner can be disabled.
        binding.streamModeSpinner.isEnabled = enabled
    }

    /**
     * A Single shows its main lens name; a Duo shows the main and pip names joined by " + ".
     */
    private fun StreamCamera.displayName(): String = when (this) {
        is StreamCamera.Single -> main.name
        is StreamCamera.Duo -> "${main.name} + ${pip.name}"
    }
}
