/*
 * Draws a read-only, text-field-looking box for lists of fields, plus animated show and hide
 * wrappers and a color set used by that box. EvtalixStaticTextField wraps a permanently disabled
 * OutlinedTextField in a clickable Box, so taps go to the caller's onClick instead of opening the
 * keyboard. Because the field is always disabled, it is drawn with the disabled entries of its
 * colors. reverseDisabledStateTextFieldColors supplies the default colors, and its disabled
 * entries default to the enabled ones so the field does not look greyed out. The preview places
 * the field next to text nested in both animation wrappers.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import ai.evtalix.aircontrol2.R
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * This TextField is used for showing static text in a TextField appearance
 * in a list of fields. Clicks on the field are passed to [onClick].
 */

@Composable
fun EvtalixStaticTextField(
    modifier: Modifier = Modifier,
    @StringRes placeHolder: Int = -1,
    @StringRes label: Int = -1,
    singleLine: Boolean = true,
    text: String = "",
    textFieldValue: TextFieldValue = TextFieldValue(text),
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    colors: TextFieldColors = reverseDisabledStateTextFieldColors(),
    onClick: () -> Unit
) {
  // Destructuring takes the first requester from the factory. It gives the Box a focus target that
  // focus can be moved to.
  val (focusRequester) = FocusRequester.createRefs()
  val interactionSource = remember { MutableInteractionSource() }
  // The caller's modifier comes first, so its padding or size wraps the focus and click handling.
  // The click lands on the Box because the inner field is disabled and takes no input.
  val focusModifier =
      modifier.focusTarget().focusRequester(focusRequester).clickable { onClick() }
  val shape = RoundedCornerShape(4.dp)

  // TopStart keeps the field pinned to the top-left corner if the caller's modifier makes the Box
  // larger than the field.
  Box(
      modifier = focusModifier,
      contentAlignment = Alignment.TopStart,
  ) {
    // The value only changes when the caller passes new text; the empty onValueChange drops any
    // edit. If textFieldValue is passed explicitly, text is ignored, since text only feeds the
    // default TextFieldValue.
    OutlinedTextField(
        value = textFieldValue,
        onValueChange = { },
        enabled = false,
        readOnly = false,
        textStyle = textStyle,
        label = {
          if (label != -1) {
            // The label resource is resolved only when it differs from -1. With the default -1 the
            // slot lambda runs but emits nothing.
            Text(
                text = stringResource(label),
                style = MaterialTheme.typography.bodySmall,
            )
          }
        },
        placeholder = {
          if (placeHolder != -1) {
            // The placeholder is shown only while the value is empty, and only when a resource
            // other than -1 was given.
            Text(
                text = stringResource(placeHolder),
                style = MaterialTheme.typography.bodyLarge,
            )
          }
        },
        isError = false,
        shape = shape,
        singleLine = singleLine,
        colors = colors)
  }
}

@Preview(showBackground = false)
@Composable
internal fun StaticTextFieldStatePreview() {
  // The context is read from the composition but is not used by anything below.
  val context = LocalContext.current

  // The trailing lambda is the onClick, left empty here so taps do nothing in the preview.
  EvtalixStaticTextField(
      Modifier.padding(16.dp, 16.dp, 16.dp, 4.dp),
      label = R.string.title,
      text = "Static text",
  ) { }

  // Both wrappers are passed true, so the preview shows the text fully entered and never plays an
  // exit.
  AnimatedVisibilityWrapper(true) {
    AnimatedVisibilityDetailWrapper(true) {
      Text(
          modifier = Modifier.run { padding(6.dp, 0.dp, 6.dp, 0.dp) },
          text = stringResource(R.string.progress_text),
          textAlign = LocalTextStyle.current.textAlign,
          style = LocalTextStyle.current,
      )
    }
  }
}

/**
 * Content appears by fading in from 30% alpha with no size change. It leaves by sliding up out of
 * view, shrinking its height and fading to fully transparent, all at the same time.
 */
