/*
 * Shows a View-based Material alert dialog once when this enters composition, reports the user's
 * choice through the two callbacks, and closes it silently when composition ends.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import ai.evtalix.aircontrol2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a Material dialog from Compose; the dialog lives outside composition and is closed when
 * this leaves composition.
 */
@Composable
fun EndSessionDialog(
    onComplete: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Keyed on Unit, so the dialog is built once, using the context and callbacks from the first
    // composition even if later recompositions pass new lambdas.
    DisposableEffect(Unit) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.end_session_title))
            .setMessage(context.getString(R.string.end_session_desc))
            .setPositiveButton(context.getString(R.string.i_m_done)) { dialog, _ ->
                onComplete()
                // Dismissing also fires the dismiss listener, so a positive press calls onComplete
                // and then onDismiss.
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                onDismiss()
            }
            .show()
        onDispose {
            // Cleared first so that closing the dialog because composition ended does not call
            // onDismiss.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
}
