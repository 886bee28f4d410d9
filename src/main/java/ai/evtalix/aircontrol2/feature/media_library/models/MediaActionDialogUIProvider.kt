/*
 * Maps each MediaAction to a fixed set of dialog settings, so callers get the title, icon, error
 * text and progress behaviour from one place.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

import ai.evtalix.aircontrol2.R

object MediaActionDialogUIProvider {

    /**
     * The when is exhaustive over the enum, so adding a MediaAction value stops compilation until
     * a branch is added here.
     */
    fun getDialogUI(action: MediaAction): MediaActionDialogUI {
        return when (action) {
            // Download shows determinate progress and may be cancelled partway.
            MediaAction.DOWNLOAD -> {
                MediaActionDialogUI(
                    title = "Downloading media",
                    icon = R.drawable.baseline_file_download_24,
                    iconContentDescription = "Downloading icon",
                    actionErrorMessage = "Failed to download one or more media files. Please try again.",
                    determinateProgress = true,
                    canCancel = true
                )
            }
            // Delete shows indeterminate progress and cannot be cancelled once started.
            MediaAction.DELETE -> {
                MediaActionDialogUI(
                    title = "Deleting media",
                    icon = R.drawable.ic_delete_white_24,
                    iconContentDescription = "Deleting icon",
                    actionErrorMessage = "Failed to delete one or more media files. Please try again.",
                    determinateProgress = false,
                    canCancel = false
                )
            }
        }
    }
}
