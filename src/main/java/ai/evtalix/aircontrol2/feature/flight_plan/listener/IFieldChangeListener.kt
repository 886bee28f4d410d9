/*
 * Reports edits to numeric input fields as a step increment, raw text or a float value, plus
 * boolean toggles and a done signal. onFieldChange is overloaded, so the argument's type selects
 * which handler runs.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.ToggleFieldType

interface IFieldChangeListener {
  fun onFieldStep(fieldType: MultiInputFieldType, incrementValue: Double)
  fun onFieldToggle(fieldType: ToggleFieldType, value: Boolean)
  fun onFieldChange(fieldType: MultiInputFieldType, value: String)
  fun onFieldChange(fieldType: MultiInputFieldType, value: Float)
  fun onFieldDone(fieldType: MultiInputFieldType)
}
