/*
 * Pairs battery equipment data with a type tag defaulting to LogType.BATTERY's value.
 */
package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

data class BatteryFrameLog(
    val type: String = LogType.BATTERY.type,
    val data: BatteryFrameData
)
