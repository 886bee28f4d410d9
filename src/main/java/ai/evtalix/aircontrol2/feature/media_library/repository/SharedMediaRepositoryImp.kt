/*
 * Keeps the media library's shared state in memory in MutableStateFlows. It reads the default
 * camera from the aircraft media service and persists the download folder through preferences.
 * Each setter overwrites one flow, and updateSelectedTab also records the tab being left.
 */
package ai.evtalix.aircontrol2.feature.media_library.repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.DownwardMediaPagerEvent
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

class SharedMediaRepositoryImp(
    private val aircraftMediaService: AircraftMediaService,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : SharedMediaRepository {
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override val selectedTab = MutableStateFlow<LibraryGroup>(LibraryGroup.AircraftAlbum)
    /**
     * Starts equal to the selected tab, AircraftAlbum, until a different tab is chosen.
     */
    override val previousSelectedTab = MutableStateFlow(selectedTab.value)

    /**
     * Calls the service on every read; the value is not cached here.
     */
    override val defaultCamera: String
        get() = aircraftMediaService.getDefaultCamera()

    override val downwardPagerEvent = MutableStateFlow<SingleEvent<DownwardMediaPagerEvent>?>(null)
    /**
     * Starts with nothing selected; None<Nothing> fits SelectedItems<*> through covariance.
     */
    override val mediaItems = MutableStateFlow<SelectedItems<*>>(SelectedItems.None<Nothing>())
    override val snapshotSize = MutableStateFlow<Int>(0)

    override fun updateSelectedTab(tab: LibraryGroup) {
        val currentSelectedTab = selectedTab.value
        // Previous only moves on a real change: selecting A, then B, then B again leaves previous
        // as A rather than B.
        if (currentSelectedTab != tab) {
            previousSelectedTab.value = currentSelectedTab
        }
        selectedTab.value = tab
    }

    override fun sendDownwardEvent(event: DownwardMediaPagerEvent) {
        // Replaces any pending event, because the flow holds only the latest one.
        downwardPagerEvent.value = SingleEvent(event)
    }

    override fun setSelectedMedia(selectedItems: SelectedItems<*>) {
        mediaItems.value = selectedItems
    }

    override fun setSnapshotSize(size: Int) {
        snapshotSize.value = size
    }

    override fun getDownloadDirectory(): String? {
        // Uses the same key as the setter, with null as the default when nothing is stored.
        return sharedPreferencesHelper.getString("media_download_dir", null)
    }

    override fun setDownloadDirectory(path: Uri?) {
        // A null Uri is stored as null.
        sharedPreferencesHelper.putString("media_download_dir", path?.toString())
    }

}
