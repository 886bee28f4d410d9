/*
 * Renders a narrow vertical column of numbered segment buttons for an area flight plan and reports
 * taps back to the caller, which owns the selection. FlightPlanSegmentWidget chooses how many
 * buttons to show from hasSmartOblique: two when it is true, five otherwise, with a divider
 * between each pair. SegmentButton highlights itself by comparing its own number with
 * selectedSegmentNumber, and passes its number to onSegmentSelected when tapped. No selection
 * state is kept here, so the caller must update selectedSegmentNumber for the highlight to move.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.theme.defaultRoundedCorner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun FlightPlanSegmentWidget(
    modifier: Modifier,
    areaFlightPlan: AreaFlightPlan,
    selectedSegmentNumber: Int,
    onSegmentSelected: (Int) -> Unit,
) {

    // The column is 40dp wide to match each 40dp square button. Its white rounded background sits
    // behind the buttons' own shapes.
    Column(
        modifier = modifier
            .width(40.dp)
            .background(Color.White, defaultRoundedCorner),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Only the first button rounds its top corners, so that its highlight follows the column's
        // rounded top.
        SegmentButton(
            shape = RoundedCornerShape(
                topStart = 5.dp,
                topEnd = 5.dp,
            ),
            segmentNumber = 1,
            selectedSegmentNumber = selectedSegmentNumber,
            onSegmentSelected = onSegmentSelected,
        )

        FlightPlanMenuDivider()

        // When hasSmartOblique is true, button 2 is the last one and takes the rounded bottom.
        // Otherwise it stays square because more buttons follow below it.
        SegmentButton(
            shape = if (areaFlightPlan.hasSmartOblique) {
                RoundedCornerShape(
                    bottomEnd = 5.dp,
                    bottomStart = 5.dp,
                )
            } else {
                RectangleShape
            },
            segmentNumber = 2,
            selectedSegmentNumber = selectedSegmentNumber,
            onSegmentSelected = onSegmentSelected,
        )

        // Segments 3 to 5 are added only without smart oblique. With smart oblique, a
        // selectedSegmentNumber above 2 highlights no button.
        if (!areaFlightPlan.hasSmartOblique) {
            FlightPlanMenuDivider()

            SegmentButton(
                shape = RectangleShape,
                segmentNumber = 3,
                selectedSegmentNumber = selectedSegmentNumber,
                onSegmentSelected = onSegmentSelected
            )

            FlightPlanMenuDivider()

            SegmentButton(
                shape = RectangleShape,
                segmentNumber = 4,
                selectedSegmentNumber = selectedSegmentNumber,
                onSegmentSelected = onSegmentSelected
            )

            FlightPlanMenuDivider()

            // Segment 5 closes the column, so it gets the rounded bottom corners.
            SegmentButton(
                shape = RoundedCornerShape(
                    bottomEnd = 5.dp,
                    bottomStart = 5.dp,
                ),
                segmentNumber = 5,
                selectedSegmentNumber = selectedSegmentNumber,
                onSegmentSelected = onSegmentSelected
            )
        }
    }
}

@Composable
private fun SegmentButton(
    shape: Shape,
    segmentNumber: Int,
    selectedSegmentNumber: Int,
    onSegmentSelected: (Int) -> Unit,
) {

    // For example, with selectedSegmentNumber 3, only button 3 gets the blue fill and white text.
    // Every other button keeps a transparent fill and black text.
    val background =
        if (selectedSegmentNumber == segmentNumber) {
            colorResource(id = R.color.blue)
        } else {
            Color.Transparent
        }

    val color =
        if (selectedSegmentNumber == segmentNumber) {
            Color.White
        } else {
            Color.Black
        }

    // A tap reports this button's number even when it is already selected, and the caller decides
    // how to handle the repeat.
    Box(
        modifier = Modifier
            .clickable { onSegmentSelected(segmentNumber) }
            .background(background, shape = shape)
            .size(40.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "$segmentNumber",
            color = color,
        )
    }
}

@Composable
@Preview
private fun ContentPreview() {
    // Preview with segment 1 highlighted, using a sample plan.
    FlightPlanSegmentWidget(
        modifier = Modifier,
        areaFlightPlan = AreaFlightPlan.obliquePreview,
        selectedSegmentNumber = 1,
        onSegmentSelected = {},
    )
}