@Composable
internal fun AnimatedVisibilityWrapper(visible: Boolean, content: @Composable () -> Unit) {
  AnimatedVisibility(
      visible = visible,
      enter = fadeIn(initialAlpha = 0.3f),
      exit =
      slideOutVertically() + shrinkVertically() +
          fadeOut(targetAlpha = 0.0f)) {
    content()
  }
}

/**
 * The enter and exit match AnimatedVisibilityWrapper, except that entry starts from alpha 0 and
 * also grows and slides in. The content therefore pushes the layout open as it appears, instead of
 * only fading.
 */
@Composable
internal fun AnimatedVisibilityDetailWrapper(
    visible: Boolean,
    content:
    @Composable()
    () -> Unit
) {
  AnimatedVisibility(
      visible,
      enter = fadeIn(initialAlpha = 0.0f) + expandVertically() + slideInVertically(),
      exit =
      slideOutVertically() + shrinkVertically() +
          fadeOut(targetAlpha = 0.0f)) {
    content()
  }
}

/**
 * Outlined text field colors whose disabled state looks like the enabled one, so a disabled
 * field still reads as a regular field.
 */
@Composable
fun reverseDisabledStateTextFieldColors(
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    disabledTextColor: Color = textColor,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    cursorColor: Color = MaterialTheme.colorScheme.onSurface,
    errorCursorColor: Color = MaterialTheme.colorScheme.error,
    errorBorderColor: Color = MaterialTheme.colorScheme.errorContainer,
    focusedBorderColor: Color = MaterialTheme.colorScheme.primary,
    unfocusedBorderColor: Color = MaterialTheme.colorScheme.outline,
    disabledBorderColor: Color = MaterialTheme.colorScheme.outline,
    leadingIconColor: Color = MaterialTheme.colorScheme.onSurface,
    trailingIconColor: Color = MaterialTheme.colorScheme.onSurface,
    disabledTrailingIconColor: Color = trailingIconColor,
    errorTrailingIconColor: Color = MaterialTheme.colorScheme.onSurface,
    errorLabelColor: Color = MaterialTheme.colorScheme.onErrorContainer,
    unfocusedLabelColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    focusedLabelColor: Color = MaterialTheme.colorScheme.primary,
    disabledLabelColor: Color = unfocusedLabelColor,
    placeholderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.74f),
    disabledPlaceholderColor: Color = placeholderColor,
): TextFieldColors {
  // Only unfocusedContainerColor takes containerColor; the focused, disabled and error containers
  // keep the library defaults. The disabled defaults chain to the enabled ones. For example,
  // passing textColor = Color.Red also makes disabledTextColor red unless it is given separately.
  // The placeholder is onSurface at 0.74 alpha in both the focused and disabled states. The
  // leading icon color is set only for the focused state.
  return OutlinedTextFieldDefaults.colors(
      focusedTextColor = textColor,
      unfocusedTextColor = textColor,
      disabledTextColor = disabledTextColor,
      unfocusedContainerColor = containerColor,
      cursorColor = cursorColor,
      errorCursorColor = errorCursorColor,
      focusedBorderColor = focusedBorderColor,
      unfocusedBorderColor = unfocusedBorderColor,
      disabledBorderColor = disabledBorderColor,
      errorBorderColor = errorBorderColor,
      focusedLeadingIconColor = leadingIconColor,
      focusedTrailingIconColor = trailingIconColor,
      disabledTrailingIconColor = disabledTrailingIconColor,
      errorTrailingIconColor = errorTrailingIconColor,
      focusedLabelColor = focusedLabelColor,
      unfocusedLabelColor = unfocusedLabelColor,
      disabledLabelColor = disabledLabelColor,
      errorLabelColor = errorLabelColor,
      focusedPlaceholderColor = placeholderColor,
      disabledPlaceholderColor = disabledPlaceholderColor,
  )
}
