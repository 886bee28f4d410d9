/*
 * Provides outlined text-input composables that share one colour set. EvtalixTextField reads and
 * writes a TextFieldState. Each accepted edit updates its textFieldValueState and marks the input
 * dirty once non-blank text appears. A real text change also clears the error and calls
 * onValueChange. Focus changes go to the state, and an animated error message shows beneath the
 * field. EvtalixSimpleTextField holds no state: it passes plain strings out through onValueChange
 * and never shows an error. Both drop single-line edits longer than maxLength and take their
 * colours from textFieldColors.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import ai.evtalix.aircontrol2.feature.mission.states.TextFieldState
import ai.evtalix.aircontrol2.theme.Red300
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A placeHolder or label of -1 means that slot stays empty. maxLength applies only when singleLine
 * is true, so multi-line input has no cap. imeAction replaces any IME action set in
 * keyboardOptions. onImeAction is wired only to the Done action, so it runs only when imeAction is
 * ImeAction.Done.
 */
@Composable
fun EvtalixTextField(
    modifier: Modifier = Modifier,
    @StringRes placeHolder: Int = -1,
    @StringRes label: Int = -1,
    trailingIcon: Boolean = true,
    singleLine: Boolean = true,
    maxLength: Int = 255,
    textState: TextFieldState,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = true),
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    onValueChange: () -> Unit = {}
) {
    // Read during composition because getError in the error Text below needs a Context to build
    // its message.
    val context = LocalContext.current

    // The clear button writes an empty TextFieldValue straight into the state and skips the
    // onValueChange handler below. So it does not clear the error, change isInputDirty or call
    // onValueChange.
    val trailingView = @Composable {
        TrailingCancelIconView(
            contentDescription = "Clear text",
            onClick = {
                textState.textFieldValueState.value = TextFieldValue()
            },
        )
    }

    // The same modifier is also applied to the OutlinedTextField, so size modifiers the caller
    // passes affect both the column and the field.
    Column(
        modifier = modifier.wrapContentSize(Alignment.CenterStart),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {

        OutlinedTextField(
            value = textState.textFieldValueState.value,
            onValueChange = {
                if (singleLine && it.text.length > maxLength) {
                    // ignore
                } else {
                    // Compared before the assignment below, because afterwards the old and new
                    // text would always be equal. A cursor or selection move in "abc" keeps the
                    // text "abc", so the value is still stored but the error and callback steps
                    // are skipped.
                    val textChanged = textState.textFieldValueState.value.text != it.text
                    textState.textFieldValueState.value = it
                    // isInputDirty only ever goes from false to true here. Typing " " leaves it
                    // false, typing "a" sets it true, and deleting back to "" keeps it true.
                    if (textState.isInputDirty.not()) {
                        textState.isInputDirty = it.text.isNotBlank()
                    }
                    if (textChanged) {
                        // Runs before onValueChange, so an error that the callback sets is not
                        // wiped by this call.
                        textState.clearError()
                        onValueChange()
                    }
                }
            },
            modifier = modifier.onFocusChanged {
                // Feeds focus into the state. The label style below reads textState.isFocused
                // rather than querying the field directly.
                textState.onFocusChange(it.isFocused)
            },
            enabled = true,
            readOnly = false,
            textStyle = textStyle,
            label = {
                if (label != -1) {
                    // The label switches to the smaller bodySmall style while textState.isFocused
                    // is true, and uses bodyLarge otherwise.
                    Text(
                        text = stringResource(id = label),
                        style = if (textState.isFocused) {
                            MaterialTheme.typography.bodySmall
                        } else {
                            MaterialTheme.typography.bodyLarge
                        }
                    )
                }
            },
            placeholder = {
                if (placeHolder != -1) {
                    Text(
                        text = stringResource(id = placeHolder),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            },
            leadingIcon = null,
            trailingIcon = if (trailingIcon && textState.textFieldValueState.value.text.isNotEmpty()) trailingView else null,
            supportingText = null,
            isError = textState.isShowingErrorState,
            visualTransformation = VisualTransformation.None,
            keyboardOptions = keyboardOptions.copy(
                imeAction = imeAction,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onImeAction()
                }
            ),
            singleLine = singleLine,
            shape = RoundedCornerShape(4.dp),
            colors = textFieldColors()
        )

        // The message is driven by isShowingErrorMsg, while the red outline is driven by
        // isShowingErrorState. The two flags are separate, so the outline and the message can show
        // independently.
        EvtalixAnimatedVisibilityWrapper(visible = textState.isShowingErrorMsg) {
            Text(
                text = textState.getError(context),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, end = 4.dp, bottom = 4.dp),
                color = Red300,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * The caller owns value. An edit rejected by the length check never reaches onValueChange, so the
 * shown text stays as it was. The clear button sends "" through the same callback. There is no
 * focus tracking, and isError is fixed at false.
 */
@Composable
fun EvtalixSimpleTextField(
    modifier: Modifier = Modifier,
    @StringRes placeHolder: Int = -1,
    @StringRes label: Int = -1,
    trailingIcon: Boolean = true,
    singleLine: Boolean = true,
    maxLength: Int = 255,
    value: String,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(autoCorrectEnabled = true),
    imeAction: ImeAction = ImeAction.Next,
    onImeAction: () -> Unit = {},
    onValueChange: (String) -> Unit
) {
    val trailingView = @Composable {
        TrailingCancelIconView(
            contentDescription = "Clear text",
            onClick = {
                onValueChange("")
            }
        )
    }

    OutlinedTextField(
        value = value,
        onValueChange = {
            if (singleLine && it.length > maxLength) {
                // ignore
            } else {
                onValueChange(it)
            }
        },
        modifier = modifier,
        enabled = true,
        readOnly = false,
        textStyle = textStyle,
        label = {
            if (label != -1) {
                // Unlike EvtalixTextField, the label keeps the default style whether or not the
                // field has focus.
                Text(
                    text = stringResource(id = label)
                )
            }
        },
        placeholder = {
            if (placeHolder != -1) {
                Text(
                    text = stringResource(id = placeHolder),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        },
        leadingIcon = null,
        trailingIcon = if (trailingIcon && value.isNotEmpty()) trailingView else null,
        supportingText = null,
        isError = false,
        visualTransformation = VisualTransformation.None,
        keyboardOptions = keyboardOptions.copy(
            imeAction = imeAction,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                onImeAction()
            }
        ),
        singleLine = singleLine,
        shape = RoundedCornerShape(4.dp),
        colors = textFieldColors()
    )
}

/**
 * Later defaults are built from earlier parameters, so overriding textColor, trailingIconColor,
 * unfocusedLabelColor or placeholderColor also shifts their disabled variants. Color.copy sets
 * alpha outright rather than multiplying it. For example, the default placeholder has alpha 0.74,
 * and its disabled variant gets 0.38, not 0.74 × 0.38 ≈ 0.28.
 */
@Composable
fun textFieldColors(
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    disabledTextColor: Color = textColor.copy(alpha = 0.38f),
    containerColor: Color = MaterialTheme.colorScheme.surface,
    cursorColor: Color = MaterialTheme.colorScheme.onSurface,
    errorCursorColor: Color = MaterialTheme.colorScheme.error,
    errorColor: Color = MaterialTheme.colorScheme.error,
    focusedIndicatorColor: Color = MaterialTheme.colorScheme.primary,
    unfocusedIndicatorColor: Color = MaterialTheme.colorScheme.outline,
    disabledIndicatorColor: Color = MaterialTheme.colorScheme.outline.copy(
        alpha = 0.38f
    ),
    leadingIconColor: Color = MaterialTheme.colorScheme.onSurface,
    trailingIconColor: Color = MaterialTheme.colorScheme.onSurface,
    disabledTrailingIconColor: Color = trailingIconColor.copy(
        alpha = 0.38f
    ),
    errorTrailingIconColor: Color = MaterialTheme.colorScheme.error,
    errorLabelColor: Color = MaterialTheme.colorScheme.error,
    unfocusedLabelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    focusedLabelColor: Color = MaterialTheme.colorScheme.primary,
    disabledLabelColor: Color = unfocusedLabelColor.copy(
        alpha = 0.38f
    ),
    placeholderColor: Color = MaterialTheme.colorScheme.onSurface.copy(
        alpha = 0.74f
    ),
    disabledPlaceholderColor: Color = placeholderColor.copy(
        alpha = 0.38f
    ),
): TextFieldColors {
    // Some parameters map to only one state. containerColor sets only the unfocused container.
    // leadingIconColor and trailingIconColor set only the focused icon colours. placeholderColor
    // sets only the focused placeholder. Every slot not passed here keeps the
    // OutlinedTextFieldDefaults value.
    return OutlinedTextFieldDefaults.colors(
        focusedTextColor = textColor,
        unfocusedTextColor = textColor,
        disabledTextColor = disabledTextColor,
        unfocusedContainerColor = containerColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedBorderColor = focusedIndicatorColor,
        unfocusedBorderColor = unfocusedIndicatorColor,
        disabledBorderColor = disabledIndicatorColor,
        errorBorderColor = errorColor,
        focusedLeadingIconColor = leadingIconColor,
        focusedTrailingIconColor = trailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor,
        focusedLabelColor = focusedLabelColor,
        unfocusedLabelColor = unfocusedLabelColor,
        disabledLabelColor = disabledLabelColor,
        errorLabelColor = errorLabelColor,
        focusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = disabledPlaceholderColor
    )
}
