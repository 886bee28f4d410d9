package ai.evtalix.aircontrol2.ui.widgets.duration_picker

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * Picks a mission duration as days, hours and minutes, starting from [initialDuration]. For an
 * all-day mission only the days turn. Confirm reports a non-zero duration through [onConfirm].
 */
@Composable
fun DurationPickerDialog(
    initialAllDay: Boolean,
    initialDuration: DurationData,
    onConfirm: (DurationData) -> Unit,
    onDismiss: () -> Unit,
) {
    val state = remember { mutableStateOf(initialDuration) }
    AlertDialog(
        onDismissRequest = DurationPickerDialogNoOp,
        confirmButton = { DurationPickerDialogConfirmButton(true, state, onConfirm)() },
        dismissButton = { DurationPickerDialogCancelButton(onDismiss)() },
        text = { DurationPickerDialogPicker(state, initialAllDay, 0..30, 0..23, 0..59, "d", "hr", "min")() },
    )
}

/**
 * Picks a duration as hours, minutes and, with [useSeconds], seconds (otherwise the third wheel
 * stays at 0), each wheel over its range and named by its label. Confirm reports a non-zero
 * duration through [onDurationUpdated]. No delete action is offered, whatever [onDeleteShown] says.
 */
@Composable
fun DurationPickerDialog(
    useSeconds: Boolean,
    durationData: DurationData,
    onDurationUpdated: (DurationData) -> Unit,
    labelHours: String,
    labelMinutes: String,
    labelSeconds: String,
    hourRange: Iterable<Int>,
    minuteRange: Iterable<Int>,
    secondRange: Iterable<Int>,
    onDismiss: () -> Unit,
    onDeleteShown: Boolean,
) {
    val state = remember { mutableStateOf(durationData) }
    AlertDialog(
        onDismissRequest = DurationPickerDialogNoOp,
        confirmButton = { DurationPickerDialogConfirmButton(true, state, onDurationUpdated)() },
        dismissButton = { DurationPickerDialogCancelButton(onDismiss)() },
        text = { DurationPickerDialogPicker(
            state, false, hourRange, minuteRange, if (useSeconds) secondRange else listOf(0),
            labelHours, labelMinutes, labelSeconds,
        )() },
    )
}
