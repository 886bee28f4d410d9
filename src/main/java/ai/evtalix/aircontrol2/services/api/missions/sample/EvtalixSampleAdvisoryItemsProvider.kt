/*
 * Supplies two fixed airspace advisory items to Compose previews through PreviewParameterProvider,
 * so a preview using this provider renders once per item in values. One is a facility entry and
 * one an airport entry, each with a color, a distance in meters and typed detail rows. The sample
 * mission provider also reads this sequence and uses it as the advisory items of its first
 * mission.
 */
package ai.evtalix.aircontrol2.services.api.missions.sample

import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDetail
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDistance
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceAdvisoryItem
import ai.evtalix.aircontrol2.models.EvtalixColor
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class EvtalixSampleAdvisoryItemsProvider : PreviewParameterProvider<EvtalixMissionAirspaceAdvisoryItem> {

    /**
     * Every detail row holds its value as a string whatever its declared type, so the bool row is
     * written as "1". The airport item's description is empty, which gives previews a case with no
     * description text.
     */
    override val values: Sequence<EvtalixMissionAirspaceAdvisoryItem> = sequenceOf(
        EvtalixMissionAirspaceAdvisoryItem(
            type = "facility",
            name = "UAS Facility Map",
            color = EvtalixColor(null, "#14aaf5"),
            description = "Permissible altitude for authorization: 400 ft.",
            distance = EvtalixMissionAdvisoryItemDistance(
                value = 2896.24,
                units = "meters",
            ),
            details = listOf(
                EvtalixMissionAdvisoryItemDetail("integer", "max_auto_approval_height", "400"),
                EvtalixMissionAdvisoryItemDetail("bool", "further_coordination", "1"),
                EvtalixMissionAdvisoryItemDetail("string", "LAANC", "Auto approval available up to 400 ft."),
                EvtalixMissionAdvisoryItemDetail("string", "Airport", "KTHV"),
            )
        ),
        EvtalixMissionAirspaceAdvisoryItem(
            type = "airport",
            name = "Level Acres Farm",
            color = EvtalixColor(null, "#efda1c"),
            description = "",
            distance = EvtalixMissionAdvisoryItemDistance(
                value = 3596.24,
                units = "meters",
            ),
            details = listOf(
                EvtalixMissionAdvisoryItemDetail("string", "Type", "Small Airport"),
                EvtalixMissionAdvisoryItemDetail("string", "Status", "Operational"),
                EvtalixMissionAdvisoryItemDetail("link", "Link", "http://skyfleet.example"),
                EvtalixMissionAdvisoryItemDetail("timestamp", "Start Time", "1654887465"),
            )
        ),
    )
}
