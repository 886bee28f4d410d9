/*
 * Builds the form pieces for a pick-from-list field: a header, and an input row that shows the
 * current choice or a placeholder. EvtalixSelectField wraps EvtalixSelectInput in a full-width
 * column. The caller owns the selection. Taps come back through onInputClicked with the current
 * value, and removal comes back through onRemove, so nothing here stores state. Previews render
 * the header and the field in valid and invalid states.
 */
package ai.evtalix.aircontrol2.ui.compose.form

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.ui.compose.ElevatedCircularButton
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The title is red when invalid and black otherwise. When the field is not required, the asterisk
 * Text still composes, with an empty string.
 */
@Composable
fun EvtalixSelectHeader(
    header: String,
    required: Boolean,
    invalid: Boolean,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = header,
            color = if (invalid) {
                Color.Red
            } else {
                Color.Black
            },
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
            )

        Text(
            text = if (required) {
                "*"
            } else {
                ""
            },
            fontSize = 10.sp,
            style = TextStyle(color = MaterialTheme.colorScheme.error)
        )
    }
}

/**
 * Holds no state of its own; every flag and the selection are passed through unchanged on each
 * recomposition.
 */
@Composable
fun EvtalixSelectField(
    defaultText: String,
    enabled: Boolean = true,
    deletable: Boolean = true,
    selectedValue: FieldItem? = null,
    onInputClicked: (FieldItem?) -> Unit,
    onRemove: () -> Unit,
    invalid: Boolean
) {
    BaseSelectInputContainer {
        // Arguments are positional; EvtalixSelectInput takes selectedValue before deletable, unlike
        // this function.
        EvtalixSelectInput(
            defaultText,
            enabled,
            selectedValue,
            deletable,
            onInputClicked,
            onRemove,
            invalid
        )
    }
}

/**
 * EvtalixSelectInput emits a Row plus an optional divider, and this full-width Column stacks them
 * vertically instead of letting them sit side by side.
 */
@Composable
fun BaseSelectInputContainer(content: @Composable (() -> Unit)) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun EvtalixSelectInput(
    defaultText: String,
    enabled: Boolean,
    selectedValue: FieldItem?,
    deletable: Boolean,
    onInputClicked: (FieldItem?) -> Unit,
    onRemove: () -> Unit,
    invalid: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no selection and defaultText "Select Landing Site...", the placeholder is shown.
        // With a LandingSite selected, its displayName replaces it.
        val displayName = selectedValue?.displayName ?: defaultText
        // invalid is checked first, so an invalid field shows red even when disabled. Only a valid
        // field falls through to black (enabled) or gray (disabled).
        val color = if (invalid) {
            Color.Red
        } else if (enabled) {
            Color.Black
        } else {
            Color.Gray
        }

        Text(text = displayName,
            modifier = Modifier.clickable {
                // The clickable modifier stays attached while disabled, and this guard drops the
                // tap instead. The callback gets the current selection, which is null when nothing
                // is chosen.
                if (enabled) {
                    onInputClicked(selectedValue)
                }
            },
            color = color,
            fontWeight = FontWeight.Light,
            style = MaterialTheme.typography.titleLarge)

        // Shown only when there is a value to remove and deletable allows it. onRemove takes no
        // argument, so clearing the selection is left to the caller.
        if (selectedValue != null && deletable) {
            ElevatedCircularButton(30.dp, onRemove, "Remove item", R.drawable.ic_close_24)
        }
    }

    // Underline only while nothing is selected
    if (selectedValue == null) {
        HorizontalDivider(modifier = Modifier.padding(top = 4.dp), 0.5.dp, color = Color.LightGray)
    }
}

@Preview(showBackground = true)
@Composable
fun EvtalixSelectHeader_PreviewSelected() {
    EvtalixTheme {
        // Required, valid header: black title followed by the asterisk.
        EvtalixSelectHeader("Select Landing Site", true, false)
    }
}

/**
 * Empty state: placeholder text, underline, and no remove button.
 */
@Preview(showBackground = true)
@Composable
fun EvtalixSelectField_PreviewSelected() {
    EvtalixTheme {
        // Positional order here is defaultText, enabled, deletable, selectedValue, callbacks,
        // invalid, which differs from EvtalixSelectInput's order.
        EvtalixSelectField("Select Landing Site...", true, true, null, {}, {}, false)
    }
}

@Preview(showBackground = true)
@Composable
fun EvtalixSelectHeaderInvalid_PreviewSelected() {
    EvtalixTheme {
        // Same header marked invalid, so the title renders red.
        EvtalixSelectHeader("Select Landing Site", true, true)
    }
}

@Preview(showBackground = true)
@Composable
fun EvtalixSelectFieldInvalid_PreviewSelected() {
    EvtalixTheme {
        // A non-null selection with deletable true shows the remove button and hides the
        // underline. invalid true turns the text red.
        EvtalixSelectField("Select Landing Site...", true, true, FieldItem.LandingSite("Test Site", 1), {}, {}, true)
    }
}
