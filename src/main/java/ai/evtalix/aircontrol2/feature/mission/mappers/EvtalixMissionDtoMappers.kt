/*
 * Converts mission data received from the API into the Room entity objects used for local storage.
 * The top-level mission mapper reads one mission DTO and hands each nested part (status, address,
 * area, participants, batteries, aircraft, airspace, weather, meta) to the matching extension
 * function defined below. Workflow parts go to mappers from the flight session feature. The
 * functions in this file keep no state of their own and can be called in any order; absent
 * optional parts stay null, and lists are mapped element by element in their original order. Only
 * the status can reject a mission: without one, the whole conversion yields null.
 */
package ai.evtalix.aircontrol2.feature.mission.mappers

import ai.evtalix.aircontrol2.feature.flight_session.mappers.toExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.mappers.toWorkFlow
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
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
import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.ExistingWorkflowExecutionDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionAddressDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionAircraftDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionAreaDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionBatteryDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionMetaDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionParticipantDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionPropertiesDto
import ai.evtalix.aircontrol2.services.api.missions.model.EvtalixMissionStatusDto
import ai.evtalix.aircontrol2.services.api.missions.model.advisory.EvtalixMissionAdvisoryItemDetailDto
import ai.evtalix.aircontrol2.services.api.missions.model.advisory.EvtalixMissionAdvisoryItemDistanceDto
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceAdvisoryItemDto
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceDto
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceGeometryDto
import ai.evtalix.aircontrol2.services.api.missions.model.airspace.EvtalixMissionAirspaceWeatherDto

// Returns null when the mission has no status.
fun EvtalixMissionDto.toEvtalixMissionEntity(
    profileId: Int
): EvtalixMissionEntity? {
    val dto = this

    // Arguments are evaluated top to bottom, so when status is null the elvis return leaves the
    // function before address, participants, airspace, workflows or meta are mapped; a mission
    // with no status and five participants yields null and maps none of them. The caller supplies
    // profileId, because the DTO has no such field. Meta is read without a null check, so the DTO
    // must always carry it.
    return EvtalixMissionEntity(
        id = dto.id,
        uuid = dto.uuid,
        accountId = dto.account_id,
        profileId = profileId,
        title = dto.title,
        status = dto.status?.toEvtalixMissionStatusEntity() ?: return null,
        startsAt = dto.starts_at,
        stopsAt = dto.stops_at,
        createdBy = dto.created_by,
        notes = dto.notes,
        createdAt = dto.created_at,
        updatedAt = dto.updated_at,
        deletedAt = dto.deleted_at,
        address = dto.address?.toEvtalixMissionAddressEntity(),
        missionArea = dto.mission_area?.toEvtalixMissionAreaEntity(),
        missionParticipants = dto.mission_participants.map {
            // Each participant is converted on its own, keeping list order; an empty list from the
            // API gives an empty list, not null.
            it.toEvtalixMissionParticipantEntity()
        }.toMutableList(),
        preAssignedBatteries = dto.pre_assigned_batteries.map {
            // Pre-assigned batteries are mapped the same way: one entity per DTO, in the same
            // order, and empty stays empty.
            it.toEvtalixMissionBatteryEntity()
        }.toMutableList(),
        preAssignedAircraft = dto.pre_assigned_aircraft.map {
            // Pre-assigned aircraft follow the same per-item mapping, and the list is copied into
            // a mutable list like the two above.
            it.toEvtalixMissionAircraftEntity()
        }.toMutableList(),
        distanceInMeters = dto.distance_in_meters,
        airspace = dto.airspace?.toEvtalixMissionAirspaceEntity(),
        weather = dto.weather?.toEvtalixMissionAirspaceWeatherEntity(),
        defaultWorkflow = dto.default_workflow?.toWorkFlow(),
        planningWorkflowExecution = dto.planning_workflow_execution?.toExistingWorkflowExecution(),
        meta = dto.meta.toEvtalixMissionMetaEntity(),
    )
}

/**
 * The status values map one to one by name. Because this when is used as an expression over the
 * enum with no else branch, adding a constant to the DTO enum stops compilation until a branch is
 * added here.
 */
