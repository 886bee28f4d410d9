/*
 * Opens the media library from the pilot screen, after first calling the view model's
 * cancelCacheClear.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.R
import androidx.navigation.fragment.findNavController

/**
 * Navigate to media library.
 */
internal fun PilotFragment.navigateToMediaLibrary() {
    viewModel.cancelCacheClear()
    findNavController().navigate(R.id.action_pilotFragment_to_mediaLibraryFragment)
}
