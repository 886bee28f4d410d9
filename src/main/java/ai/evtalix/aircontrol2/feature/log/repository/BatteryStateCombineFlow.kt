/*
 * Feeds the battery flows into the coroutines library's internal combine, so each update runs
 * BatteryStateCombineCollector over a slot array from BatteryStateCombineArrayFactory. The
 * file-level suppression is what allows calling that internal function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.evtalix.aircontrol2.feature.log.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class BatteryStateCombineFlow(
    val flows: Array<Flow<*>>,
    val repository: LogRepositoryImp
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        collector.combineInternal(
            flows,
            BatteryStateCombineArrayFactory(flows),
            BatteryStateCombineCollector(repository)
        )
    }
}
