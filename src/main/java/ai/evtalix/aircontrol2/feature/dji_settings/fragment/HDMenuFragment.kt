/*
 * Settings menu page that links a StreamTypeWidget to HDMenuViewModel in both directions. User
 * choices in the widget are passed to the view model. While the fragment is resumed, three
 * coroutines copy view model state back into the widget. When a stored choice is not among the
 * offered options, they write a fallback to the view model instead. The widget is looked up in
 * onViewCreated, so onResume depends on that having run; if the layout has no widget, each update
 * is skipped through null checks.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.fragment

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.HDMenuViewModel
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.StreamTypeWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.model.StreamCameraListener
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HDMenuFragment : Hilt_HDMenuFragment() {
    private val viewModel: HDMenuViewModel by viewModels()

    /**
     * Stays null if the layout has no stream_type_widget, and every widget call below is then
     * skipped.
     */
    var streamTypeWidget: StreamTypeWidget? = null

    override fun getPreferencesTitle(): String {
        return StringUtils.getResStr(
            ContextUtil.getContext(),
            dji.v5.ux.R.string.uxsdk_setting_menu_title_hd
        )
    }
    override fun getLayoutId(): Int {
        return R.layout.uxsdk_setting_menu_hd_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(ai.evtalix.aircontrol.R.id.tc_setting_menu_sdr_info_text)
            .setOnClickListener {
                // Tapping the info text opens the channel selection page on top of this menu.
                val fragment = ChannelSelectFragment()
                MenuFragment.addFragment(
                    fragmentManager,
                    fragment,
                    true
                )
            }

        streamTypeWidget =
            view.findViewById<StreamTypeWidget?>(R.id.stream_type_widget)
                ?.apply {
                    // Null selections from the widget are ignored and never reach the view model.
                    setStreamTypeListener { streamType ->
                        streamType?.let { viewModel.setStreamType(it) }
                    }
                }
        streamTypeWidget?.setStreamCameraListener(object: StreamCameraListener {
            override fun onChange(streamCamera: StreamCamera) {
                viewModel.setStreamCamera(streamCamera)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launchUntilPaused(this) {
            launch {
                // Read once per resume, so the offered modes are fixed until the next onResume.
                val streamModes = viewModel.streamModes
                streamTypeWidget?.setStreamTypeOptions(streamModes)
                viewModel.streamType
                    .collect { streamType ->
                        // Fall back to the first available mode when the current one isn't offered
                        if (!streamModes.contains(streamType) && streamModes.isNotEmpty()) {
                            viewModel.setStreamType(streamModes.first())
                        } else {
                            // With an empty streamModes list, the value is shown as it is, even
                            // though no option offers it.
                            streamTypeWidget?.setStreamType(streamType)
                        }
                    }
            }
            launch {
                // The block runs again whenever either flow emits. The empty-list guard keeps
                // first() from failing. Example: cameras [A, B] with C selected sets A in the view
                // model, and the widget is only updated once the selection is in the list.
                viewModel.cameraStreams.combine(viewModel.streamCamera) { streamCameras, streamCamera ->
                    if (streamCameras.isEmpty()) return@combine

                    streamTypeWidget?.setStreamCameraOptions(streamCameras)
                    if (streamCameras.contains(streamCamera)) {
                        streamTypeWidget?.setStreamCamera(streamCamera)
                    } else {
                        viewModel.setStreamCamera(streamCameras.first())
                    }
                }.collect()
            }
            launch {
                viewModel.currentRoom.collect {
                    // The stream type can be changed only while there is no current room.
                    streamTypeWidget?.enableStreamType(it == null)
                }
            }
        }
    }
}
