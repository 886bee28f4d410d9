/*
 * Holds a paged mission stream, empty by default, and a mutable selection that starts null;
 * instances made with copy share the same selection flow.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

data class EvtalixMissionState(
    val missions: Flow<PagingData<EvtalixMission>> = flowOf(),
    val selectedMission : MutableStateFlow<EvtalixMission?> = MutableStateFlow(null),
)