fun EvtalixMissionStatusDto.toEvtalixMissionStatusEntity(): EvtalixMissionStatusEntity {
    return when(this) {
        EvtalixMissionStatusDto.CANCELED -> EvtalixMissionStatusEntity.CANCELED
        EvtalixMissionStatusDto.APPROVED -> EvtalixMissionStatusEntity.APPROVED
        EvtalixMissionStatusDto.DENIED -> EvtalixMissionStatusEntity.DENIED
        EvtalixMissionStatusDto.COMPLETED -> EvtalixMissionStatusEntity.COMPLETED
        EvtalixMissionStatusDto.PENDING -> EvtalixMissionStatusEntity.PENDING
        EvtalixMissionStatusDto.REQUESTED -> EvtalixMissionStatusEntity.REQUESTED
        EvtalixMissionStatusDto.PLANNING -> EvtalixMissionStatusEntity.PLANNING
    }
}

/**
 * Type and geometry are passed through unchanged. Properties are optional on an address, so a
 * missing properties object stays null rather than becoming an empty entity.
 */
fun EvtalixMissionAddressDto.toEvtalixMissionAddressEntity(): EvtalixMissionAddressEntity {
    return EvtalixMissionAddressEntity(
        id = this.id,
        type = this.type,
        geometry = this.geometry,
        properties = this.properties?.toEvtalixMissionPropertiesEntity()
    )
}

/**
 * Properties carry only the address text. This mapper is shared by the address and mission area
 * mappers.
 */
fun EvtalixMissionPropertiesDto.toEvtalixMissionPropertiesEntity(): EvtalixMissionPropertiesEntity {
    return EvtalixMissionPropertiesEntity(address = this.address)
}

/**
 * Unlike the address mapper, this one reads properties without a null check. A mission area
 * therefore always gets a properties entity, and the DTO must always supply one.
 */
fun EvtalixMissionAreaDto.toEvtalixMissionAreaEntity(): EvtalixMissionAreaEntity {
    return EvtalixMissionAreaEntity(
        id = this.id,
        rel = this.rel,
        type = this.type,
        geometry = this.geometry,
        properties = this.properties.toEvtalixMissionPropertiesEntity(),
    )
}

/**
 * Unlike the other mappers, this one keeps the API's snake case name user_id on the entity side.
 * The four fields are copied without change.
 */
fun EvtalixMissionParticipantDto.toEvtalixMissionParticipantEntity(): EvtalixMissionParticipantEntity {
    return EvtalixMissionParticipantEntity(
        user_id = this.user_id,
        firstname = this.firstname,
        lastname = this.lastname,
        role = this.role,
    )
}

/**
 * Every battery field is copied as-is, with snake case names renamed to camel case. For example,
 * max_capacity becomes maxCapacity and last_flown becomes lastFlown; no value is computed, checked
 * or given a default.
 */
fun EvtalixMissionBatteryDto.toEvtalixMissionBatteryEntity(): EvtalixMissionBatteryEntity {
    return EvtalixMissionBatteryEntity(
        id = this.id,
        identifier = this.identifier,
        manufacturer = this.manufacturer,
        model = this.model,
        capacity = this.capacity,
        maxCapacity = this.max_capacity,
        cycles = this.cycles,
        accountId = this.account_id,
        userId = this.user_id,
        serialNumber = this.serial_number,
        firmware = this.firmware,
        createdAt = this.created_at,
        updatedAt = this.updated_at,
        lastFlown = this.last_flown,
        retired = this.retired,
        selectedTimestamp = this.selected_timestamp,
        parentId = this.parent_id,
    )
}

/**
 * The aircraft fields are renamed in the same way, such as faa_drone_id to faaDroneId and
 * registration_expiration to registrationExpiration. The airworthy flag and all dates are copied
 * without interpretation.
 */
fun EvtalixMissionAircraftDto.toEvtalixMissionAircraftEntity(): EvtalixMissionAircraftEntity {
    return EvtalixMissionAircraftEntity(
        id = this.id,
        identifier = this.identifier,
        manufacturer = this.manufacturer,
        model = this.model,
        userId = this.user_id,
        serialNumber = this.serial_number,
        firmware = this.firmware,
        faaDroneId = this.faa_drone_id,
        registrationExpiration = this.registration_expiration,
        createdAt = this.created_at,
        updatedAt = this.updated_at,
        airworthy = this.airworthy,
        selectedTimestamp = this.selected_timestamp,
        parentId = this.parent_id,
    )
}

