/*
 * Converts the in-memory mission model and every object nested inside it into the matching Room
 * entity types, one extension function per type. The entry points are toEvtalixMissionEntity and
 * toOfflineMissionEntity, which call the smaller mappers for each nested object or list. Optional
 * nested objects are converted with safe calls, so a null child stays null, while list fields are
 * rebuilt element by element into new lists. Each function is pure and holds no state, so the
 * functions can be called in any order and on any thread.
 */
package ai.evtalix.aircontrol2.feature.mission.mappers

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionAddress
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionAircraft
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionArea
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBattery
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionMeta
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionProperties
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.model.MissionSyncStatus
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDetail
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionAdvisoryItemDistance
import ai.evtalix.aircontrol2.feature.mission.model.advisory.EvtalixMissionOverview
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceAdvisoryItem
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceGeometry
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceWeather
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionPropertiesEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionAdvisoryItemDetailEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionAdvisoryItemDistanceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.advisory.EvtalixMissionOverviewEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceGeometryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import java.util.UUID

/**
 * The when has no else branch, so as an expression it compiles only while every case of
 * EvtalixMissionStatus is listed. Adding a status to the model therefore fails the build until its
 * entity value is added here too.
 */
internal fun EvtalixMissionStatus.toEvtalixMissionStatusEntity() =
    when (this) {
        EvtalixMissionStatus.Canceled -> EvtalixMissionStatusEntity.CANCELED
        EvtalixMissionStatus.Denied -> EvtalixMissionStatusEntity.DENIED
        EvtalixMissionStatus.Requested -> EvtalixMissionStatusEntity.REQUESTED
        EvtalixMissionStatus.Pending -> EvtalixMissionStatusEntity.PENDING
        EvtalixMissionStatus.Approved -> EvtalixMissionStatusEntity.APPROVED
        EvtalixMissionStatus.Completed -> EvtalixMissionStatusEntity.COMPLETED
        EvtalixMissionStatus.Planning -> EvtalixMissionStatusEntity.PLANNING
    }

/**
 * Only properties is converted; id, type and geometry pass straight through. A null properties
 * stays null, so an address without properties is stored without them rather than with an empty
 * properties entity.
 */
internal fun EvtalixMissionAddress.toEvtalixMissionAddressEntity() =
    EvtalixMissionAddressEntity(
        id = this.id,
        type = this.type,
        geometry = this.geometry,
        properties = this.properties?.toEvtalixMissionPropertiesEntity(),
    )

/**
 * Copies the participant field by field with no checks, so empty or null names reach the entity
 * unchanged.
 */
internal fun EvtalixMissionParticipant.toEvtalixMissionParticipantEntity() =
    EvtalixMissionParticipantEntity(
        user_id = this.user_id,
        firstname = this.firstname,
        lastname = this.lastname,
        role = this.role,
    )

/**
 * Wraps the single address value. Both the address mapper and the area mapper use it, so a change
 * here affects both entities.
 */
internal fun EvtalixMissionProperties.toEvtalixMissionPropertiesEntity() =
    EvtalixMissionPropertiesEntity(
        address = this.address,
    )

/**
 * Unlike the address mapper, this calls the properties mapper without a safe call, so an area
 * always yields a properties entity.
 */
internal fun EvtalixMissionArea.toEvtalixMissionAreaEntity() =
    EvtalixMissionAreaEntity(
        id = this.id,
        rel = this.rel,
        type = this.type,
        geometry = this.geometry,
        properties = this.properties.toEvtalixMissionPropertiesEntity(),
    )

/**
 * Copies every aircraft field by value, timestamps and flags included, with no defaults and no
 * conversion of units or formats.
 */
internal fun EvtalixMissionAircraft.toEvtalixMissionAircraftEntity() =
    EvtalixMissionAircraftEntity(
        id = this.id,
        identifier = this.identifier,
        manufacturer = this.manufacturer,
        model = this.model,
        userId = this.userId,
        serialNumber = this.serialNumber,
        firmware = this.firmware,
        faaDroneId = this.faaDroneId,
        registrationExpiration = this.registrationExpiration,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        airworthy = this.airworthy,
        selectedTimestamp = this.selectedTimestamp,
        parentId = this.parentId,
    )

/**
 * Copies weather readings as they are, with no unit conversion or rounding, so the entity holds
 * the same units as the model.
 */
