package ai.evtalix.aircontrol2.feature.log.repository

import kotlinx.coroutines.flow.Flow

/**
 * Creates the value array used when combining the given flows
 */

class CombineArrayFactory(private val flows: Array<Flow<*>>) : () -> Array<Any?> {
    /**
     * One null slot per flow, so index i holds the latest value of flows[i].
     */
    override fun invoke(): Array<Any?> {
        return  arrayOfNulls(flows.size)
    }
}
