/*
 * Builds a bordered Compose row with a numeric text field in the middle and tappable step labels
 * on each side; the labels report signed deltas through onStep. Both public variants pass their
 * labels as left and right slot content to BaseNumericChangeStepRow, which lays out left content,
 * divider, text field, divider and right content. The row never applies a step itself: the caller
 * owns the value and must turn each delta into a new currentValue. Typed edits go straight to
 * onChange, and the keyboard's done action goes to onDone.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Offers four steps: minus largestIncrement, minus a tenth of it, plus a tenth, and plus the
 * whole. All deltas are computed in Double, so largestIncrement = 1 yields -1.0, -0.1, 0.1 and
 * 1.0. This variant has no enabled flag, so the base row always uses its default of true.
 */
@Composable
fun NumericChangeFourStepRow(
    currentValue: String,
    largestIncrement: Int,
    onChange: (String) -> Unit,
    onDone: () -> Unit,
    onStep: (Double) -> Unit
) {

    // Both come from composition locals of the current screen, so each step tap can end editing
    // there; the keyboard controller may be null, which is why it is only called through ?.
    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current

    // The caller's onDone runs first and focus is cleared afterwards, so the field leaves edit
    // mode after every done action.
    BaseNumericChangeStepRow(
        currentValue = currentValue,
        onChange = onChange,
        onDone = {
            onDone()
            focusManager.clearFocus()
        },
        leftContent = {
            Text(
                modifier = Modifier
                    .width(45.dp)
                    .clickable {
                        onStep(largestIncrement.toDouble() * -1.0)
                        // Each tap first reports the delta, then closes the soft keyboard and
                        // drops focus, so any edit in progress is ended while the caller applies
                        // the step.
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(R.string.decrement_d_label, largestIncrement),
                textAlign = TextAlign.Center,
                color = Color.Gray
            )
            VerticalDivider(color = colorResource(id = R.color.white))
            Text(
                modifier = Modifier
                    .width(45.dp)
                    .clickable {
                        // Evaluated left to right in Double (-1.0 * 5 = -5.0, then / 10.0 = -0.5),
                        // so an odd tenth keeps its fraction.
                        onStep(-1.0 * largestIncrement / 10.0)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.decrement_f_label,
                    largestIncrement.toDouble() / 10.0
                ),
                color = Color.Gray,
                textAlign = TextAlign.Center
            )
        },
        rightContent = {
            Text(
                modifier = Modifier
                    .width(45.dp)
                    .clickable {
                        // Same tenth as the decrement on the left, with a positive sign:
                        // largestIncrement = 1 gives 0.1.
                        onStep(largestIncrement.toDouble() / 10.0)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.increment_f_label,
                    largestIncrement.toDouble() / 10.0
                ),
                textAlign = TextAlign.Center,
                color = Color.Gray
            )
            VerticalDivider(color = colorResource(id = R.color.white))
            Text(
                modifier = Modifier
                    .width(45.dp)
                    .clickable {
                        onStep(largestIncrement.toDouble())
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(R.string.increment_d_label, largestIncrement),
                textAlign = TextAlign.Center,
                color = Color.Gray
            )
        }
    )

}

/**
 * Offers six steps: the full increment, a tenth of it and a hundredth of it, in both directions.
 * With largestIncrement = 100 the deltas are -100, -10, -1, 1, 10 and 100. When enabled is false,
 * every label stops taking taps and is drawn dark gray, and the flag is also passed on to the text
 * field and the border.
 */
@Composable
fun NumericChangeSixStepRow(
    currentValue: String,
    enabled: Boolean = true,
    largestIncrement: Int,
    onChange: (String) -> Unit,
    onDone: () -> Unit,
    onStep: (Double) -> Unit
) {

    val focusManager = LocalFocusManager.current
    val keyboard = LocalSoftwareKeyboardController.current
    // color is used for the dividers between labels and increaseTextColor for the label text; both
    // switch to DarkGray when the row is disabled.
    val color= if (enabled) colorResource(id = R.color.white) else Color.DarkGray
    val increaseTextColor = if (enabled) Color.Gray else Color.DarkGray

    BaseNumericChangeStepRow(
        currentValue = currentValue,
        enabled = enabled,
        onChange = onChange,
        onDone = onDone,
        leftContent = {
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        // Full step down: 100 gives -100.0.
                        onStep(largestIncrement.toDouble() * -1)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(R.string.decrement_d_label, largestIncrement),
                textAlign = TextAlign.Center,
                color = increaseTextColor,
                fontSize = 10.sp
            )
            VerticalDivider(color = color)
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        onStep(largestIncrement.toDouble() / 10 * -1)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.decrement_d_label,
                    largestIncrement / 10
                ),
                color = increaseTextColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
            VerticalDivider(color = color)
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        // A hundredth of the increment, negated: 100 gives -1.0.
                        onStep(largestIncrement.toDouble() / 100 * -1)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.decrement_d_label,
                    largestIncrement / 100
                ),
                textAlign = TextAlign.Center,
                color = increaseTextColor,
                fontSize = 10.sp
            )
        },
        rightContent = {
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        // The hundredth step up, computed in Double: 100 gives 1.0.
                        onStep(largestIncrement.toDouble() / 100)
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.increment_d_label,
                    largestIncrement / 100
                ),
                textAlign = TextAlign.Center,
                color = increaseTextColor,
                fontSize = 10.sp
            )
            VerticalDivider(color = color)
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        onStep((largestIncrement / 10).toDouble())
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(
                    R.string.increment_d_label,
                    largestIncrement / 10
                ),
                textAlign = TextAlign.Center,
                color = increaseTextColor,
                fontSize = 10.sp
            )
            VerticalDivider(color = color)
            Text(
                modifier = Modifier
                    .width(35.dp)
                    .clickable(enabled = enabled) {
                        // Full step up; this label sits at the outer right edge, mirroring the
                        // full step down at the outer left.
                        onStep(largestIncrement.toDouble())
                        keyboard?.hide()
                        focusManager.clearFocus()
                    },
                text = stringResource(R.string.increment_d_label, largestIncrement),
                textAlign = TextAlign.Center,
                color = increaseTextColor,
                fontSize = 10.sp
            )
        }
    )

}

