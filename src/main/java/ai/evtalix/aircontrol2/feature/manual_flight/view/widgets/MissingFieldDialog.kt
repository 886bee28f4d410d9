package ai.evtalix.aircontrol2.feature.manual_flight.view.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import ai.evtalix.aircontrol2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Shows a Material dialog outside composition, so it stays open until a button or dismissal closes
 * it.
 */
@Composable
fun MissingFieldDialog(
    onComplete: () -> Unit,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current

    // Keyed on Unit so recomposition never stacks another dialog; it reappears only after leaving
    // and re-entering composition.
    LaunchedEffect(Unit) {
        MaterialAlertDialogBuilder(context)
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
                // Fires for every close path, so after the positive button both onComplete and
                // then onDismiss run.
                onDismiss()
            }
            .show()
    }
}
