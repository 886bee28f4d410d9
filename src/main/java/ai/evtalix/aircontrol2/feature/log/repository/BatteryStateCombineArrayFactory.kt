/*
 * Creates the empty slot array for the combine: one null entry per source flow, sized to match
 * flows.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import kotlinx.coroutines.flow.Flow

class BatteryStateCombineArrayFactory(val flows: Array<Flow<*>>) :
    Function0<Array<Any?>> {
    override fun invoke(): Array<Any?> {
        return arrayOfNulls(flows.size)
    }
}
