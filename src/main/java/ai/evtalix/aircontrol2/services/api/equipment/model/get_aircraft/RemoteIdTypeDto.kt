/*
 * Mirrors the stored remote ID types for the API layer, converting a database entity value to the
 * constant of the same name.
 */
package ai.evtalix.aircontrol2.services.api.equipment.model.get_aircraft

import ai.evtalix.aircontrol2.feature.manual_flight.room.model.aircraft.RemoteIdTypeEntity

enum class RemoteIdTypeDto {
    ALL,
    DRONE,
    FRIA,
    MODULE,
    UNKNOWN,
    ;

    companion object {

        /**
         * The when covers every RemoteIdTypeEntity constant, so adding one there breaks
         * compilation here until it is mapped. A null input returns null.
         */
        fun from(value: RemoteIdTypeEntity?): RemoteIdTypeDto? {
            return when (value) {
                null -> null
                RemoteIdTypeEntity.ALL -> ALL
                RemoteIdTypeEntity.DRONE -> DRONE
                RemoteIdTypeEntity.FRIA -> FRIA
                RemoteIdTypeEntity.MODULE -> MODULE
                RemoteIdTypeEntity.UNKNOWN -> UNKNOWN
            }

        }

    }

}
