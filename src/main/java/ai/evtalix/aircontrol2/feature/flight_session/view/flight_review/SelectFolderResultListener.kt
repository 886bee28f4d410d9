/*
 * Handles the select-output dialog result. NEW starts folder selection, and USE_EXISTING sets the
 * output directory from the cached URI string. A dismissed or cancelled dialog unchecks the device
 * checkbox in the review steps.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.feature.flight_session.view.select_output_dialog.model.SelectOutputDialogActions

import android.net.Uri
import android.os.Bundle

class SelectFolderResultListener(
    private val fragment: FlightReviewFragment,
    private val cachedUri: String
) : (String, Bundle) -> Unit {

    /**
     * requestKey is ignored; only the bundle's "action" string is read.
     */
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        val action = bundle.getString("action")
        // A missing action is treated as DISMISSED, so it also unchecks the device checkbox.
        val result = SelectOutputDialogActions.valueOf(
            action ?: SelectOutputDialogActions.DISMISSED.name
        )
        when (result) {
            SelectOutputDialogActions.NEW -> {
                fragment.selectDownloadFolder()
            }

            SelectOutputDialogActions.USE_EXISTING -> {
                fragment.viewModel.setOutputDirectory(Uri.parse(cachedUri))
            }

            SelectOutputDialogActions.DISMISSED,
            SelectOutputDialogActions.CANCELLED -> {
                fragment.binding.flightReviewSteps.setDeviceCheckbox(false)
            }

            else -> {
            }
        }
    }
}
