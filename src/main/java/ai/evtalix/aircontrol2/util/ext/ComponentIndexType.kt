package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.common.ComponentIndexType

/**
 * Payload (gimbal) cameras first, in the reported order, then the FPV camera, then unknown ones.
 */
fun List<ComponentIndexType>.sortByPriority(): List<ComponentIndexType> {
    return sortedBy {
        when (it) {
            ComponentIndexType.FPV -> 1
            ComponentIndexType.UNKNOWN -> 2
            else -> 0
        }
    }
}
