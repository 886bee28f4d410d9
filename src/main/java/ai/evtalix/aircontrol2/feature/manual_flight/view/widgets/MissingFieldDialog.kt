/*
 * Shows a View-based Material alert dialog once per entry into composition and forwards the button
 * choice and dismissal to the callbacks, closing it without a callback on disposal.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import ai.evtalix.aircontrol2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a Material dialog outside composition; it stays open until a button or dismissal closes
 * it, or this leaves composition.
 */
@Composable
fun MissingFieldDialog(
    onComplete: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // The Unit key means only the first composition's context and callbacks are captured; new
    // lambdas on recomposition are never seen.
    DisposableEffect(Unit) {
        val dialog = MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.missing_field_title))
            .setMessage(context.getString(R.string.missing_field_desc))
            .setPositiveButton(context.getString(R.string.mission_field_positive)) { dialog, _ ->
                onComplete()
                dialog.dismiss()
            }
            .setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener {
                // Fires on every dismissal: after the positive button's onComplete, after cancel,
                // and on back press or outside tap.
                onDismiss()
            }
            .show()
        onDispose {
            // Removing the listener before dismissing keeps disposal from reporting a user
            // dismissal.
            dialog.setOnDismissListener(null)
            dialog.dismiss()
        }
    }
}