/**
 * Color, classes and airports pass through unchanged. Geometry may be absent and then stays null.
 * Advisories are mapped item by item into a plain list, without the mutable copy used for the
 * mission-level lists.
 */
fun EvtalixMissionAirspaceDto.toEvtalixMissionAirspaceEntity(): EvtalixMissionAirspaceEntity {
    return EvtalixMissionAirspaceEntity(
        color = this.color,
        classes = this.classes,
        airports = this.airports,
        geometry = this.geometry?.toEvtalixMissionAirspaceGeometryEntity(),
        advisories = this.advisories.map { it.toEvtalixMissionAirspaceAdvisoryItemEntity()},
    )
}

/**
 * The format and data pair is copied verbatim; the data is not parsed or checked against the
 * format here.
 */
fun EvtalixMissionAirspaceGeometryDto.toEvtalixMissionAirspaceGeometryEntity(): EvtalixMissionAirspaceGeometryEntity {
    return EvtalixMissionAirspaceGeometryEntity(
        format = this.format,
        data = this.data,
    )
}

/**
 * An advisory's distance is optional and stays null when missing. Its details list is converted
 * entry by entry, so an advisory with no details yields an empty list.
 */
fun EvtalixMissionAirspaceAdvisoryItemDto.toEvtalixMissionAirspaceAdvisoryItemEntity(): EvtalixMissionAirspaceAdvisoryItemEntity {
    return EvtalixMissionAirspaceAdvisoryItemEntity(
        type = this.type,
        name = this.name,
        color = this.color,
        description = this.description,
        distance = this.distance?.toEvtalixMissionAdvisoryItemDistanceEntity(),
        details = this.details.map { it.toEvtalixMissionAdvisoryItemDetailEntity() },
    )
}

/**
 * Each detail is a type, key and value triple, copied without change.
 */
fun EvtalixMissionAdvisoryItemDetailDto.toEvtalixMissionAdvisoryItemDetailEntity(): EvtalixMissionAdvisoryItemDetailEntity {
    return EvtalixMissionAdvisoryItemDetailEntity(
        type = this.type,
        key = this.key,
        value = this.value,
    )
}

/**
 * The value and its unit are copied together and never converted. A distance of 120 stays 120 in
 * whatever unit the API sent, so readers must always check the unit.
 */
fun EvtalixMissionAdvisoryItemDistanceDto.toEvtalixMissionAdvisoryItemDistanceEntity(): EvtalixMissionAdvisoryItemDistanceEntity {
    return EvtalixMissionAdvisoryItemDistanceEntity(
        value = this.value,
        unit = this.unit,
    )
}

/**
 * The mission mapper calls this for the mission's own weather field, not for the airspace object.
 * The API joins some words, and the entity splits them into camel case: dewpoint becomes dewPoint,
 * windspeed becomes windSpeed, winddirection becomes windDirection and windgust becomes windGust.
 * The remaining fields are copied as-is.
 */
fun EvtalixMissionAirspaceWeatherDto.toEvtalixMissionAirspaceWeatherEntity() : EvtalixMissionAirspaceWeatherEntity {
    return EvtalixMissionAirspaceWeatherEntity(
        icon = this.icon,
        sunrise = this.sunrise,
        sunset = this.sunset,
        summary = this.summary,
        temperature = this.temperature,
        temperatureFeelsLike = this.temperature_feels_like,
        dewPoint = this.dewpoint,
        humidity = this.humidity,
        precipitation = this.precipitation,
        precipitationType = this.precipitation_type,
        windSpeed = this.windspeed,
        windDirection = this.winddirection,
        visibility = this.visibility,
        kpIndex = this.kp_index,
        densityAltitudeMeters = this.density_altitude_meters,
        windGust = this.windgust,
    )
}

/**
 * The DTO already names errorCode and errorMessage in camel case, so every field is copied under
 * the same name with no conversion.
 */
fun EvtalixMissionMetaDto.toEvtalixMissionMetaEntity(): EvtalixMissionMetaEntity {
    return EvtalixMissionMetaEntity(
        timestamp = this.timestamp,
        saved = this.saved,
        progress = this.progress,
        error = this.error,
        errorCode = this.errorCode,
        errorMessage = this.errorMessage,
    )
}
