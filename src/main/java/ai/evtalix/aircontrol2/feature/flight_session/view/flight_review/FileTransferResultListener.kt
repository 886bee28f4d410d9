/*
 * Handles a file transfer dialog result delivered as a request key and Bundle. Only a COMPLETE
 * action has an effect. It records in the view model whether media upload was skipped, using the
 * transfer action fixed at construction, and then navigates to the airspace map.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.FileTransferDialogResult
import ai.evtalix.aircontrol2.feature.flight_session.view.file_transfer.model.TransferAction

import android.os.Bundle

class FileTransferResultListener(
    private val transferAction: TransferAction,
    private val fragment: FlightReviewFragment
) : (String, Bundle) -> Unit {

    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        // The requestKey is not read; only the "action" entry of the bundle decides the outcome.
        val action = bundle.getString("action")

        when (FileTransferDialogResult.valueOf(action ?: "")) {

            FileTransferDialogResult.COMPLETE -> {

                // Determine if media upload was skipped
                val skipped = when (transferAction) {

                    TransferAction.BOTH -> false

                    // DOWNLOAD is the only case recorded as skipped (true); BOTH and UPLOAD both
                    // record false.
                    TransferAction.DOWNLOAD -> true

                    TransferAction.UPLOAD -> false
                }

                // Set in view‑model
                fragment.viewModel.setSkippedMediaUpload(skipped)

                // Navigate
                fragment.navigateToAirspaceMapFragment()
            }

            // All other action types are ignored
            else -> Unit
        }
    }
}
