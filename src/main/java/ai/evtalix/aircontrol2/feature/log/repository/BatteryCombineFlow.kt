/*
 * Wraps an array of battery flows as one Flow<Unit>: combineTransform waits until every flow has
 * emitted once, then on each new value hands the latest values array to a fresh
 * CombineBatteryCollector, which logs them and emits Unit.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

/**
 * Receives battery information
 */

class BatteryCombineFlow(private val flows: Array<Flow<*>>, private val repository: LogRepositoryImp) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        combineTransform(*flows) { os ->
            return@combineTransform CombineBatteryCollector(
                repository = repository
            ).invoke(this, os)
        }.collect(collector)
    }
}
