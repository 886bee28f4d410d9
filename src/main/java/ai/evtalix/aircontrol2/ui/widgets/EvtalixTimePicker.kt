/*
 * Shows a time picker and reports the chosen hour and minute as a pair through onSelect. The
 * framework dialog runs in 12-hour mode. The newer picker is shown through the given fragment
 * manager and wires onDismiss to its dismiss listener.
 */
package ai.evtalix.aircontrol2.ui.widgets

import ai.evtalix.aircontrol2.R
import android.app.TimePickerDialog
import android.content.Context
import android.os.Build
import androidx.fragment.app.FragmentManager
import com.google.android.material.timepicker.MaterialTimePicker

/* Should be using MaterialTimePicker for API 26 and up, but in cases
* where we are still on an older unit, we will use TimePickerDialog
 */
fun showEvtalixTimePicker(context: Context, supportFragmentManager: FragmentManager, initialHour: Int, initialMinute: Int,
                        onSelect: ((Pair<Int, Int>) -> Unit), onDismiss: (() -> Unit)) {
    // Devices on API 25 or lower take this branch.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
        val dialog = TimePickerDialog(
            context,
            R.style.AppDialogTheme,
            { _, hour, min -> onSelect.invoke(Pair(hour, min)) },
            initialHour,
            initialMinute,
            false
        )
        dialog.show()
    } else {
        val picker = MaterialTimePicker.Builder()
            .setHour(initialHour)
            .setMinute(initialMinute)
            .build()
        picker.addOnPositiveButtonClickListener {
            // Reads the hour and minute when the button is clicked, so any edits the user made are
            // included.
            onSelect.invoke(Pair(picker.hour, picker.minute))
        }
        // This runs on every dismissal, including the one after a confirm click, so onDismiss can
        // follow onSelect.
        picker.addOnDismissListener {
            onDismiss.invoke()
        }
        picker.show(supportFragmentManager, "TimePicker")
    }
}
