/*
 * Pairs a LaancAction with an optional list of request data, which is null unless given.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

import ai.evtalix.aircontrol2.services.api.laanc.model.EvtalixLaancRequestData

data class ModifiedLaancData(
    val action: LaancAction,
    val modifiedData: List<EvtalixLaancRequestData>? = null
)
