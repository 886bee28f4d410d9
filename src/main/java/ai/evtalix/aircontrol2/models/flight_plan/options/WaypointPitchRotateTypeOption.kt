/*
 * Two pitch rotation modes, each paired with the string resource id used as its label.
 */
package ai.evtalix.aircontrol2.models.flight_plan.options

import ai.evtalix.aircontrol2.R

enum class WaypointPitchRotateTypeOption(val labelId: Int) {
    DEFINED(R.string.defined),
    MANUAL(R.string.manual);
}