internal fun EvtalixMissionAirspaceWeather.toEvtalixMissionAirspaceWeatherEntity() =
    EvtalixMissionAirspaceWeatherEntity(
        icon = this.icon,
        sunrise = this.sunrise,
        sunset = this.sunset,
        summary = this.summary,
        temperature = this.temperature,
        temperatureFeelsLike = this.temperatureFeelsLike,
        dewPoint = this.dewPoint,
        humidity = this.humidity,
        precipitation = this.precipitation,
        precipitationType = this.precipitationType,
        windSpeed = this.windSpeed,
        windDirection = this.windDirection,
        windGust = this.windGust,
        visibility = this.visibility,
        kpIndex = this.kpIndex,
        densityAltitudeMeters = this.densityAltitudeMeters,
    )

/**
 * Copies the short and full overview text and the icon unchanged.
 */
internal fun EvtalixMissionOverview.toEvtalixMissionOverviewEntity() =
    EvtalixMissionOverviewEntity(
        short = this.short,
        full = this.full,
        icon = this.icon,
    )

/**
 * The format and data values are copied as they are; the geometry data is not parsed or checked
 * here.
 */
internal fun EvtalixMissionAirspaceGeometry.toEvtalixMissionAirspaceGeometryEntity() =
    EvtalixMissionAirspaceGeometryEntity(
        format = this.format,
        data = this.data,
    )

/**
 * Keeps value and unit together, so a distance read back from the entity still carries the unit it
 * was stored with.
 */
internal fun EvtalixMissionAdvisoryItemDistance.toEvtalixMissionAdvisoryItemDistanceEntity() =
    EvtalixMissionAdvisoryItemDistanceEntity(
        value = this.value,
        unit = this.unit,
    )

/**
 * Copies one type, key and value triple of an advisory's details.
 */
internal fun EvtalixMissionAdvisoryItemDetail.toEvtalixMissionAdvisoryItemDetailEntity() =
    EvtalixMissionAdvisoryItemDetailEntity(
        type = this.type,
        key = this.key,
        value = this.value,
    )

/**
 * Distance is optional and stays null when absent. Details is mapped without a safe call, so an
 * advisory with no details gives an empty list, and the new list keeps the input order.
 */
internal fun EvtalixMissionAirspaceAdvisoryItem.toEvtalixMissionAirspaceAdvisoryItemEntity() =
    EvtalixMissionAirspaceAdvisoryItemEntity(
        type = this.type,
        name = this.name,
        color = this.color,
        description = this.description,
        distance = this.distance?.toEvtalixMissionAdvisoryItemDistanceEntity(),
        details = this.details.map { it.toEvtalixMissionAdvisoryItemDetailEntity() },
    )

/**
 * Geometry and overview are optional, while advisories are always mapped into a new list. Colour,
 * classes, airports and the timestamp pass through unconverted.
 */
internal fun EvtalixMissionAirspace.toEvtalixMissionAirspaceEntity() =
    EvtalixMissionAirspaceEntity(
        color = this.color,
        classes = this.classes,
        airports = this.airports,
        geometry = this.geometry?.toEvtalixMissionAirspaceGeometryEntity(),
        advisories = this.advisories.map { it.toEvtalixMissionAirspaceAdvisoryItemEntity() },
        overview = this.overview?.toEvtalixMissionOverviewEntity(),
        airspaceTimestamp = this.airspaceTimestamp,
    )

/**
 * Copies every battery field by value. Capacity, maxCapacity and cycles are not checked against
 * each other, so an out-of-range reading is stored as given.
 */
internal fun EvtalixMissionBattery.toEvtalixMissionBatteryEntity() =
    EvtalixMissionBatteryEntity(
        id = this.id,
        identifier = this.identifier,
        manufacturer = this.manufacturer,
        model = this.model,
        capacity = this.capacity,
        maxCapacity = this.maxCapacity,
        cycles = this.cycles,
        accountId = this.accountId,
        userId = this.userId,
        serialNumber = this.serialNumber,
        firmware = this.firmware,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        lastFlown = this.lastFlown,
        retired = this.retired,
        parentId = this.parentId,
        selectedTimestamp = this.selectedTimestamp,
    )

/**
 * Copies the meta values as they are. The mission mappers use this only when meta is present;
 * otherwise they fall back to a default-constructed meta entity.
 */
internal fun EvtalixMissionMeta.toEvtalixMissionMetaEntity() =
    EvtalixMissionMetaEntity(
        timestamp = this.timestamp,
        saved = this.saved,
        progress = this.progress,
        error = this.error,
        errorCode = this.errorCode,
        errorMessage = this.errorMessage,
    )

