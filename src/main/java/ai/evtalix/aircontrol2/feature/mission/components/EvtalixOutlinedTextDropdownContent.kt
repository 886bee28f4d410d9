/*
 * Builds the parts of an exposed dropdown: a read-only outlined field that anchors the menu, and
 * the menu entries. Each comes in two forms. One form is bound to a `TextFieldState`, whose
 * `textFieldValueState` the field reads and the entries write. The other form works on a plain
 * string and reports picks through a callback. Both fields store their measured size in the shared
 * `textBoxSize` on every layout, and both entry lists close the menu by clearing the shared
 * `isExpanded` flag.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.TextFieldState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.toSize

/**
 * The read-only field of [EvtalixOutlinedTextDropdown]: shows the field state's text, records its
 * measured size in [textBoxSize] for the menu width, and anchors the menu.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DropdownFieldContent(
    scope: ExposedDropdownMenuBoxScope,
    modifier: Modifier,
    textBoxSize: MutableState<Size>,
    textState: TextFieldState,
    contentColor: Color,
    selectedText: MutableState<TextFieldValue>,
    onValueChange: (String) -> Unit,
    icon: ImageVector,
) {
    // The field is read-only, so the keyboard does not change its value. The value changes when a
    // menu entry writes `textFieldValueState`.
    OutlinedTextField(
        value = textState.textFieldValueState.value,
        onValueChange = {
            selectedText.value = it
            onValueChange(it.text)
        },
        readOnly = true,
        modifier = with(scope) {
            // `menuAnchor` is a member of `ExposedDropdownMenuBoxScope`, so the modifier chain has
            // to be built inside `with(scope)`. The size is written again whenever the field's
            // layout changes.
            modifier
                .fillMaxWidth()
                .onGloballyPositioned { textBoxSize.value = it.size.toSize() }
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
        },
        trailingIcon = { Icon(imageVector = icon, contentDescription = null, tint = contentColor) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = contentColor,
            unfocusedTextColor = contentColor
        )
    )
}

/** The stateless twin of [DropdownFieldContent]: shows [selectedText]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SimpleDropdownFieldContent(
    scope: ExposedDropdownMenuBoxScope,
    modifier: Modifier,
    textBoxSize: MutableState<Size>,
    contentColor: Color,
    selectedText: String,
    onValueChange: (String) -> Unit,
    icon: ImageVector,
) {
    // The field shows only what the caller passes in, so a pick appears once the caller feeds the
    // new string back.
    OutlinedTextField(
        value = selectedText,
        onValueChange = onValueChange,
        readOnly = true,
        modifier = with(scope) {
            modifier
                .fillMaxWidth()
                .onGloballyPositioned { textBoxSize.value = it.size.toSize() }
                .menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable)
        },
        trailingIcon = { Icon(imageVector = icon, contentDescription = null, tint = contentColor) },
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = contentColor,
            unfocusedTextColor = contentColor
        )
    )
}

/**
 * Both entry lists use this to close the menu by clearing the flag the dropdown box reads as its
 * expanded state.
 */
internal fun dismissDropdown(isExpanded: MutableState<Boolean>) {
    isExpanded.value = false
}

/** One menu entry per item; picking one writes it into [textState] and closes the menu. */
@Composable
internal fun DropdownMenuItems(
    items: List<String>,
    textState: TextFieldState,
    isExpanded: MutableState<Boolean>,
) {
    // A pick replaces the whole `TextFieldValue`, which resets the selection to its default. The
    // menu is closed after the new value is written.
    items.forEach { item ->
        DropdownMenuItem(
            text = { Text(item) },
            onClick = {
                textState.textFieldValueState.value = TextFieldValue(item)
                dismissDropdown(isExpanded)
            }
        )
    }
}

/** One menu entry per item; picking one reports it through [onValueChange] and closes the menu. */
@Composable
internal fun SimpleDropdownMenuItems(
    items: List<String>,
    onValueChange: (String) -> Unit,
    isExpanded: MutableState<Boolean>,
) {
    // The pick is reported before the menu closes, and nothing is stored here.
    items.forEach { item ->
        DropdownMenuItem(
            text = { Text(item) },
            onClick = {
                onValueChange(item)
                dismissDropdown(isExpanded)
            }
        )
    }
}
