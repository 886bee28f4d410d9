/*
 * Converts the mission records stored in Room into the mission feature's domain models, with one
 * extension function per entity type. The mission mapper hands each nested part to the matching
 * function below, so one call on a mission entity converts the whole tree. That tree covers
 * address and properties, area, participants, batteries, aircraft, airspace with its geometry and
 * advisories, weather and meta. Nullable children are mapped through safe calls and stay null, and
 * lists are mapped element by element, so an empty list gives an empty list. The functions hold no
 * shared state and can be called in any order.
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
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceGeometryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity

/**
 * Scalar fields are copied unchanged. Status, address, area, airspace and weather are mapped only
 * when present, so a null in the entity stays null in the domain mission. Meta is mapped without a
 * safe call, so the entity's meta is never null here. The participant, battery and aircraft lists
 * become mutable lists, so the domain mission can change them without touching the entity.
 */
fun EvtalixMissionEntity.toEvtalixMission() = EvtalixMission(
    id = id,
    uuid = uuid,
    accountId = accountId,
    profileId = profileId,
    title = title,
    status = status?.toEvtalixMissionStatus(),
    startsAt = startsAt,
    stopsAt = stopsAt,
    createdBy = createdBy,
    notes = notes,
    createdAt = createdAt,
    updatedAt = updatedAt,
    deletedAt = deletedAt,
    address = address?.toEvtalixMissionAddress(),
    missionArea = missionArea?.toEvtalixMissionArea(),
    missionParticipants = missionParticipants.map { it.toEvtalixMissionParticipant() }.toMutableList(),
    preAssignedBatteries = preAssignedBatteries.map { it.toEvtalixMissionBattery() }.toMutableList(),
    preAssignedAircraft = preAssignedAircraft.map { it.toEvtalixMissionAircraft() }.toMutableList(),
    distanceInMeters = distanceInMeters,
    airspace = airspace?.toEvtalixMissionAirspace(),
    weather = weather?.toEvtalixMissionAirspaceWeather(),
    defaultWorkflow = defaultWorkflow,
    planningWorkflowExecution = planningWorkflowExecution,
    meta = meta.toEvtalixMissionMeta()
)

/**
 * Pairs each stored sync state with the domain state of the same name. Because the when is used as
 * an expression, it must cover every entity value, so adding one breaks compilation until it is
 * mapped.
 */
fun MissionSyncStatusEntity.toMissionStatus(): MissionSyncStatus = when(this) {
    MissionSyncStatusEntity.NONE -> MissionSyncStatus.NONE
    MissionSyncStatusEntity.SYNCED -> MissionSyncStatus.SYNCED
}

/**
 * Exhaustive when with no else branch: adding a value to EvtalixMissionStatusEntity fails
 * compilation here until a domain status is mapped for it, so a stored status can never silently
 * fall through.
 */
fun EvtalixMissionStatusEntity.toEvtalixMissionStatus(): EvtalixMissionStatus = when(this) {
    // The pairs are one to one, with the entity's upper-case constants matching the domain's
    // capitalised names; for example, a stored CANCELED becomes Canceled.
    EvtalixMissionStatusEntity.CANCELED -> EvtalixMissionStatus.Canceled
    EvtalixMissionStatusEntity.APPROVED -> EvtalixMissionStatus.Approved
    EvtalixMissionStatusEntity.DENIED -> EvtalixMissionStatus.Denied
    EvtalixMissionStatusEntity.COMPLETED -> EvtalixMissionStatus.Completed
    EvtalixMissionStatusEntity.PENDING -> EvtalixMissionStatus.Pending
    EvtalixMissionStatusEntity.REQUESTED -> EvtalixMissionStatus.Requested
    EvtalixMissionStatusEntity.PLANNING -> EvtalixMissionStatus.Planning
}

/**
 * An address may have no properties, and then the domain address gets null rather than an empty
 * properties object.
 */
fun EvtalixMissionAddressEntity.toEvtalixMissionAddress() = EvtalixMissionAddress(
    id = id,
    type = type,
    geometry = geometry,
    properties = properties?.toEvtalixMissionProperties()
)

/**
 * Only the address field is carried over, and the area mapper below reuses this same conversion.
 */
fun EvtalixMissionPropertiesEntity.toEvtalixMissionProperties() = EvtalixMissionProperties(
    address = address
)

/**
 * Unlike the address mapper, properties is mapped without a safe call, so an area entity always
 * carries properties.
 */
fun EvtalixMissionAreaEntity.toEvtalixMissionArea() = EvtalixMissionArea(
    id = id,
    rel = rel,
    type = type,
    geometry = geometry,
    properties = properties.toEvtalixMissionProperties()
)

/**
 * The entity and the domain model share the snake and lowercase field names (user_id, firstname,
 * lastname), so a rename on either side must be matched here.
 */
