/*
 * Shows a labeled dropdown for choosing the action taken when a mission completes, listing
 * getDropdownList() options by their localized labels. Since the dropdown deals only in strings, a
 * picked label is matched back to its option against the same string resources before the caller
 * is notified.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun MissionCompletionActionTypeWidget(
    selectedItem: MissionCompletionOption,
    onItemSelected: (MissionCompletionOption) -> Unit
) {
    // Captured during composition, since the selection callback cannot call stringResource.
    val context = LocalContext.current

    FlightPlanLabeledDropdownView (
        label = stringResource(R.string.upon_completion),
        items = MissionCompletionOption.getDropdownList().map {
            stringResource(it.labelId)
        },
        selectedItem = stringResource(selectedItem.labelId),
        onItemSelected = {
            // Maps the selected label back to its option
            when (it) {
                // Text matching none of these four labels falls through the when without calling
                // onItemSelected.
                context.getString(MissionCompletionOption.HOVER.labelId) ->
                    onItemSelected(MissionCompletionOption.HOVER)

                context.getString(MissionCompletionOption.LAND.labelId) ->
                    onItemSelected(MissionCompletionOption.LAND)

                context.getString(MissionCompletionOption.RETURN_TO_START_HOVER.labelId) ->
                    onItemSelected(MissionCompletionOption.RETURN_TO_START_HOVER)

                context.getString(MissionCompletionOption.RTH.labelId) ->
                    onItemSelected(MissionCompletionOption.RTH)
            }
        }
    )
}

@Preview
@Composable
private fun ContentPreview() {
    // Preview with RTH selected and a no-op callback.
    MissionCompletionActionTypeWidget(MissionCompletionOption.RTH) { }
}
