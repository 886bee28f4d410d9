/*
 * Field state for a DurationData value, starting at all zeros. Its text comes from
 * value.toString() once, at construction, and only emptiness is checked.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData

class DurationState(
    var value: DurationData = DurationData(0, 0, 0)
) : FieldState(value.toString()) {
    override fun localError() = R.string.invalid_date
    override fun isFieldValid(): Boolean {
        return text.isNotEmpty()
    }
}
