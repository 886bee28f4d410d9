/*
 * Pairs a DJI SDK ComponentIndexType with a name string.
 */
package ai.evtalix.aircontrol2.feature.pilot.model

import dji.sdk.keyvalue.value.common.ComponentIndexType

data class StreamComponent(
    val index : ComponentIndexType,
    val name : String
)
