/*
 * Field state holding a millisecond timestamp, seeded with the current time; it is valid whenever
 * its text is non-empty.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.R

class DateState(
    var value: Long = System.currentTimeMillis()
) : FieldState(value.toString()) {
    override fun localError() = R.string.must_not_be_blank
    override fun isFieldValid(): Boolean {
        return text.isNotEmpty()
    }
}