fun EvtalixMissionParticipantEntity.toEvtalixMissionParticipant() = EvtalixMissionParticipant(
    user_id = user_id,
    firstname = firstname,
    lastname = lastname,
    role = role
)

/**
 * Every battery field is copied as stored, with no unit conversion or default, so capacity,
 * maxCapacity and cycles reach the domain exactly as they were saved.
 */
fun EvtalixMissionBatteryEntity.toEvtalixMissionBattery() = EvtalixMissionBattery(
    id = id,
    identifier = identifier,
    manufacturer = manufacturer,
    model = model,
    capacity = capacity,
    maxCapacity = maxCapacity,
    cycles = cycles,
    accountId = accountId,
    userId = userId,
    serialNumber = serialNumber,
    firmware = firmware,
    createdAt = createdAt,
    updatedAt = updatedAt,
    lastFlown = lastFlown,
    retired = retired,
    selectedTimestamp = selectedTimestamp,
    parentId = parentId
)

/**
 * Registration, airworthiness and selection fields are copied as stored. Nothing here checks them
 * or derives anything from them.
 */
fun EvtalixMissionAircraftEntity.toEvtalixMissionAircraft() = EvtalixMissionAircraft(
    id = id,
    identifier = identifier,
    manufacturer = manufacturer,
    model = model,
    userId = userId,
    serialNumber = serialNumber,
    firmware = firmware,
    faaDroneId = faaDroneId,
    registrationExpiration = registrationExpiration,
    createdAt = createdAt,
    updatedAt = updatedAt,
    airworthy = airworthy,
    selectedTimestamp = selectedTimestamp,
    parentId = parentId
)

/**
 * Geometry is optional and mapped only when present. Each advisory is converted by the advisory
 * mapper below. The result stays the read-only list that map returns, unlike the mutable lists
 * built for the mission itself.
 */
fun EvtalixMissionAirspaceEntity.toEvtalixMissionAirspace(): EvtalixMissionAirspace {
    return EvtalixMissionAirspace(
        color = color,
        classes = classes,
        airports = airports,
        geometry = geometry?.toEvtalixMissionAirspaceGeometry(),
        advisories = advisories.map { it.toEvtalixMissionAirspaceAdvisoryItem() }
    )
}

/**
 * Format and data are passed together without being parsed, so reading the data according to its
 * format is left to whoever uses the domain geometry.
 */
fun EvtalixMissionAirspaceGeometryEntity.toEvtalixMissionAirspaceGeometry() = EvtalixMissionAirspaceGeometry(
    format = format,
    data = data
)

/**
 * Distance is optional and kept null when missing. Details are converted one by one, so an
 * advisory with no details gets an empty list.
 */
fun EvtalixMissionAirspaceAdvisoryItemEntity.toEvtalixMissionAirspaceAdvisoryItem() = EvtalixMissionAirspaceAdvisoryItem(
    type = type,
    name = name,
    color = color,
    description = description,
    distance = distance?.toEvtalixMissionAdvisoryItemDistance(),
    details = details.map { it.toEvtalixMissionAdvisoryItemDetail() }
)

/**
 * Type, key and value move over as a unit, with no lookup or conversion of the value.
 */
fun EvtalixMissionAdvisoryItemDetailEntity.toEvtalixMissionAdvisoryItemDetail() = EvtalixMissionAdvisoryItemDetail(
    type = type,
    key = key,
    value = value
)

/**
 * Value and unit stay paired, and no conversion is applied, so a consumer must read the unit
 * before comparing distances.
 */
fun EvtalixMissionAdvisoryItemDistanceEntity.toEvtalixMissionAdvisoryItemDistance() = EvtalixMissionAdvisoryItemDistance(
    value = value,
    unit = unit
)

/**
 * All weather readings are copied exactly as stored, without unit conversion or rounding. This
 * keeps temperature, wind and visibility in whatever units the entity holds.
 */
fun EvtalixMissionAirspaceWeatherEntity.toEvtalixMissionAirspaceWeather() = EvtalixMissionAirspaceWeather(
    icon = icon,
    sunrise = sunrise,
    sunset = sunset,
    summary = summary,
    temperature = temperature,
    temperatureFeelsLike = temperatureFeelsLike,
    dewPoint = dewPoint,
    humidity = humidity,
    precipitation = precipitation,
    precipitationType = precipitationType,
    windSpeed = windSpeed,
    windDirection = windDirection,
    visibility = visibility,
    kpIndex = kpIndex,
    densityAltitudeMeters = densityAltitudeMeters,
    windGust = windGust
)

/**
 * Meta carries the saved flag, progress and error details. They are copied one to one, so an error
 * code and its message arrive together just as they were stored.
 */
fun EvtalixMissionMetaEntity.toEvtalixMissionMeta() = EvtalixMissionMeta(
    timestamp = timestamp,
    saved = saved,
    progress = progress,
    error = error,
    errorCode = errorCode,
    errorMessage = errorMessage,
)
