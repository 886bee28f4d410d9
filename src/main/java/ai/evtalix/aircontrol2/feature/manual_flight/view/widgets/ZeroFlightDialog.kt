/*
 * Shows a Material alert dialog offering to end or continue the flight session when no flights are
 * logged, bridging a View-based dialog into Compose. It is built and shown once on entering
 * composition and closed on leaving; End calls onEnd, then every user dismissal reports through
 * onDismiss.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import ai.evtalix.aircontrol2.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Composable
fun ZeroFlightDialog(onEnd: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.no_flights_logged)) // Dialog title
            .setMessage(context.getString(R.string.end_flight_session))
            .setNegativeButton(context.getString(R.string.end)) { dialog, which ->
                onEnd() // Action for 'End'
                dialog.dismiss()
            }
            // Add a neutral button to "continue"
            .setNeutralButton(context.getString(R.string.continue_text)) { dialog, which ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                onDismiss()
            }
            .show()
        onDispose {
            // The listener is cleared first so closing the dialog on disposal doesn't call
            // onDismiss.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
}
