/*
 * Offers two sample mission participants, with ids 0 and 1, to Compose previews and to the sample
 * mission's personnel list.
 */
package ai.evtalix.aircontrol2.services.api.missions.sample

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class EvtalixSampleMissionParticipantsProvider : PreviewParameterProvider<EvtalixMissionParticipant> {

    /**
     * Built as an ArrayList and exposed through asSequence, so items come in list order: pilot
     * first, then observer.
     */
    override val values: Sequence<EvtalixMissionParticipant> = arrayListOf(
        EvtalixMissionParticipant(
            id = 0,
            firstName = "Alex",
            lastName = "Morgan",
            roleInMission = "Pilot in Command"
        ),
        EvtalixMissionParticipant(
            id = 1,
            firstName = "Sam",
            lastName = "Rivera",
            roleInMission = "Visual Observer"
        ),
    ).asSequence()
}
