/*
 * Hosts the media preview in a landscape ComposeView and turns its callbacks into navigation.
 * onCreateView reads three arguments and uses isAircraft to pick AlbumPreview or
 * DownloadPreviewScreen. Both get the same id list, start index and back action. Multi-shot
 * entries open the stack screen with their id, and videos open the aircraft or device playback
 * screen with the arguments each one needs.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.preview

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.media_library.components.album.AlbumPreview
import ai.evtalix.aircontrol2.feature.media_library.components.download.composables.DownloadPreviewScreen
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint

/**
 * Full-screen preview of the media library: aircraft media ("isAircraft" true) or downloaded
 * media, paged over "snapshotIds" and opened at "selectedIndex". Stacks open the stack screen,
 * videos the aircraft or device player.
 */
@AndroidEntryPoint
class MediaPreviewFragment : Hilt_MediaPreviewFragment() {

    override fun getScreenOrientation(): Int = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base result is dropped; only the ComposeView below is returned.
        super.onCreateView(inflater, container, savedInstanceState)

        // The default true applies only when there are no arguments at all. A bundle without
        // "isAircraft" gives false from getBoolean, which shows the download screen.
        val isAircraft = arguments?.getBoolean("isAircraft") ?: true
        // A missing array gives an empty list rather than null.
        val snapshotIds = arguments?.getIntArray("snapshotIds")?.toList() ?: emptyList()
        // A missing "selectedIndex" gives 0, whether or not there is a bundle.
        val selectedIndex = arguments?.getInt("selectedIndex") ?: 0

        // requireContext goes through the base class's getContext, so the view is built on the
        // Hilt component wrapper.
        return ComposeView(requireContext()).apply {
            setContent {
                EvtalixTheme {
                    if (isAircraft) {
                        AlbumPreview(
                            selectedIndex = selectedIndex,
                            snapshotIds = snapshotIds,
                            onBack = { findNavController().popBackStack() },
                            onMultiShot = { entity ->
                                findNavController().navigate(
                                    R.id.action_mediaPreviewFragment_to_stackMediaFragment,
                                    Bundle().apply { putInt("previewId", entity.id) }
                                )
                            },
                            onPlayVideo = { fileIndex, date ->
                                findNavController().navigate(
                                    R.id.action_mediaPreviewFragment_to_aircraftVideoPlaybackFragment,
                                    Bundle().apply {
                                        // Index and date are passed on exactly as AlbumPreview
                                        // reports them.
                                        putInt("fileIndex", fileIndex)
                                        putLong("date", date)
                                    }
                                )
                            }
                        )
                    } else {
                        DownloadPreviewScreen(
                            selectedIndex = selectedIndex,
                            snapshotIds = snapshotIds,
                            onBack = { findNavController().popBackStack() },
                            onPlayVideo = { videoPath, date ->
                                findNavController().navigate(
                                    R.id.action_mediaPreviewFragment_to_deviceVideoPlaybackFragment,
                                    Bundle().apply {
                                        putString("filePath", videoPath)
                                        // A null date leaves the key out of the bundle, so the
                                        // playback screen sees no date rather than a value.
                                        date?.let { putLong("date", it) }
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}
