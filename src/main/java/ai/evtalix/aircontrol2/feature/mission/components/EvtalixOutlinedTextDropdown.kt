/*
 * Draws a read-only-looking dropdown field in two flavours: one whose selection is kept in local
 * state seeded from a TextFieldState, and one that shows whatever value the caller passes in. Both
 * keep an expanded flag that drives three things: the fill colour, the content colour and the
 * arrow icon. Each wraps an ExposedDropdownMenuBox holding a coloured background around the field
 * content, plus a DropdownMenu. The field content and the menu share one measured-size state, and
 * the menu reads its width from it.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.TextFieldState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

//TODO: Figure out how to apply ImeAction - this probably is not possible with this layout.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EvtalixOutlinedTextDropdown(
    modifier: Modifier = Modifier,
    items: List<String> = listOf(),
    textState: TextFieldState,
    @Suppress("UNUSED_PARAMETER")
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // remember has no key here, so this copies the text only on first composition; later changes
    // to textState do not reset it.
    val selectedText = remember { mutableStateOf(textState.textFieldValueState.value) }
    val isExpanded = remember { mutableStateOf(false) }
    // Measured size of the text field, so the menu can match its width
    val textBoxSize = remember { mutableStateOf(Size.Zero) }


    // Collapsed, the field is filled with primary; open, it switches to surface so the menu and
    // field look joined.
    val backgroundColor = if (isExpanded.value) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.primary
    }

    val contentColor = if (isExpanded.value) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onPrimary
    }

    val icon = if (isExpanded.value) {
        Icons.Filled.ArrowDropUp
    } else {
        Icons.Filled.ArrowDropDown
    }
    // onExpandedChange ignores the value it is handed and just flips the flag, so every tap on the
    // box toggles open and closed.
    ExposedDropdownMenuBox(
        expanded = isExpanded.value,
        onExpandedChange = { isExpanded.value = !isExpanded.value }
    ) {
        // The field content receives the same textBoxSize state that the menu below reads its
        // width from.
        OutlinedTextFieldBackground(backgroundColor) {
            DropdownFieldContent(
                this@ExposedDropdownMenuBox,
                modifier = modifier,
                textBoxSize = textBoxSize,
                textState = textState,
                contentColor = contentColor,
                selectedText = selectedText,
                onValueChange = onValueChange,
                icon = icon
            )
        }
        // The width is converted from pixels to dp using the current density; while textBoxSize is
        // still Size.Zero this gives a width of 0.dp.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { dismissDropdown(isExpanded) },
            modifier = Modifier.width(with(LocalDensity.current) { textBoxSize.value.width.toDp() })
        ) {
            DropdownMenuItems(items, textState, isExpanded)
        }
    }
}

/**
 * Unlike the function above, which uses OptIn, this annotation marks the function itself as
 * experimental, so every caller must opt in too.
 */
@ExperimentalMaterial3Api
@Composable
fun EvtalixSimpleOutlinedTextDropdown(
    modifier: Modifier = Modifier,
    items: List<String> = listOf(),
    selectedValue: String,
    @Suppress("UNUSED_PARAMETER")
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    onValueChange: (String) -> Unit = {}
) {
    // Only the open/closed flag is local; the displayed value is whatever selectedValue the caller
    // passes, so the caller owns the selection.
    val isExpanded = remember { mutableStateOf(false) }
    // Measured size of the text field, so the menu can match its width
    val textBoxSize = remember { mutableStateOf(Size.Zero) }


    val backgroundColor = if (isExpanded.value) {
        MaterialTheme.colorScheme.surface
    } else {
        MaterialTheme.colorScheme.primary
    }

    val contentColor = if (isExpanded.value) {
        MaterialTheme.colorScheme.onSurface
    } else {
        MaterialTheme.colorScheme.onPrimary
    }

    val icon = if (isExpanded.value) {
        Icons.Filled.ArrowDropUp
    } else {
        Icons.Filled.ArrowDropDown
    }
    ExposedDropdownMenuBox(
        expanded = isExpanded.value,
        onExpandedChange = { isExpanded.value = !isExpanded.value }
    ) {
        OutlinedTextFieldBackground(backgroundColor) {
            SimpleDropdownFieldContent(
                this@ExposedDropdownMenuBox,
                modifier = modifier,
                textBoxSize = textBoxSize,
                contentColor = contentColor,
                selectedText = selectedValue,
                onValueChange = onValueChange,
                icon = icon
            )
        }
        // The menu items get the caller's onValueChange directly rather than a TextFieldState.
        DropdownMenu(
            expanded = isExpanded.value,
            onDismissRequest = { dismissDropdown(isExpanded) },
            modifier = Modifier.width(with(LocalDensity.current) { textBoxSize.value.width.toDp() })
        ) {
            SimpleDropdownMenuItems(items, onValueChange, isExpanded)
        }
    }
}

@Composable
private fun OutlinedTextFieldBackground(
    color: Color,
    content: @Composable () -> Unit
) {
    // The outer Box sizes itself to content; the background Box uses matchParentSize, so it fills
    // that area without affecting measurement.
    Box {
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    color = color,
                    shape = RoundedCornerShape(4.dp)
                )
        )
        // Content is emitted after the background, so it draws on top of the rounded fill.
        content()
    }
}
