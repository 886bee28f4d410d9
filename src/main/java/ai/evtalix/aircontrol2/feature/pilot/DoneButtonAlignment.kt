/*
 * Aligns the done button by the count of components, and null entries count too.
 */
package ai.evtalix.aircontrol2.feature.pilot

import dji.sdk.keyvalue.value.common.ComponentIndexType

internal fun PilotFragment.updateDoneButtonAlignment(components: List<ComponentIndexType?>) {
    setDoneButtonAlignment(components.size)
}
