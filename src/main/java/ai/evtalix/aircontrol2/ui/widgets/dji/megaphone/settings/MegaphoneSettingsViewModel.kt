/*
 * Holds megaphone settings UI state and saves recordings. The last recorded files, last uploaded
 * name and selected TTS mode live in state flows that only this class writes. isStreaming tracks
 * whether the account repository reports a current room. saveAudio turns the standard file of a
 * recording into a saved_audios row stamped with the current account and profile.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioEntity
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.voice.model.MegaphoneRecordFiles
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MegaphoneSettingsViewModel @Inject constructor(
    private val savedAudioDao: SavedAudioDao,
    private val evtalixAccountRepository: EvtalixAccountRepository
) : ViewModel() {
    private val _megaphoneRecordFiles = MutableStateFlow<MegaphoneRecordFiles?>(null)
    val megaphoneRecordFiles = _megaphoneRecordFiles.asStateFlow()

    private val _lastUploaded = MutableStateFlow<String?>(null)
    val lastUploaded = _lastUploaded.asStateFlow()

    private val _selectedTTSMode = MutableStateFlow(R.id.recordAndBroadcastImage)
    val selectedTTSMode: StateFlow<Int> = _selectedTTSMode

    /**
     * Eager sharing starts collecting at construction, and the value stays false until the
     * repository emits a room.
     */
    val isStreaming = evtalixAccountRepository.currentRoom.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun setLastRecordedAudio(files: MegaphoneRecordFiles) {
        _megaphoneRecordFiles.value = files
    }

    suspend fun saveAudio(files: MegaphoneRecordFiles): Boolean {
        try {
            val accountData = evtalixAccountRepository.accountData.value
            // Without a standard file nothing is saved and false is returned.
            val standardInputFile = files.standard ?: return false
            val savedAudio = SavedAudioEntity(
                audioFilePath = standardInputFile.filePath,
                accountId = accountData?.accountId ?: -1,
                profileId = accountData?.profileId ?: -1,
                recordName = standardInputFile.fileName,
                duration = files.length ?: 0,
                size = File(standardInputFile.filePath).length()
            )

            savedAudioDao.insert(savedAudio)
        } catch (e: Exception) {
            // Any exception, such as an insert failure, is printed and reported as false.
            e.printStackTrace()
            return false
        }
        return true
    }

    fun setLastUploaded(fileName: String) {
        _lastUploaded.value = fileName
    }

    fun setSelectedTTSMode(res: Int) {
        _selectedTTSMode.value = res
    }
}
