package ai.evtalix.aircontrol2.feature.mission.states

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

abstract class TextFieldState(initText: String = "") : FieldState() {
    private val textFieldValueState = mutableStateOf(TextFieldValue(initText))
    override fun getTextFieldValueState(): MutableState<TextFieldValue> = textFieldValueState

    override fun isShowingErrorState(): Boolean {
        // Since && binds tighter than ||, a non-blank error message shows the error state even if
        // the field is valid or untouched.
        return !isFieldValid() && isFocusedDirty() && isInputDirty() || getErrorMsg().value.text.isNotBlank()
    }

    override fun isShowingErrorMsg(): Boolean {
        // The message also requires focus-dirtiness, so an external error message alone lights the
        // field without showing text.
        return isShowingErrorState() && isFocusedDirty()
    }

    override fun getText() = getTextFieldValueState().value.text

    abstract override fun localError(): Int

    private val errorMsg = mutableStateOf(TextFieldValue())
    override fun getErrorMsg(): MutableState<TextFieldValue> = errorMsg
}
