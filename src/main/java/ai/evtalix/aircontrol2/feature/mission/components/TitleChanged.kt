/*
 * Wraps each edited title string in a new TextState and passes it to the title update callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.states.TextState

internal class TitleChanged(
    private val updateMissionTitle: (TextState) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) = updateMissionTitle(TextState(it))
}
