/*
 * Lets the user choose a start date, time and duration, shown in two edit fields backed by a view
 * model shared across the activity. Tapping the date field opens a date picker and then a time
 * picker, and the combined result goes to the view model as epoch seconds. Tapping the duration
 * field opens a duration dialog whose result is capped or defaulted and stored in seconds. On each
 * resume the view model is told to show the requested area and clear its queue, and two collectors
 * keep the fields in step with its start time and duration.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentAuthRequestDateTimeBinding
import ai.evtalix.aircontrol2.ui.widgets.DurationPickerDialog
import ai.evtalix.aircontrol2.ui.widgets.showEvtalixTimePicker
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker

import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.launch

class LaancRequestDateTimeFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments there see the same start time and duration. Both
     * are held in seconds and multiplied by 1000 wherever millis are needed.
     */
    private val viewModel: LaancRequestDateTimeViewModel by activityViewModels()
    private lateinit var binding: FragmentAuthRequestDateTimeBinding

    lateinit var laancDateTimeEditText: EditText
    lateinit var laancDurationEditText: EditText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view lifecycle owner and the view model so the layout's expressions
        // can read it.
        binding = FragmentAuthRequestDateTimeBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LaancRequestDateTimeFragment.viewModel
        }
        laancDateTimeEditText = binding.dateTime
        laancDurationEditText = binding.duration

        laancDateTimeEditText.setOnClickListener {
            showMaterialDateTimePicker()
        }
        laancDurationEditText.setOnClickListener {
            showMaterialDurationPicker()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // These two view model calls run before the collectors below start on each resume.
        viewModel.showRequestedArea()
        viewModel.clearQueuedLaanc()
        // Collectors are started in onResume under lifecycleScope and stop at pause, so each
        // resume launches one fresh pair.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.startDateTime.collect {
                    // A null start means no time has been picked, so the field shows the "now"
                    // string rather than a formatted date.
                    it?.run {
                        laancDateTimeEditText.setText(
                            DateUtils.formatLAANCDateTime(
                                requireContext(),
                                this * 1000
                            )
                        )
                    } ?: run {
                        laancDateTimeEditText.setText(getString(R.string.now))
                    }
                }
            }
            launch {
                viewModel.duration.collect {
                    it.run {
                        // A zero duration means none has been chosen yet, so the default text is
                        // shown instead of a formatted zero.
                        if (this == 0L) {
                            laancDurationEditText.setText(getString(R.string.default_duration))
                        } else {
                            laancDurationEditText.setText(
                                DateUtils.formatDuration(
                                    this * 1000
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showMaterialDateTimePicker() {
        val start: Long? = viewModel.startDateTime.value
        // With no start time set, the picker opens on the current moment.
        val startTimeEpocMillis = start?.let { it * 1000 } ?: System.currentTimeMillis()
        // DateValidatorPointForward.now() disables every day before today.
        val constraintBuilder = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())
            .build()
        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintBuilder)
            .setSelection(startTimeEpocMillis + TimeZone.getDefault().getOffset(startTimeEpocMillis))
            .build()
        builder.addOnPositiveButtonClickListener {
            val convertedDateTime = DateUtils.epochToLocalTimeZoneConvertor(it)
            val startTime =
                Calendar.getInstance().apply {
                    // The time picker opens on the hour and minute of the stored start, or of the
                    // picked date if none is stored.
                    timeInMillis = viewModel.startDateTime.value?.let { it * 1000 } ?: convertedDateTime
                }
            launchTimePicker(convertedDateTime, startTime[Calendar.HOUR_OF_DAY], startTime[Calendar.MINUTE])
        }
        builder.show(requireActivity().supportFragmentManager, "DatePicker")
    }

    private fun launchTimePicker(startTime: Long, hourOfDay: Int, minuteOfHour: Int) {
        // The date's seconds and millis are kept; only the hour and minute are replaced, here and
        // again in onSelect.
        val localTime = Calendar.getInstance().also {
            it.timeInMillis = startTime
            it.set(Calendar.HOUR_OF_DAY, hourOfDay)
            it.set(Calendar.MINUTE, minuteOfHour)
        }

        // Cancelling leaves the view model untouched. A chosen time is stored as seconds, and the
        // integer division drops the millis.
        showEvtalixTimePicker(
            requireContext(),
            supportFragmentManager = requireActivity().supportFragmentManager,
            initialHour = hourOfDay,
            initialMinute = minuteOfHour,
            onSelect = { timePicked ->
                localTime.apply {
                    set(Calendar.HOUR_OF_DAY, timePicked.first)
                    set(Calendar.MINUTE, timePicked.second)
                }
                viewModel.setDateTime(localTime.timeInMillis / 1000)
            },
            onDismiss = { }
        )
    }

    private fun showMaterialDurationPicker() {
        // Returns without a picker if the fragment is no longer attached.
        val ctx = context ?: return

        // Caps the duration at 12 hours; a zero duration falls back to 15 minutes.
        val listener = DurationPickerDialog.OnDurationSetListener { millis ->
            val maxAllowed = TimeUnit.HOURS.toMillis(12)
            val clampedMillis = when {
                millis > maxAllowed -> maxAllowed
                // For example, 14 hours becomes 43,200,000 ms, which is stored as 43,200 seconds.
                millis == 0L -> TimeUnit.MINUTES.toMillis(15)
                else -> millis
            }
            viewModel.setDuration(clampedMillis / 1000)
        }

        val durationPicker = DurationPickerDialog(ctx, listener)
        // The dialog opens on 2 hours when no duration is set; otherwise on the stored one, e.g.
        // 5,400 s becomes 5,400,000 ms (90 minutes).
        val defaultDuration = if (viewModel.duration.value == 0L)
            TimeUnit.HOURS.toMillis(2)
        else
            viewModel.duration.value * 1000

        durationPicker.setTitle(getString(R.string.select_duration))
        durationPicker.setDefaultDuration(defaultDuration)
        durationPicker.show()
    }

    companion object {
        private const val TAG = "LaancRequestDateTimeFragment"
    }
}
