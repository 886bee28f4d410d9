/*
 * Mirrors the remote ID type values from the API model so they can be kept locally, converting
 * each API value to the entry with the same name.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft

import ai.evtalix.aircontrol2.services.api.equipment.model.get_aircraft.RemoteIdTypeDto

enum class RemoteIdTypeEntity {
    ALL, DRONE, FRIA, MODULE, UNKNOWN;

    companion object {
        fun from(value: RemoteIdTypeDto?) = when (value) {
            // A missing API value stays null rather than turning into UNKNOWN.
            null -> null
            RemoteIdTypeDto.ALL -> ALL
            RemoteIdTypeDto.DRONE -> DRONE
            RemoteIdTypeDto.FRIA -> FRIA
            RemoteIdTypeDto.MODULE -> MODULE
            RemoteIdTypeDto.UNKNOWN -> UNKNOWN
        }
    }
}
