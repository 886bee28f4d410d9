package ai.evtalix.aircontrol2.ui.widgets

import ai.evtalix.aircontrol2.databinding.DialogDurationPickerBinding

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

/**
 * A dialog around [DurationPicker]; OK reports the picked duration in milliseconds to the
 * listener, Cancel closes it without a report.
 */
class DurationPickerDialog(
    context: Context,
    private val listener: OnDurationSetListener
) : AlertDialog(context) {

    fun interface OnDurationSetListener {
        fun onDurationSet(millis: Long)
    }

    private val binding = DialogDurationPickerBinding.inflate(LayoutInflater.from(context))

    init {
        setView(binding.root)
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            listener.onDurationSet(binding.durationPicker.duration)
        }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }

    fun setDefaultDuration(millis: Long) {
        binding.durationPicker.duration = millis
    }
}
