package ai.evtalix.aircontrol2.ui.widgets

import ai.evtalix.aircontrol2.databinding.DurationPickerBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.util.concurrent.TimeUnit

/**
 * Hour and minute wheels for a duration under a day; [duration] is in milliseconds.
 */
class DurationPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DurationPickerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.hour.minValue = 0
        binding.hour.maxValue = 23
        binding.minute.minValue = 0
        binding.minute.maxValue = 59
    }

    /**
     * Whole hours and minutes; seconds are dropped and hours past 23 show as 23.
     */
    var duration: Long
        get() = TimeUnit.HOURS.toMillis(binding.hour.value.toLong()) +
            TimeUnit.MINUTES.toMillis(binding.minute.value.toLong())
        set(millis) {
            binding.hour.value = TimeUnit.MILLISECONDS.toHours(millis).toInt()
            binding.minute.value = (TimeUnit.MILLISECONDS.toMinutes(millis) % 60).toInt()
        }
}
