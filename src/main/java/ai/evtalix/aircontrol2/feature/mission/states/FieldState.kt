/*
 * Base state for a validated text input: the text, the focus flags and an external error message
 * are Compose state, so reading them recomposes the UI. Subclasses give the validity rule and the
 * fallback message resource.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue

abstract class FieldState(
    initText: String = ""
) {
    open val errorMsg: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue())
    open val textFieldValueState: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(initText))

    open var isFocused by mutableStateOf(false)
    open var isFocusedDirty by mutableStateOf(false)
    open var isInputDirty by mutableStateOf(false)

    open val text: String
        get() = textFieldValueState.value.text

    open val isShowingErrorMsg: Boolean
        get() = isShowingErrorState && isFocusedDirty

    abstract fun localError(): Int

    abstract fun isFieldValid(): Boolean

    /**
     * True when the field is invalid, has been focused and holds non-blank text, so an empty field
     * shows no local error. A non-blank external message shows regardless of these.
     */
    open val isShowingErrorState: Boolean
        get() = (!isFieldValid() && isFocusedDirty && text.isNotBlank()) || errorMsg.value.text.isNotBlank()

    open fun resetFocus() {
        isFocusedDirty = false
        isInputDirty = false
    }

    open fun onFocusChange(focused: Boolean) {
        isFocused = focused
        isFocusedDirty = true
    }

    open fun getError(context: Context) =
        if (isShowingErrorState) {
            errorMsg.value.text.ifBlank { context.getString(localError()) }
        } else {
            ""
        }

    open fun setError(error: String = "") {
        errorMsg.value = TextFieldValue(error)
        // A non-blank error keeps isFocusedDirty only while the field is focused, so on an
        // unfocused field isShowingErrorMsg waits for the next focus change. Clearing the error
        // resets the flag.
        isFocusedDirty = if (error.isNotBlank()) isFocused else false
    }

    open fun clearError() {
        setError()
    }
}
