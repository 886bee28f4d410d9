/*
 * Wraps an aircraft frame log as a field item that carries display text, an optional secondary
 * label, and AIRCRAFT as its default type.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

import ai.evtalix.aircontrol2.feature.log.model.logs.equipment.AircraftFrameLog

data class AircraftItem(
    val id: Int,
    override val displayName: String,
    override val secondaryDisplayName: String?,
    override val type: FieldItemType = FieldItemType.AIRCRAFT,
    val aircraftLog: AircraftFrameLog
): FieldItem
