package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.content.Context
import android.text.format.DateFormat
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.util.Date
import java.util.TimeZone

/**
 * Opens the mission date picker on [date]'s local day (the picker's days are UTC midnights); a
 * confirmed day goes to [onDatePicked] as its local midnight, a dismissal to [onPickerCancelled].
 */
fun showDatePicker(
    datePickerActivity: AppCompatActivity,
    date: Date,
    onDatePicked: (Date) -> Unit,
    onPickerCancelled: () -> Unit,
) {
    val picker = MaterialDatePicker.Builder.datePicker()
        .setSelection(date.time + TimeZone.getDefault().getOffset(date.time))
        .build()
    picker.addOnPositiveButtonClickListener { selection -> onDatePicked(Date(DateUtils.epochToLocalTimeZoneConvertor(selection))) }
    picker.addOnNegativeButtonClickListener { onPickerCancelled() }
    picker.addOnDismissListener { onPickerCancelled() }
    picker.show(datePickerActivity.supportFragmentManager, "mission_date_picker")
}

/**
 * Opens the mission time picker on [selectedTime] (hour of day, minute) in the device's 12/24 hour
 * format; a confirmed time goes to [onTimePicked], a dismissal to [onPickerCancelled].
 */
fun showTimePicker(
    timePickeractivity: AppCompatActivity,
    context: Context?,
    selectedTime: Pair<Int, Int>,
    onTimePicked: (Pair<Int, Int>) -> Unit,
    onPickerCancelled: () -> Unit,
) {
    val is24Hour = context?.let { DateFormat.is24HourFormat(it) } ?: false
    val picker = MaterialTimePicker.Builder()
        .setTimeFormat(if (is24Hour) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
        .setHour(selectedTime.first)
        .setMinute(selectedTime.second)
        .build()
    picker.addOnPositiveButtonClickListener { onTimePicked(Pair(picker.hour, picker.minute)) }
    picker.addOnNegativeButtonClickListener { onPickerCancelled() }
    picker.addOnCancelListener { onPickerCancelled() }
    picker.show(timePickeractivity.supportFragmentManager, "mission_time_picker")
}