/**
 * Fills every required entity field even when the model leaves it null. For example, a draft
 * mission with id, uuid, accountId, profileId, distance, lists and meta all null becomes an entity
 * with id -1, accountId -1, profileId -1, a new random uuid string, three empty mutable lists,
 * distanceInMeters 0f and a default meta entity. Because the uuid is generated on each call,
 * mapping the same uuid-less mission twice gives two different uuids. The lists are new copies, so
 * changes to the entity lists do not reach the model.
 */
internal fun EvtalixMission.toEvtalixMissionEntity() =
    EvtalixMissionEntity(
        id = this.id ?: -1,
        uuid = this.uuid ?: UUID.randomUUID().toString(),
        accountId = this.accountId ?: -1,
        profileId = this.profileId ?: -1,
        title = this.title,
        status = this.status?.toEvtalixMissionStatusEntity(),
        startsAt = this.startsAt,
        stopsAt = this.stopsAt,
        createdBy = this.createdBy,
        notes = this.notes,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        deletedAt = this.deletedAt,
        address = this.address?.toEvtalixMissionAddressEntity(),
        missionArea = this.missionArea?.toEvtalixMissionAreaEntity(),
        preAssignedBatteries = this.preAssignedBatteries?.map { it.toEvtalixMissionBatteryEntity() }?.toMutableList() ?: mutableListOf(),
        missionParticipants = this.missionParticipants?.map { it.toEvtalixMissionParticipantEntity() }?.toMutableList() ?: mutableListOf(),
        preAssignedAircraft = this.preAssignedAircraft?.map { it.toEvtalixMissionAircraftEntity() }?.toMutableList() ?: mutableListOf(),
        distanceInMeters = this.distanceInMeters ?: 0f,
        airspace = this.airspace?.toEvtalixMissionAirspaceEntity(),
        weather = this.weather?.toEvtalixMissionAirspaceWeatherEntity(),
        defaultWorkflow = this.defaultWorkflow,
        planningWorkflowExecution = this.planningWorkflowExecution,
        meta = this.meta?.toEvtalixMissionMetaEntity() ?: EvtalixMissionMetaEntity(),
    )

/**
 * The when has no else branch, so it stops compiling if MissionSyncStatus gains a value without a
 * matching entity value. The offline mapper uses NONE when the status is null.
 */
internal fun MissionSyncStatus.toMissionSyncStatusEntity() =
    when (this) {
        MissionSyncStatus.NONE -> MissionSyncStatusEntity.NONE
        MissionSyncStatus.SYNCED -> MissionSyncStatusEntity.SYNCED
    }

/**
 * Builds the offline copy of a mission. It carries the same fields and the same null defaults as
 * toEvtalixMissionEntity (-1 ids, random uuid, empty lists, 0f distance, default meta), plus the
 * download fields. A change to one mapper's defaults has to be made in the other as well, or the
 * two tables will disagree for the same mission.
 */
internal fun EvtalixMission.toOfflineMissionEntity() =
    OfflineMissionEntity(
        title = this.title,
        status = this.status?.toEvtalixMissionStatusEntity(),
        startsAt = this.startsAt,
        stopsAt = this.stopsAt,
        createdBy = this.createdBy,
        notes = this.notes,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        deletedAt = this.deletedAt,
        address = this.address?.toEvtalixMissionAddressEntity(),
        missionArea = this.missionArea?.toEvtalixMissionAreaEntity(),
        preAssignedBatteries = preAssignedBatteries?.map { it.toEvtalixMissionBatteryEntity() }?.toMutableList() ?: mutableListOf(),
        missionParticipants = this.missionParticipants?.map { it.toEvtalixMissionParticipantEntity() }?.toMutableList() ?: mutableListOf(),
        preAssignedAircraft = this.preAssignedAircraft?.map { it.toEvtalixMissionAircraftEntity() }?.toMutableList() ?: mutableListOf(),
        distanceInMeters = this.distanceInMeters ?: 0f,
        airspace = this.airspace?.toEvtalixMissionAirspaceEntity(),
        weather = this.weather?.toEvtalixMissionAirspaceWeatherEntity(),
        meta = this.meta?.toEvtalixMissionMetaEntity() ?: EvtalixMissionMetaEntity(),
        id = this.id ?: -1,
        uuid = this.uuid ?: UUID.randomUUID().toString(),
        accountId = this.accountId ?: -1,
        profileId = this.profileId ?: -1,
        downloadedAt = this.downloadedAt,
        downloadStatus = this.downloadStatus?.toMissionSyncStatusEntity() ?: MissionSyncStatusEntity.NONE,
        defaultWorkflow = this.defaultWorkflow,
        planningWorkflowExecution = this.planningWorkflowExecution,
        timezone = null,
    )
