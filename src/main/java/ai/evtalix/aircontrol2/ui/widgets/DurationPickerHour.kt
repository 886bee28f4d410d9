package ai.evtalix.aircontrol2.ui.widgets

import ai.evtalix.aircontrol2.databinding.DurationPickerHourBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import java.util.concurrent.TimeUnit

/**
 * Day, hour and minute wheels for a duration; [duration] is in milliseconds.
 */
class DurationPickerHour @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DurationPickerHourBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.day.minValue = 0
        binding.day.maxValue = 30
        binding.hour.minValue = 0
        binding.hour.maxValue = 23
        binding.minute.minValue = 0
        binding.minute.maxValue = 59
    }

    /**
     * Whole days, hours and minutes; seconds are dropped.
     */
    var duration: Long
        get() = TimeUnit.DAYS.toMillis(binding.day.value.toLong()) +
            TimeUnit.HOURS.toMillis(binding.hour.value.toLong()) +
            TimeUnit.MINUTES.toMillis(binding.minute.value.toLong())
        set(millis) {
            binding.day.value = TimeUnit.MILLISECONDS.toDays(millis).toInt()
            binding.hour.value = (TimeUnit.MILLISECONDS.toHours(millis) % 24).toInt()
            binding.minute.value = (TimeUnit.MILLISECONDS.toMinutes(millis) % 60).toInt()
        }
}
