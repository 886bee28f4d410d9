/*
 * Custom ConstraintLayout that inflates the flight review steps layout into itself and switches
 * between a mission progress section and a download media section. Both constructors run
 * initializeWidget, which creates the binding, wires the two checkboxes and the in-progress text
 * to the public callback properties, and hides the mission progress section. Callers choose a
 * section with showPage, which toggles the two holders and then reports the page through
 * onStepChanged. Checkbox changes reach onCheckboxChangedListener from user taps and from
 * setDeviceCheckbox and setCloudCheckbox. A callback that is still null when its event fires is
 * skipped.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.step_widget

import ai.evtalix.aircontrol2.databinding.WidgetFlightReviewStepsBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Flight review steps widget
 */
class FlightReviewSteps : ConstraintLayout {

    /**
     * Assigned only in initializeWidget, which both constructors call; every other method reads it
     * and would throw if it were unset.
     */
    private lateinit var binding: WidgetFlightReviewStepsBinding

    /**
     * All three callbacks can be assigned or replaced at any time, because the internal listeners
     * look them up when an event fires rather than capturing them.
     */
    var onStepChanged: OnStepChanged? = null
    var onInProgressClicked: OnInProgressClicked? = null
    var onCheckboxChangedListener: OnCheckboxChanged? = null

    // -------------------------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------------------------

    constructor(context: Context) : super(context) {
        initializeWidget()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initializeWidget()
    }

    /**
     * Initialize widget
     */
    private fun initializeWidget() {
        // The layout is inflated with the view's own theme and attached directly to this
        // ConstraintLayout as its children.
        binding = WidgetFlightReviewStepsBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(context, context.theme)
            ), this, true
        )

        // The listener fields are declared further down, but Kotlin runs property initializers
        // before a secondary constructor's body, so they already hold values when this attaches
        // them.
        binding.cloudCheckbox.setOnCheckedChangeListener(cloudCheckBoxChangeListener)
        binding.deviceCheckbox.setOnCheckedChangeListener(deviceCheckBoxChangeListener)

        binding.inProgressText.setOnClickListener(View.OnClickListener {
            onInProgressClicked?.onClick()
        })

        // The widget starts with the mission progress section hidden until showPage picks a
        // section.
        setMissionProgressVisibility(View.GONE)
        setMissionProgressVisibility(View.GONE)
    }

    // -------------------------------------------------------------------------------------------
    // Event Handlers
    // -------------------------------------------------------------------------------------------

    private val cloudCheckBoxChangeListener = CompoundButton.OnCheckedChangeListener { _, value ->
        onCheckboxChangedListener?.onChange(CheckboxType.CLOUD, value)
    }

    private val deviceCheckBoxChangeListener = CompoundButton.OnCheckedChangeListener { _, value ->
        onCheckboxChangedListener?.onChange(CheckboxType.DEVICE, value)
    }

    // -------------------------------------------------------------------------------------------
    // API Methods
    // -------------------------------------------------------------------------------------------

    /**
     * Show page
     */

    fun showPage(page: FlightReviewStepOption) {
        // Each branch hides the other holder before showing its own, so only the chosen section is
        // visible afterwards.
        when (page) {
            FlightReviewStepOption.MISSION_PROGRESS -> {
                setDownloadDevicesVisibility(View.GONE)
                setMissionProgressVisibility(View.VISIBLE)
            }
            FlightReviewStepOption.MEDIA_UPLOAD -> {
                setMissionProgressVisibility(View.GONE)
                setDownloadDevicesVisibility(View.VISIBLE)
            }
            else -> {}
        }

        // onStepChanged is notified after the visibility change, so a listener sees the new
        // section already on screen.
        onStepChanged?.onChange(page)
    }

    /**
     * Set mission progress visibility
     */

    private fun setMissionProgressVisibility(visibility: Int) {
        binding.missionProgressHolder.visibility = visibility
    }

    /**
     * Set download devices visibility
     */

    private fun setDownloadDevicesVisibility(visibility: Int) {
        binding.downloadMediaHolder.visibility = visibility
    }

    /**
     * Device checkbox
     */

    fun setDeviceCheckbox(value: Boolean) {
        // CompoundButton fires its change listener only when the checked state actually changes,
        // so setting an equal value fires nothing on that path.
        binding.deviceCheckbox.isChecked = value
        // This explicit call reaches the listener even when the checkbox already had this value.
        onCheckboxChangedListener?.onChange(CheckboxType.DEVICE, value)
    }

    /**
     * Cloud checkbox
     */

    fun setCloudCheckbox(value: Boolean) {
        binding.cloudCheckbox.isChecked = value
        // Same as setDeviceCheckbox: the explicit call notifies the listener even when isChecked
        // was already equal to value.
        onCheckboxChangedListener?.onChange(CheckboxType.CLOUD, value)
    }
}
