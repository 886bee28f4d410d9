/*
 * Wraps EvtalixSimpleTextField as a full-width, single-line text search field whose text is owned
 * by the caller: the field shows `query` and reports each edit through `onQueryChanged`. When the
 * keyboard action fires, it hides the soft keyboard first and then calls `onDoneActionClick`.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * A label of -1 is passed through unchanged to EvtalixSimpleTextField.
 */
@Composable
internal fun EvtalixQuerySearch(
    modifier: Modifier = Modifier,
    query: String,
    label: Int = -1,
    onDoneActionClick: () -> Unit = {},
    onQueryChanged: (String) -> Unit
) {
    // Holds whether the field has focus; it starts false and is updated by onFocusChanged below.
    var showClearButton by remember { mutableStateOf(false) }
    // This can be null when no software keyboard controller is available, so hide() is called with
    // a safe call before the done callback runs.
    val keyboardController = LocalSoftwareKeyboardController.current

    EvtalixSimpleTextField(
        modifier = modifier
            .fillMaxWidth()
            .onFocusChanged {
                // Each focus change overwrites the flag, so it becomes false again as soon as
                // focus leaves the field.
                showClearButton = it.isFocused
            },
        value = query,
        label = label,
        singleLine = true,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        imeAction = ImeAction.Default,
        onImeAction = {
            keyboardController?.hide()
            onDoneActionClick()
        },
        onValueChange = onQueryChanged,
    )
}
