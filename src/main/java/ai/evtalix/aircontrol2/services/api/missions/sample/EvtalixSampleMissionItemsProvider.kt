/*
 * Provides four sample missions for Compose previews. Only the first is fully filled in: its
 * personnel come from the participants provider and its advisory items from the advisory provider,
 * each read through their values sequence and turned into a list. It also sets notes, a max
 * altitude, an airspace symbol, default geometry and a weather overview. The other three set only
 * name, status, start and end dates and an empty meta, leaving everything else at EvtalixMission's
 * defaults, so previews cover both a detailed and a sparse mission.
 */
package ai.evtalix.aircontrol2.services.api.missions.sample

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionMeta
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionOverview
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceGeometry
import ai.evtalix.aircontrol2.models.EvtalixColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class EvtalixSampleMissionItemsProvider : PreviewParameterProvider<EvtalixMission> {

    /**
     * Each instance of this provider creates the two nested providers. Personnel becomes a new
     * mutable list, so the mission does not share its list with the participant sample. In the
     * symbol, the first color is the Compose Color's toString text while the second is a hex
     * string. In all four missions endDate is later than startDate. The first and last missions
     * share a name but differ in status and times.
     */
    override val values: Sequence<EvtalixMission> = sequenceOf(
        EvtalixMission(
            name = "North Building Inspection",
            status = EvtalixMissionStatus.Approved,
            startDate = 1660914000,
            endDate = 1660962600,
            notes = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Purus in mollis nunc sed id semper. Ac turpis egestas sed tempus urna. Fames ac turpis egestas sed tempus urna et pharetra pharetra. Nullam vehicula ipsum a arcu cursus. \n\nAliquam purus sit amet luctus venenatis lectus magna fringilla. Aliquet eget sit amet tellus cras adipiscing enim. Faucibus in ornare quam viverra orci sagittis eu. Pellentesque massa placerat duis ultricies lacus. Egestas purus viverra accumsan in nisl nisi scelerisque eu. ",
            personnel = EvtalixSampleMissionParticipantsProvider().values.toMutableList(),
            maxAltitude = 5000f,
            airspace = EvtalixMissionAirspace(
                symbol = EvtalixColor(Color(0xFF14AAF5).toString(), "#36d18a"),
                geometry = EvtalixMissionAirspaceGeometry(),
                advisoryItems = EvtalixSampleAdvisoryItemsProvider().values.toList(),
                weather = EvtalixMissionOverview("Clear", "", null)
            ),
            meta = EvtalixMissionMeta(),
        ),
        EvtalixMission(
            name = "Security Patrol Mission",
            status = EvtalixMissionStatus.Approved,
            startDate = 1660919400,
            endDate = 1660962600,
            meta = EvtalixMissionMeta(),
        ),
        EvtalixMission(
            name = "Oil Rig Maintenance Aerial Photography",
            status = EvtalixMissionStatus.Approved,
            startDate = 1661000400,
            endDate = 1661184000,
            meta = EvtalixMissionMeta(),
        ),
        EvtalixMission(
            name = "North Building Inspection",
            status = EvtalixMissionStatus.Denied,
            startDate = 1661011200,
            endDate = 1661013000,
            meta = EvtalixMissionMeta(),
        ),
    )
}
