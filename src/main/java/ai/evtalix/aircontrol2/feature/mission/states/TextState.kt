/*
 * Text field state that is valid only when non-empty; its local error is the must-not-be-blank
 * string resource.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.R

class TextState(initValue: String = "") : TextFieldState(initValue) {

    override fun isFieldValid(): Boolean {
        return text.isNotEmpty()
    }

    override fun localError(): Int = R.string.must_not_be_blank
}
