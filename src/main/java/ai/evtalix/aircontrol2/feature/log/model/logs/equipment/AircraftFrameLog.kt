/*
 * Pairs aircraft equipment data with a type tag defaulting to LogType.AIRCRAFT's "uas".
 */
package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

data class AircraftFrameLog(
    val type: String = LogType.AIRCRAFT.type,
    val data: AircraftFrameData
    )
