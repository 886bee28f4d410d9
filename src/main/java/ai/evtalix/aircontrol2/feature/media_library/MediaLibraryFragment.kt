/*
 * Hosts the media library as a landscape Compose screen that first switches the view model into
 * media center mode, showing a spinner until the switch returns, then renders a body chosen by the
 * selected tab in the shared media repository. Toolbar actions such as back, download, delete and
 * select mode are not handled here; they are forwarded as downward events through that repository.
 * The album, nested folder and downloaded views open the preview destination with a bundle of
 * snapshot ids and a selected index. System back and most of the screens' pop callbacks go through
 * navigateBack, which turns media center mode off and pops the back stack.
 */
package ai.evtalix.aircontrol2.feature.media_library

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.AircraftFolderScreen
import ai.evtalix.aircontrol2.feature.media_library.components.album.AlbumScreen
import ai.evtalix.aircontrol2.feature.media_library.components.download.MediaDownloadScreen
import ai.evtalix.aircontrol2.feature.media_library.components.library.MediaLibraryScreen
import ai.evtalix.aircontrol2.feature.media_library.components.library.model.LibraryGroup
import ai.evtalix.aircontrol2.feature.media_library.models.DownwardMediaPagerEvent
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.util.common.BaseFragment
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * Hilt injects the view model factory through the generated base class, so the fragment must be
 * created by a Hilt-enabled activity.
 */
@AndroidEntryPoint
class MediaLibraryFragment : Hilt_MediaLibraryFragment() {

    /**
     * Overrides the base fragment's orientation hook so that this screen always asks for
     * landscape.
     */
    override fun getScreenOrientation(): Int =
        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is cleared when the fragment is finally removed.
     */
    private val viewModel: MediaLibraryViewModel by viewModels()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The view built by the superclass is discarded; only the ComposeView created below is
        // returned as this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)

