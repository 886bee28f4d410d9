/*
 * Wraps onCancel as a composable lambda that shows a text button with Labels.cancel content and
 * calls onCancel on each click.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class DurationPickerDialogCancelButton(
    private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TextButton(
            onClick = onCancel,
            content = Labels.cancel,
        )
    }
}
