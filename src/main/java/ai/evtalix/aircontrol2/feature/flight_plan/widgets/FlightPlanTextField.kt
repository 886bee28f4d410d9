/*
 * Two Compose text fields for flight plan entry that open a numeric keypad and tint their text
 * blue, or a dimmer blue when disabled. Neither field holds its own text: the caller passes the
 * text in as value and receives each edit through onValueChange. On the Done key, both call the
 * caller's onDone, then run the default Done action, then clear focus. The first field has a fixed
 * size and a rounded border; the second takes the caller's modifier, uses 10 sp text and screens
 * each edit before passing it on.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FlightPlanTextField(
    enabled: Boolean = true,
    height: Dp = 40.dp,
    value: String,
    width: Dp = 40.dp,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit
) {
    // Read during composition so the Done lambda can later drop focus from the field.
    val manager = LocalFocusManager.current

    // Only the text colour changes with enabled; the cursor brush stays plain blue in both states.
    val color = when(enabled) {
        true -> colorResource(R.color.blue)
        false -> colorResource(R.color.blue_60)
    }

    // Merging keeps the surrounding font size and family and overrides only colour, weight and
    // alignment.
    val textStyle = LocalTextStyle.current.merge(
        TextStyle(
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    )

    // The shown text always comes from value, so it only changes if the caller stores what
    // onValueChange hands back.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.size(width, height),
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onDone()
                defaultKeyboardAction(ImeAction.Done)
                manager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(colorResource(R.color.blue)),
        decorationBox = {
            Box(
                modifier = Modifier
                    .border(1.dp, if (enabled) colorResource(R.color.white) else Color.DarkGray, defaultRoundedCorner),
                contentAlignment = Alignment.Center
            ) {
                // Draws the inner text inside the border, which is white when enabled and dark
                // gray when disabled.
                it()
            }
        }
    )
}

@Composable
fun NumericFlightPlanTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit
) {
    val manager = LocalFocusManager.current

    val color = when(enabled) {
        true -> colorResource(R.color.blue)
        false -> colorResource(R.color.blue_60)
    }

    val textStyle = LocalTextStyle.current.merge(
        TextStyle(
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    )

    // The edit filter is remembered with value as a key, so a rejected edit restores the current
    // text and not an older one.
    BasicTextField(
        value = value,
        onValueChange = remember(onValueChange, value) {
            { newValue: String ->
                // Keep the previous value if the input has more than one decimal point,
                // a comma, or a minus sign anywhere but at the start.
                val trimmedValue = newValue.trim()
                // For example, "1.2.3" has two dots and is rejected, while " 12.5 " is trimmed to
                // "12.5" and passed on.
                val decimalCount = trimmedValue.count { it == '.' }
                // A minus sign passes only at index 0: "-5" has lastIndexOf 0 and is accepted, but
                // "5-" (index 1) and "--5" (two signs) are rejected. Letters and other characters
                // are not checked here.
                if (decimalCount > 1 || trimmedValue.contains(',') ||
                    trimmedValue.count { it == '-' } > 1 || trimmedValue.lastIndexOf('-') > 0) {
                    // Sends back the unchanged previous value, so the caller's state stays the
                    // same.
                    onValueChange(value)
                } else {
                    onValueChange(trimmedValue)
                }
            }
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onDone()
                defaultKeyboardAction(ImeAction.Done)
                manager.clearFocus()
            }
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(colorResource(R.color.blue)),
        decorationBox = {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // No border or fixed size here, so the caller's modifier decides the field's
                // bounds.
                it()
            }
        }
    )
}

/**
 * Shows both fields side by side in their disabled state with a negative number. The callbacks do
 * nothing, so the value cannot change.
 */
@Preview(showBackground = true)
@Composable
private fun ContentPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        FlightPlanTextField(
            enabled = false,
            value = "-100",
            onDone = {},
            onValueChange = {}
        )

        NumericFlightPlanTextField(
            enabled = false,
            value = "-100",
            onDone = {},
            onValueChange = {}
        )
    }
}
