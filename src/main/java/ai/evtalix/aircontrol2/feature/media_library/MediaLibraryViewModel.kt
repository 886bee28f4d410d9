/*
 * Gives screens access to the shared media repository and the drone manager, and forwards
 * media-center switching to the manager's media manager.
 */
package ai.evtalix.aircontrol2.feature.media_library

import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository
import ai.evtalix.aircontrol2.managers.DJIManager
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class MediaLibraryViewModel @Inject constructor(
    val sharedMediaRepository: SharedMediaRepository,
    val djiManager: DJIManager
) : ViewModel() {

    companion object {
        private const val TAG = "MediaLibraryViewModel"
    }

    /**
     * Passes the Boolean from setMediaManagerMode through unchanged after it completes.
     */
    suspend fun setMediaCenter(enabled: Boolean): Boolean {
        return djiManager.mediaManager.setMediaManagerMode(enabled)
    }

}
