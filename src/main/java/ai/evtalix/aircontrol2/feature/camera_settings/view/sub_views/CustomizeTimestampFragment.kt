/*
 * Shows the camera's watermark (timestamp) settings as switch rows for aircraft model, serial
 * number, date and time, coordinates and custom text, plus a custom text field and a position
 * spinner. Each user input calls viewModel.updateWaterMarkSettings with a single changed value.
 * The widgets are refreshed only from the view model's watermarkContent and watermarkCustomText
 * flows, which are collected from onResume. onCreateView must run first, because it assigns the
 * lateinit bindings that the collectors write to.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.view.sub_views

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentDjiCustomizeTimestampBinding
import ai.evtalix.aircontrol2.databinding.ItemDjiKeyValueBinding
import ai.evtalix.aircontrol2.feature.camera_settings.view.CameraViewModel
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import dji.sdk.keyvalue.value.common.ControlLocation
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomizeTimestampFragment : Hilt_CustomizeTimestampFragment() {
    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    val viewModel: CameraViewModel by viewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, as it does for the row bindings below.
     */
    private lateinit var binding: FragmentDjiCustomizeTimestampBinding

    /**
     * Every row reuses one item layout with a key label, switch, edit text and spinner, and
     * onCreateView makes visible only the widget that the row uses.
     */
    lateinit var model: ItemDjiKeyValueBinding
    lateinit var sn: ItemDjiKeyValueBinding
    lateinit var date: ItemDjiKeyValueBinding
    lateinit var coordinates: ItemDjiKeyValueBinding
    lateinit var customTextSwitch: ItemDjiKeyValueBinding
    lateinit var customText: ItemDjiKeyValueBinding
    lateinit var positionSpinner: ItemDjiKeyValueBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDjiCustomizeTimestampBinding.inflate(inflater, container, false)
        model = binding.model
        model.key.text = requireContext().getString(R.string.aircraft_model)
        model.djiSwitch.apply {
            visibility = View.VISIBLE
            // The listener sees every event of a tap's gesture, so it sends on ACTION_DOWN only:
            // once per tap. The switch, made non-clickable, does not toggle itself but shows the
            // value the view model reports back.
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                isClickable = false
                // The negated current value goes in positionally, so droneTypeEnabled true sends
                // false; the switch only flips once the flow emits the new state.
                viewModel.updateWaterMarkSettings(!viewModel.watermarkContent.value.droneTypeEnabled)
                false
            }
        }

        sn = binding.sn
        sn.key.text = requireContext().getString(R.string.aircraft_sn)
        sn.djiSwitch.apply {
            visibility = View.VISIBLE
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                isClickable = false
                // Same down-only toggle as the model row, sending the negated serial-number flag
                // as the named sn argument.
                viewModel.updateWaterMarkSettings(sn = !viewModel.watermarkContent.value.droneSnEnabled)
                false
            }
        }

        date = binding.date
        date.key.text = requireContext().getString(R.string.date_time)
        date.djiSwitch.apply {
            visibility = View.VISIBLE
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                isClickable = false
                viewModel.updateWaterMarkSettings(date = !viewModel.watermarkContent.value.dateTimeEnabled)
                false
            }
        }

        coordinates = binding.coordinates
        coordinates.key.text = requireContext().getString(R.string.coordinates_and_alt)
        coordinates.djiSwitch.apply {
            visibility = View.VISIBLE
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                isClickable = false
                // The toggle reads only gpsLonLatEnabled, while onResume checks the switch only
                // when altitude is also enabled: with lon/lat true and altitude false the switch
                // shows off, yet a tap sends coordinates = false.
                viewModel.updateWaterMarkSettings(coordinates = !viewModel.watermarkContent.value.gpsLonLatEnabled)
                false
            }
        }

        customTextSwitch = binding.customTextSwitch
        customTextSwitch.key.text = requireContext().getString(R.string.custom_text)
        customTextSwitch.djiSwitch.apply {
            visibility = View.VISIBLE
            setOnTouchListener { _, event ->
                if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener false
                isClickable = false
                viewModel.updateWaterMarkSettings(customTextEnabled = !viewModel.watermarkContent.value.userCustomStringEnabled)
                false
            }


        }

        customText = binding.customText
        // INVISIBLE rather than GONE keeps the label's space, so the edit text stays aligned with
        // the other rows.
        customText.key.visibility = View.INVISIBLE
        customText.djiEditText.hint = requireContext().getText(R.string.custom_text)
        // The log line runs for every editor action, but only IME_ACTION_DONE sends a value and
        // returns true to consume the action; other actions return false and get default handling.
        customText.djiEditText.setOnEditorActionListener { _, actionId, _ ->
            Log.i("TimestampFrag", "onCreateView: sendingvalue=${customText.djiEditText.text?.toString()}")
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A null Editable becomes an empty string, so clearing the field and pressing Done
                // sends "".
                val sendValue = customText.djiEditText.text?.toString() ?: ""

                viewModel.updateWaterMarkSettings(customText = sendValue)
                true
            } else false


        }

        positionSpinner = binding.position
        positionSpinner.key.text = requireContext().getString(R.string.position)
        positionSpinner.djiSpinner.apply {
            visibility = View.VISIBLE
            onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Indices 0 to 3 must match both the entry order in
                    // R.array.timestamp_positions and the reverse mapping in onResume; any other
                    // index returns without sending anything.
                    val location = when(position) {
                        0 -> ControlLocation.LEFT_TOP
                        1 -> ControlLocation.RIGHT_TOP
                        2 -> ControlLocation.LEFT_BOTTOM
                        3 -> ControlLocation.RIGHT_BOTTOM
                        else -> return
                    }
                    // Android also calls onItemSelected when setSelection in onResume changes the
                    // selection, so a location that arrives from the flow is sent straight back to
                    // the view model.
                    viewModel.updateWaterMarkSettings(position = location)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

            // Builds the choices from the string array and uses one item layout for both the
            // closed spinner and its dropdown.
            ArrayAdapter.createFromResource(
               requireContext(),
                R.array.timestamp_positions,
                R.layout.item_dji_position_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(R.layout.item_dji_position_spinner_item)
                // Apply the adapter to the spinner
                this.adapter = adapter
            }


        }



        return binding.root
    }

    /**
     * Collecting starts on every resume, so the widgets show the latest state each time the
     * fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launchUntilPaused(this) {
            // Each collect suspends indefinitely, so the two flows are collected in separate child
            // coroutines; written one after the other, the second collect would never start.
            launch {
                viewModel.watermarkContent.collect { watermarkContent ->
                    model.djiSwitch.isChecked = watermarkContent.droneTypeEnabled
                    sn.djiSwitch.isChecked= watermarkContent.droneSnEnabled
                    date.djiSwitch.isChecked = watermarkContent.dateTimeEnabled
                    // Coordinates are shown as on only when both longitude/latitude and altitude
                    // are enabled.
                    coordinates.djiSwitch.isChecked = watermarkContent.gpsLonLatEnabled && watermarkContent.gpsAltitudeEnabled
                    customTextSwitch.djiSwitch.isChecked = watermarkContent.userCustomStringEnabled
                    // The custom text field is visible only while custom text is enabled; GONE
                    // frees its space.
                    if (watermarkContent.userCustomStringEnabled) {
                        customText.apply {
                            container.visibility = View.VISIBLE
                            djiTextLayout.visibility = View.VISIBLE
                        }
                    } else {
                        customText.apply {
                            container.visibility = View.GONE
                            djiTextLayout.visibility = View.GONE
                        }
                    }
                    // This is the inverse of the spinner listener's mapping; any other location
                    // leaves the current selection unchanged.
                    when (watermarkContent.screenLocation) {
                        ControlLocation.RIGHT_BOTTOM -> positionSpinner.djiSpinner.setSelection(3)

                        ControlLocation.RIGHT_TOP -> positionSpinner.djiSpinner.setSelection(1)

                        ControlLocation.LEFT_BOTTOM -> positionSpinner.djiSpinner.setSelection(2)

                        ControlLocation.LEFT_TOP -> positionSpinner.djiSpinner.setSelection(0)

                        else -> {}
                    }

                }
            }
            launch {
                viewModel.watermarkCustomText.collect { watermarkCustomText ->
                    Log.i("TimestampFrag", "onResume: $watermarkCustomText")
                    // Every emission replaces the field's contents, discarding any text the user
                    // has typed but not yet confirmed with Done.
                    customText.djiEditText.setText(watermarkCustomText)
                }
            }
        }
    }
}
