/*
 * Runs the speaker settings screen by linking the views in its layout to
 * MegaphoneSettingsViewModel in both directions. In onViewCreated, user actions from the segmented
 * mode buttons, the saved-audio list, the TTS fragment and the voice widget are forwarded to the
 * view model. In onResume, four coroutines started through launchUntilPaused collect the view
 * model's flows and push the results back into the voice widget, the controls widget and the
 * visibility of the two panes. The view fields are nullable and are assigned in onViewCreated,
 * which the lifecycle runs before onResume starts collecting.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.ui.MenuFragment
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.SavedAudioFragment
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.controls.MegaphoneControlsWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.MegaphoneTTSFragment
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.MegaphoneVoiceWidget
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.FileUploadListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.MegaphoneRecordFiles
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.OnAudioSaveListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.OnFileTransmittedListener
import dji.v5.ux.core.ui.component.SegmentedButtonGroup
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MegaphoneSettingsFragment : Hilt_MegaphoneSettingsFragment() {
    /**
     * The title comes from the R.string.speaker resource, resolved with the application context
     * from ContextUtil.
     */
    override fun getPreferencesTitle(): String = StringUtils.getResStr(ContextUtil.getContext(), R.string.speaker)

    val viewModel: MegaphoneSettingsViewModel by viewModels()

    private var voiceWidget: MegaphoneVoiceWidget? = null
    private var controlsWidget: MegaphoneControlsWidget? = null
    private var ttsWidget: FragmentContainerView? = null
    private var optionGroup: SegmentedButtonGroup? = null


    override fun getLayoutId(): Int = R.layout.fragment_megaphone_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        voiceWidget = view.findViewById(R.id.voiceWidget)
        controlsWidget = view.findViewById(R.id.controlsWidget)
        ttsWidget = view.findViewById(R.id.ttsWidget)
        voiceWidget = view.findViewById(R.id.voiceWidget)
        optionGroup = view.findViewById(R.id.megaphoneOptionsGroup)
        // checkedId is a view id. The selectedTTSMode collector later compares it with
        // R.id.recordAndBroadcastImage to choose which pane to show.
        optionGroup?.setOnCheckedChangedListener { checkedId ->
            viewModel.setSelectedTTSMode(checkedId)
        }

        voiceWidget?.setOnAudioFilesOnClick {
            // A new SavedAudioFragment is built on every click. Its upload callback stores the
            // file name as the last upload, which the lastUploaded collector then shows in the
            // controls widget.
            SavedAudioFragment().apply {
                setFileUploadedListener(object : FileUploadListener {
                    override fun onUploaded(fileName: String) {
                        this@MegaphoneSettingsFragment.viewModel.setLastUploaded(fileName)
                    }
                })
            }.run { MenuFragment.addFragment(this@MegaphoneSettingsFragment.fragmentManager, this, true) }
        }

        // The TTS container must already host a MegaphoneTTSFragment, because getFragment casts
        // the fragment it holds to that type.
        ttsWidget!!.getFragment<MegaphoneTTSFragment>().onFileUploadListener = object : FileUploadListener {
            override fun onUploaded(fileName: String) {
                viewModel.setLastUploaded(fileName)
            }
        }

        // The suspend save passes the Boolean from viewModel.saveAudio straight back to the
        // widget.
        voiceWidget?.onSaveListener = object : OnAudioSaveListener{
            override suspend fun onSave(files: MegaphoneRecordFiles): Boolean
            = viewModel.saveAudio(files)
        }
        voiceWidget?.onFileUploadedListener = object : OnFileTransmittedListener{
            override fun onTransmit(audioFileInfo: MegaphoneRecordFiles){
                viewModel.setLastRecordedAudio(audioFileInfo)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.megaphoneRecordFiles.collect {
                    voiceWidget?.setAudioFiles(it)
                    // The controls widget is updated only when a standard file is present and
                    // success is true. The name loses its extension, so "msg.opus" with extension
                    // ".opus" becomes "msg". A name that does not end with the extension is left
                    // unchanged.
                    it?.standard?.let { standard ->
                        if(it.success){
                            controlsWidget?.setFileUploaded(standard.fileName.removeSuffix(standard.extension))
                        }
                    }
                }
            }

            launch {
                viewModel.lastUploaded.collect {
                    // Null values are skipped, so the controls widget keeps the file it showed
                    // before.
                    it?.let{ controlsWidget?.setFileUploaded(it) }
                }
            }

            launch {
                viewModel.isStreaming.collect {
                    voiceWidget?.setIsStreaming(it)
                }
            }

            launch {
                viewModel.selectedTTSMode.collect {
                    // Exactly one pane is visible at a time. Any id other than the record button
                    // shows the TTS pane.
                    if(it == R.id.recordAndBroadcastImage){
                        ttsWidget?.visibility = View.GONE
                        voiceWidget?.visibility = View.VISIBLE
                    }else{
                        voiceWidget?.visibility = View.GONE
                        ttsWidget?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
