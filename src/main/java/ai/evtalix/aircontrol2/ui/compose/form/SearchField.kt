/*
 * Renders a full-width Material 3 search text field whose text is owned by the caller. It shows
 * the passed value and reports each edit through onValueChange, keeping no text state of its own.
 * Colors come from app color resources, and the underline indicator is transparent in both focus
 * states. Pressing the keyboard's Done action clears focus. A preview wires the field to local
 * remembered state inside the app theme.
 */
package ai.evtalix.aircontrol2.ui.compose.form

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SearchField(
  modifier: Modifier = Modifier,
  value: String,
  onValueChange: (String) -> Unit,
  label: String,
  singleLine: Boolean = true,
) {
  // Remembered so the same requester instance survives recomposition and stays attached to the
  // field.
  val focusRequester = remember { FocusRequester() }
  val focusManager = LocalFocusManager.current

  val blackColor = colorResource(id = R.color.black)
  val kHBlack60Color = colorResource(id = R.color.kh_black_60)
  val darkBluishGray15Color = colorResource(id = R.color.dark_bluish_gray_15)
  // Both container colors use the same gray, so the background does not change on focus. Among the
  // colors set here, only the label color is tied to the focused state.
  val textColor = TextFieldDefaults.colors(
    focusedContainerColor = darkBluishGray15Color,
    unfocusedContainerColor = darkBluishGray15Color,
    cursorColor = blackColor,
    focusedIndicatorColor = Color.Transparent,
    unfocusedIndicatorColor = Color.Transparent,
    focusedLabelColor = kHBlack60Color
  )

  // The caller's modifier is applied first, then fillMaxWidth and the focus requester are chained
  // after it.
  TextField(
    modifier = modifier
      .fillMaxWidth()
      .focusRequester(focusRequester),
    value = value,
    onValueChange = onValueChange,
    label = {
      Text(
        text = label,
        color = kHBlack60Color
      )
    },
    singleLine = singleLine,
    textStyle = TextStyle(
      color = blackColor,
      fontSize = 16.sp
    ),
    keyboardActions = KeyboardActions(
      onDone = {
        focusManager.clearFocus()
      }
    ),
    colors = textColor,
  )
}

@Preview
@Composable
fun SearchFieldPreview() {
  // The preview holds the text itself and writes each new value back. Without this, typed
  // characters would be dropped, because SearchField stores none.
  var value by remember { mutableStateOf("") }
  EvtalixTheme {
    Box(modifier = Modifier.padding(16.dp)) {
      SearchField(
        value = value,
        onValueChange = { newValue ->
          value = newValue
        },
        label = "Search for aircraft"
      )
    }
  }
}
