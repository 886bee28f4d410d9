/*
 * Contract for the state shared across the media library screens: the current and previous tab,
 * one pending pager event, the selected media and a snapshot size. All of these are exposed as
 * StateFlow, so collectors always see the latest value. It also holds a persisted download folder.
 */
package ai.evtalix.aircontrol2.feature.media_library.repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.DownwardMediaPagerEvent
import ai.evtalix.aircontrol2.feature.media_library.models.SelectedItems

import android.net.Uri

import kotlinx.coroutines.flow.StateFlow

interface SharedMediaRepository {
    val selectedTab: StateFlow<LibraryGroup>
    val previousSelectedTab: StateFlow<LibraryGroup>
    val downwardPagerEvent: StateFlow<SingleEvent<DownwardMediaPagerEvent>?>
    /**
     * Star-projected, so a selection of any element type can be stored.
     */
    val mediaItems: StateFlow<SelectedItems<*>>
    val snapshotSize: StateFlow<Int>
    val defaultCamera : String
    fun updateSelectedTab(tab: LibraryGroup)
    fun sendDownwardEvent(event: DownwardMediaPagerEvent)
    fun setSelectedMedia(selectedItems: SelectedItems<*>)
    fun setSnapshotSize(size : Int)
    /**
     * Returns the folder as a string, while the setter takes a Uri.
     */
    fun getDownloadDirectory(): String?
    fun setDownloadDirectory(path : Uri?)
}