/**
 * Shared layout for both variants. It holds no state of its own: the text comes in as
 * currentValue, and every change is passed back through the callbacks.
 */
@Composable
private fun BaseNumericChangeStepRow(
    currentValue: String,
    enabled: Boolean = true,
    onChange: (String) -> Unit,
    onDone: () -> Unit,
    leftContent: @Composable RowScope.() -> Unit,
    rightContent: @Composable RowScope.() -> Unit
) {

    // Controls both the outer border and the two dividers around the text field, so the frame
    // turns dark gray as a whole when disabled.
    val color = if (enabled) colorResource(id = R.color.white) else Color.DarkGray
    // The row has a fixed height of 40dp and fills the available width; the background and the 1dp
    // border both use defaultRoundedCorner, so their outlines match.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.Transparent, defaultRoundedCorner)
            .border(1.dp, color, defaultRoundedCorner),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The slot lambdas run in this RowScope, so their labels and inner dividers become direct
        // children of this row.
        leftContent()
        VerticalDivider(color = color)
        // weight(1f) gives the text field whatever width is left after the fixed-width labels, for
        // example 4 × 45dp in the four-step variant or 6 × 35dp in the six-step variant.
        NumericFlightPlanTextField(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            enabled = enabled,
            value = currentValue,
            onDone = onDone,
            onValueChange = onChange
        )
        VerticalDivider(color = color)
        rightContent()
    }

}

/**
 * Stacks one instance of each variant with 4dp spacing; every callback is a no-op, so taps and
 * typing never change the shown values.
 */
@Composable
private fun ContentPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // With largestIncrement = 1, the field "5.00" is flanked by steps of ±1.0 and ±0.1.
        NumericChangeFourStepRow(
            currentValue = "5.00",
            largestIncrement = 1,
            onChange = {},
            onDone = {},
            onStep = {})
        // With largestIncrement = 100, the field "610.7" is flanked by steps of ±100, ±10 and ±1.
        NumericChangeSixStepRow(
            currentValue = "610.7",
            largestIncrement = 100,
            onChange = {},
            onDone = {},
            onStep = {},
        )
    }
}
