/*
 * Shows the saved megaphone audio entries and lets the user import, play, rename or delete them.
 * Imported files come from the system document picker. Their duration is checked on an IO
 * coroutine, and files that pass are handed to an import dialog. Row actions from the adapter are
 * routed to the view model on IO, and the code switches to Main for toasts and dialogs. The list
 * is refreshed by a nested flow whose collection is started through launchUntilPaused on every
 * onResume. A host can register one listener that receives the record name after an upload for
 * playback succeeds.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentMegaphoneSavedAudioBinding
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.MegaphoneConstants
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.adapter.AudioFileAdapter
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model.AudioFileAction
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files.model.OnAudioFileAction
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.ImportAudioDialog
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.FileUploadListener
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.InputDialog
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogAction
import ai.evtalix.aircontrol2.ui.widgets.input_dialog.model.InputDialogListener
import ai.evtalix.aircontrol2.util.ext.createToast
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SavedAudioFragment: Hilt_SavedAudioFragment() {

    //Keys
    companion object {
        private const val TAG = "SavedAudioFragment"
    }

    //DJI
    override fun getPreferencesTitle(): String {
        return StringUtils.getResStr(ContextUtil.getContext(), R.string.audio_list)
    }

    //Vars
    private lateinit var binding: FragmentMegaphoneSavedAudioBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var audioFilesAdapter: AudioFileAdapter
    /**
     * Stays null until setFileUploadedListener is called; upload results are then dropped
     * silently.
     */
    private var fileUploadedListener: FileUploadListener? = null

    val viewModel: SavedAudioViewModel by viewModels()

    //Recycler:

    private val onActionListener = object: OnAudioFileAction {
        // Each action starts an IO coroutine on lifecycleScope, so any work that touches the UI
        // must switch back to Main. Actions other than DELETE, PLAY and EDIT are ignored.
        override fun onAction(action: AudioFileAction, item: SavedAudioEntity) {
            lifecycleScope.launch(Dispatchers.IO) {
                when (action) {
                    AudioFileAction.DELETE -> {
                        // deleteAudio reports success as a Boolean, and only a failed delete gives
                        // the user feedback.
                        val deleted = viewModel.deleteAudio(item)
                        if(!deleted) {
                            withContext(Dispatchers.Main) {
                                requireContext().createToast(getString(R.string.unable_to_delete_audio))
                            }
                        }
                    }
                    AudioFileAction.PLAY -> {
                        // PLAY starts a second, nested IO coroutine, so the outer one finishes at
                        // once while upload and playback go on.
                        lifecycleScope.launch(Dispatchers.IO) {
                            viewModel.uploadAndPlayAudio(item) { uploadedFile, uploaded ->
                                if(uploaded) {
                                    // The listener hears of the file only when the callback
                                    // reports uploaded as true.
                                    fileUploadedListener?.onUploaded(uploadedFile.recordName)
                                }
                            }
                        }
                    }
                    AudioFileAction.EDIT -> {
                        // The dialog is shown from Main.
                        withContext(Dispatchers.Main) { editFileDialog(item) }
                    }
                    else -> {}
                }
            }
        }
    }

    //Events:

    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // OpenDocument yields a null URI when the picker is cancelled, and that case
                // reaches the same toast as an unreadable file.
                uri?.let {
                    // The limit is compared in milliseconds against the media metadata. The "3" in
                    // the toast is a separate literal, so it must be changed together with
                    // MAX_AUDIO_DURATION.
                    if (!isValidAudioSize(uri, durationLimitMillis = MegaphoneConstants.MAX_AUDIO_DURATION)) { //3mins
                        withContext(Dispatchers.Main) {
                            requireContext().createToast(getString(
                                R.string.audio_file_too_big_message,
                                "3"))
                        }
                        // Leaves the coroutine before the import dialog is opened, so an overlong
                        // file is never imported.
                        return@launch
                    }
                    withContext(Dispatchers.Main) { launchDialogImporter(uri) }
                } ?: withContext(Dispatchers.Main) {
                    requireContext().createToast("Unable to import audio file.")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    requireContext().createToast("Unable to import audio file.")
                }
            }
        }
    }


    //Lifecycle:

    override fun getLayoutId(): Int = R.layout.fragment_megaphone_saved_audio

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh binding is inflated on each onCreateView, and the adapter starts with an empty
        // list that the collectors fill later.
        binding = FragmentMegaphoneSavedAudioBinding.inflate(inflater, container, false)

        //init the audio file list
        audioFilesAdapter = AudioFileAdapter(emptyList(), onActionListener)

        //attach the audio file list
        recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = audioFilesAdapter

        binding.importAudioButton.setOnClickListener {
            openFilePicker()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Collection starts on every resume, so the list is rebuilt from the view model's current
        // flow each time the screen returns.
        setupCollectors()
    }


    private fun setupCollectors() {
        // The collector is launched through launchUntilPaused, which is why onResume has to start
        // it again.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                // The outer flow emits inner flows, and each inner flow is collected until the
                // next outer emission replaces it.
                viewModel.savedAudioFiles.collectLatest { audioSourcesFlow ->
                    audioSourcesFlow.collect { sources ->
                        audioFilesAdapter.sources = sources
                        // Every emission replaces the whole list and rebinds all rows, even if
                        // only one entry changed.
                        audioFilesAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    //File management:

    private fun editFileDialog(audioFile: SavedAudioEntity) {
        val title = getString(R.string.audio_file_edit_title)
        val saveText = getString(R.string.save)
        val cancelText = getString(R.string.cancel)
        val hitText = getString(R.string.audio_file_edit_hint)
        // The entry's current name is prefilled, so saving without edits passes the same name
        // back.
        val enterText = audioFile.recordName
        val inputDialog = InputDialog(
            title = title,
            positiveMessage = saveText,
            neutralMessage = cancelText,
            hint = hitText,
            initialText = enterText,
            listener = object : InputDialogListener {
                override fun onDismiss(action: InputDialogAction, input: String) {
                    when (action) {
                        // Only SAVE triggers a rename. The input is passed as typed, with no
                        // trimming or empty check here.
                        InputDialogAction.SAVE -> {
                            lifecycleScope.launch(Dispatchers.IO) {
                                viewModel.editAudioFile(audioFile, input)
                            }
                        }
                        else -> {}
                    }
                }
            }
        )
        inputDialog.show(parentFragmentManager, "InputDialog")
    }

    private fun openFilePicker() {
        // The MIME types become the OpenDocument input array, and they decide which files the
        // picker shows.
        val mimeTypes = MegaphoneConstants.validMimeTypes
        filePickerLauncher.launch(mimeTypes)
    }

    /**
     * Returns true when the file's duration is at or below the limit. For example, with a limit of
     * 180000, a duration of "120000" passes and "200000" fails. A file without a duration entry
     * fails.
     */
    private fun isValidAudioSize(audioUri: Uri, durationLimitMillis: Long): Boolean {
        return try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(requireContext(), audioUri)

            // Extract the duration
            val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A non-numeric duration makes toLong throw NumberFormatException, which lands in the
            // catch below and returns true.
            val durationMillis = durationStr?.toLong()

            // Check duration limit
            durationMillis != null && durationMillis <= durationLimitMillis
        } catch (e: Exception) {
            e.printStackTrace()
            // Any error while reading metadata, including a bad data source, lets the file through
            // to the import dialog.
            true // Default to true if we can't verify the audio duration
        }
    }

    private fun launchDialogImporter(uri: Uri) {
        val importModal = ImportAudioDialog().apply {
            arguments = Bundle().apply {
                // The URI travels under the literal key AUDIO_URI_KEY, and the dialog must read
                // its arguments with the same string.
                putParcelable("AUDIO_URI_KEY", uri)
            }
        }
        importModal.show(parentFragmentManager, "ImportAudioDialog")
    }

    /**
     * Holds only one listener, so each call replaces the previous one.
     */
    fun setFileUploadedListener(listener: FileUploadListener) {
        fileUploadedListener = listener
    }
}
