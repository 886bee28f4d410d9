/*
 * Converts a mission between the EvtalixMissionBody payload and the OfflineMissionEntity stored
 * offline, in both directions. Address and participants pass through the mapper functions for each
 * element. Going to the entity adds the caller's account and profile ids and a creation time.
 * Going back drops those three values, so they do not survive a round trip.
 */
package ai.evtalix.aircontrol2.feature.mission.model

import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionAddress
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.mappers.toEvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.util.ext.currentTimeSeconds

/**
 * valueOf throws IllegalArgumentException when status matches no EvtalixMissionStatusEntity constant
 * exactly, case included. createdAt is the conversion time, not a value carried by the body. A
 * null participant list is stored as an empty mutable list.
 */
fun EvtalixMissionBody.toOfflineMissionEntity(
        accountId: Int,
        profileId: Int
): OfflineMissionEntity {
    // The uuid is copied so the stored entity keeps the body's identity instead of getting a new
    // one.
    return OfflineMissionEntity(
        uuid = this@toOfflineMissionEntity.uuid,
        status = EvtalixMissionStatusEntity.valueOf(this@toOfflineMissionEntity.status),
        timezone = this@toOfflineMissionEntity.timezone,
        title = this@toOfflineMissionEntity.title,
        startsAt = this@toOfflineMissionEntity.starts_at,
        stopsAt = this@toOfflineMissionEntity.stops_at,
        createdAt = currentTimeSeconds(),
        notes = this@toOfflineMissionEntity.notes,
        address = this@toOfflineMissionEntity.address?.toEvtalixMissionAddressEntity(),
        missionParticipants = this@toOfflineMissionEntity.mission_participants
                ?.map { it.toEvtalixMissionParticipantEntity() }
                ?.toMutableList()
                ?: mutableListOf(),
        accountId = accountId,
        profileId = profileId
    )
}

fun OfflineMissionEntity.toEvtalixMissionBody(): EvtalixMissionBody {
    // The uuid must be passed explicitly, or the body's default would give a new random id. A null
    // status becomes the literal "Requested", which converts back only if it exactly names a
    // status constant. Null participants stay null here, while the reverse conversion turns them
    // into an empty list.
    return EvtalixMissionBody(
            uuid = this@toEvtalixMissionBody.uuid,
            title = this@toEvtalixMissionBody.title,
            starts_at = this@toEvtalixMissionBody.startsAt,
            stops_at = this@toEvtalixMissionBody.stopsAt,
            timezone = this@toEvtalixMissionBody.timezone,
            notes = this@toEvtalixMissionBody.notes,
            address = this@toEvtalixMissionBody.address?.toEvtalixMissionAddress(),
            mission_participants = this@toEvtalixMissionBody.missionParticipants?.map { it.toEvtalixMissionParticipant() },
            status = this@toEvtalixMissionBody.status?.name ?: "Requested" // TODO: OK having a default here? Or no?
    )
}
