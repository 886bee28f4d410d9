/*
 * Base for Compose text-field states that keeps the editable value and an error message in
 * observable state, and decides when to show an error.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

abstract class TextFieldState(initText: String = "") : FieldState() {
    override val textFieldValueState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(initText))

    override val isShowingErrorState: Boolean get() {
        // && binds tighter than ||, so a non-blank errorMsg shows the error whatever the validity
        // or dirty flags.
        return !isFieldValid() && isFocusedDirty && isInputDirty || errorMsg.value.text.isNotBlank()
    }

    override val isShowingErrorMsg: Boolean get() {
        return isShowingErrorState && isFocusedDirty
    }

    override val text get() = textFieldValueState.value.text

    abstract override fun localError(): Int

    override val errorMsg: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
}