        // Registered with this fragment as its lifecycle owner, so the callback is active only
        // while the fragment is started and is removed when it is destroyed. System back runs
        // navigateBack instead of the default pop, so media center mode is also switched off.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateBack()
        }

        val inflateFrom = requireContext()
        val composeView = ComposeView(inflateFrom)

        composeView.setContent {
            EvtalixTheme {
                // Each collectAsState subscribes to a repository flow and recomposes this content
                // whenever the flow emits a new value.
                val selectedTab = viewModel.sharedMediaRepository.selectedTab.collectAsState()
                val mediaItems = viewModel.sharedMediaRepository.mediaItems.collectAsState()
                val snapshotSize = viewModel.sharedMediaRepository.snapshotSize.collectAsState()

                // Holds the download toggle for the toolbar and survives recomposition but not
                // recreation of the view. Only the album and folder screens write to it, through
                // setDownloadEnabled.
                val downloadEnabled = remember { mutableStateOf(false) }
                // Starts as true so that the very first composition shows the spinner, before any
                // library content can query the aircraft.
                val enablingMediaCenter = remember { mutableStateOf(true) }

                // The Unit key runs this effect once when the content enters composition. It is
                // not rerun on recomposition, so the mode switch is requested once per view.
                LaunchedEffect(Unit) {
                    // Enter media center mode before showing the library content
                    viewModel.setMediaCenter(true)
                    // Reached only after setMediaCenter returns; if that call throws, the flag
                    // stays true and the spinner remains.
                    enablingMediaCenter.value = false
                }

                MediaLibraryScreen(
                    selectedTab = selectedTab.value,
                    onTabSelected = { viewModel.sharedMediaRepository.updateSelectedTab(it) },
                    onBack = { viewModel.sharedMediaRepository.sendDownwardEvent(
                        DownwardMediaPagerEvent.BackEvent
                    ) },
                    onDownload = { viewModel.sharedMediaRepository.sendDownwardEvent(
                        DownwardMediaPagerEvent.DownloadEvent
                    ) },
                    onDelete = { viewModel.sharedMediaRepository.sendDownwardEvent(
                        DownwardMediaPagerEvent.DeleteEvent
                    ) },
                    onSelectMode = { mode -> viewModel.sharedMediaRepository.sendDownwardEvent(
                        DownwardMediaPagerEvent.SelectEvent(mode)
                    ) },
                    currentSelectMode = mediaItems.value,
                    mediaSnapshotSize = snapshotSize.value,
                    downloadEnabled = downloadEnabled.value,
                    mainContent = {
                        if (enablingMediaCenter.value) {
                            // Fills the whole content area so the spinner is centred while the
                            // media center switch is still pending.
                            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                        } else {
                            // Any LibraryGroup value not matched below falls into the empty else
                            // branch and leaves the body blank.
                            when (val selected = selectedTab.value) {
                                is LibraryGroup.AircraftAlbum -> {
                                    // The top-level album passes no folder or start index. For
                                    // preview, selectedIndex is the item's position in the
                                    // snapshot: with snapshot [7, 12, 30] and item id 12, indexOf
                                    // gives 1. An id missing from the snapshot gives -1, which max
                                    // clamps to 0.
                                    AlbumScreen(
                                        onNavigateToPreview = { mediaItem, snapshot ->
                                            val outArgs = Bundle()
                                            outArgs.putBoolean("isAircraft", true)
                                            outArgs.putIntArray("snapshotIds", snapshot.toIntArray())
                                            val targetId = max(0, snapshot.indexOf(mediaItem.id))
                                            outArgs.putInt("selectedIndex", targetId)
                                            findNavController().navigate(
                                                R.id.action_mediaLibraryFragment_to_mediaPreviewFragment,
                                                outArgs
                                            )
                                        },
                                        startIndex = null,
                                        folderIndex = null,
                                        onPopBackStack = { navigateBack() },
                                        setDownloadEnabled = {
                                            downloadEnabled.value = it
                                        }
                                    )
                                }

                                is LibraryGroup.AircraftFolder -> {
                                    // Picking a folder does not navigate. It replaces the selected
                                    // tab with AircraftFolderNested carrying the chosen entity, so
                                    // this when re-renders into the nested branch.
                                    AircraftFolderScreen(
                                        onNestedSelected = { mediaFlightEntity ->
                                            viewModel.sharedMediaRepository.updateSelectedTab(
                                                LibraryGroup.AircraftFolderNested(mediaFlightEntity)
                                            )
                                        },
                                        onPopBackStack = { navigateBack() },
                                        setDownloadEnabled = {
                                            downloadEnabled.value = it
                                        }
                                    )
                                }

                                is LibraryGroup.AircraftFolderNested -> {
                                    // The start index comes from the folder's first file and is
                                    // null when the entity has no files.
                                    val fileIndex =
                                        selected.mediaFlightEntity.files.firstOrNull()?.fileIndex
                                    val folderIndex = selected.mediaFlightEntity.folderIndex
                                    // Unlike the other branches, back here does not leave the
                                    // fragment. It resets the tab to AircraftFolder, so the user
                                    // goes back to the folder list and media center mode stays on.
                                    AlbumScreen(
                                        onNavigateToPreview = { mediaItem, snapshot ->
                                            val outArgs = Bundle()
                                            outArgs.putBoolean("isAircraft", true)
                                            outArgs.putIntArray("snapshotIds", snapshot.toIntArray())
                                            val targetId = max(0, snapshot.indexOf(mediaItem.id))
                                            outArgs.putInt("selectedIndex", targetId)
                                            findNavController().navigate(
                                                R.id.action_mediaLibraryFragment_to_mediaPreviewFragment,
                                                outArgs
                                            )
                                        },
                                        folderIndex = folderIndex,
                                        startIndex = fileIndex,
                                        onPopBackStack = {
                                            viewModel.sharedMediaRepository.updateSelectedTab(
                                                LibraryGroup.AircraftFolder
                                            )
                                        },
                                        setDownloadEnabled = {
                                            downloadEnabled.value = it
                                        }
                                    )
                                }

                                is LibraryGroup.Downloaded -> {
                                    // The preview is flagged with isAircraft false for downloaded
                                    // items. This screen gets no setDownloadEnabled callback, so
                                    // the toggle keeps whatever value the previous tab left it
                                    // with.
                                    MediaDownloadScreen(
                                        onNavigateToPreview = { mediaItem, snapshot ->
                                            val outArgs = Bundle()
                                            outArgs.putBoolean("isAircraft", false)
                                            outArgs.putIntArray("snapshotIds", snapshot.toIntArray())
                                            val targetId = max(0, snapshot.indexOf(mediaItem.id))
                                            outArgs.putInt("selectedIndex", targetId)
                                            findNavController().navigate(
                                                R.id.action_mediaLibraryFragment_to_mediaPreviewFragment,
                                                outArgs
                                            )
                                        },
                                        onPopBackStack = { navigateBack() }
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                )
            }
        }

        // The same ComposeView is returned on every call, built fresh each time the fragment
        // creates its view.
        return composeView
    }

    /**
     * Called by the back dispatcher and by the pop callbacks of the album, folder and downloaded
     * screens. The nested album handles its own back by switching tabs instead.
     */
    private fun navigateBack() {
        // setMediaCenter(false) runs in a coroutine on the activity's lifecycleScope and is not
        // awaited. popBackStack happens right away, so leaving the screen is never blocked by the
        // mode switch. The activity's scope outlives this fragment, so the switch can still
        // finish after the fragment is destroyed.
        requireActivity().lifecycleScope.launch {
            viewModel.setMediaCenter(false)
        }
        findNavController().popBackStack()
    }
}
