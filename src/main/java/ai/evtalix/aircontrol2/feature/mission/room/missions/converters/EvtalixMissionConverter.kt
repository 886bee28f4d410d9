/*
 * Each @TypeConverter pair maps one nested mission type to a text column and back through one
 * shared Gson instance, so a write and its later read use the same adapters. Single objects pass
 * through toJson and fromJson unchanged. List readers parse an array of the element class and wrap
 * it with toList. Room selects a converter by its parameter and return types. The two custom
 * readers registered on the Gson instance apply wherever a WorkflowStep or IWorkflowExecutionStep
 * is declared, at any depth of the stored JSON.
 */
package ai.evtalix.aircontrol2.feature.mission.room.missions.converters

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.checklist.ExistingChecklistStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.ExistingWorkflowExecution
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.common.IWorkflowExecutionStep
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.risk_assessment.ExistingRiskAssessmentStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAddressEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAircraftEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionAreaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionBatteryEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionMetaEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionParticipantEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.EvtalixMissionStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.airspace.EvtalixMissionAirspaceWeatherEntity
import ai.evtalix.aircontrol2.services.api.flight_sessions.serializers.WorkflowTaskDeserializer
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer

/**
 * Room converters that store the mission's nested parts as JSON text (Gson). A NULL column reads
 * back as null; lists are stored as JSON arrays. Workflow steps and execution steps are typed by
 * interfaces, so they are read back by their "type" field.
 */
object EvtalixMissionConverter {
    /**
     * Built once, when the object is first used. registerTypeAdapter binds each reader to the
     * exact declared type, so fields declared as WorkflowStep or IWorkflowExecutionStep use the
     * readers below, while all other types use Gson defaults.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(WorkflowStep::class.java, WorkflowTaskDeserializer())
        .registerTypeAdapter(IWorkflowExecutionStep::class.java, JsonDeserializer { json, _, _ ->
            val type = json.asJsonObject["type"]?.asString?.lowercase()?.let { WorkflowStepType.from(it) }
            // The "type" value is lowercased before WorkflowStepType.from, so "CHECKLIST" and
            // "checklist" lead to the same lookup. A missing "type" field gives null and falls to
            // the else branch. A JSON element that is not an object makes asJsonObject throw.
            when (type) {
                // Both checklist kinds are read as ExistingChecklistStep. A new Gson with no
                // registered adapters reads the step's own fields by Gson defaults.
                WorkflowStepType.CHECKLIST, WorkflowStepType.CHECKLIST_CHOICE ->
                    Gson().fromJson(json, ExistingChecklistStep::class.java)
                // Both risk assessment kinds are read as ExistingRiskAssessmentStep. Any other or
                // unknown type makes that element null rather than failing the whole read.
                WorkflowStepType.RISK_ASSESSMENT, WorkflowStepType.RISK_ASSESSMENT_CHOICE ->
                    Gson().fromJson(json, ExistingRiskAssessmentStep::class.java)
                else -> null
            }
        })
        .create()

    /**
     * A null status stays null, so Room writes NULL instead of the text "null" that
     * gson.toJson(null) would give.
     */
    @TypeConverter
    fun convertEvtalixMissionStatusEntityToJsonString(field: EvtalixMissionStatusEntity?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToEvtalixMissionStatusEntity(field: String?): EvtalixMissionStatusEntity? =
        gson.fromJson(field, EvtalixMissionStatusEntity::class.java)

    @TypeConverter
    fun convertEvtalixMissionAddressEntityToJsonString(field: EvtalixMissionAddressEntity?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToEvtalixMissionAddressEntity(field: String?): EvtalixMissionAddressEntity? =
        gson.fromJson(field, EvtalixMissionAddressEntity::class.java)

    @TypeConverter
    fun convertEvtalixMissionAreaEntityToJsonString(field: EvtalixMissionAreaEntity?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToEvtalixMissionAreaEntity(field: String?): EvtalixMissionAreaEntity? =
        gson.fromJson(field, EvtalixMissionAreaEntity::class.java)

    /**
     * The list parameter is non-null, so an empty list is stored as "[]" and this writer never
     * yields a NULL column.
     */
    @TypeConverter
    fun convertEvtalixMissionParticipantEntityToJsonString(field: List<EvtalixMissionParticipantEntity>): String =
        gson.toJson(field)

    /**
     * Reading into an array class keeps the element type at runtime, which a List class literal
     * would lose to erasure. The array is then copied into a List.
     */
    @TypeConverter
    fun convertStringToEvtalixMissionParticipantEntity(field: String?): List<EvtalixMissionParticipantEntity> =
        gson.fromJson(field, Array<EvtalixMissionParticipantEntity>::class.java).toList()

    @TypeConverter
    fun convertEvtalixMissionBatteryEntityToJsonString(field: List<EvtalixMissionBatteryEntity>): String =
        gson.toJson(field)

    @TypeConverter
    fun convertStringToEvtalixMissionBatteryEntity(field: String?): List<EvtalixMissionBatteryEntity> =
        gson.fromJson(field, Array<EvtalixMissionBatteryEntity>::class.java).toList()

    @TypeConverter
    fun convertEvtalixMissionAircraftEntityToJsonString(field: List<EvtalixMissionAircraftEntity>): String =
        gson.toJson(field)

    @TypeConverter
    fun convertStringToEvtalixMissionAircraftEntity(field: String?): List<EvtalixMissionAircraftEntity> =
        gson.fromJson(field, Array<EvtalixMissionAircraftEntity>::class.java).toList()

    @TypeConverter
    fun convertEvtalixMissionAirspaceEntityToJsonString(field: EvtalixMissionAirspaceEntity?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToEvtalixMissionAirspaceEntity(field: String?): EvtalixMissionAirspaceEntity? =
        gson.fromJson(field, EvtalixMissionAirspaceEntity::class.java)

    @TypeConverter
    fun convertEvtalixMissionAirspaceWeatherEntityToJsonString(field: EvtalixMissionAirspaceWeatherEntity?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToEvtalixMissionAirspaceWeatherEntity(field: String?): EvtalixMissionAirspaceWeatherEntity? =
        gson.fromJson(field, EvtalixMissionAirspaceWeatherEntity::class.java)

    /**
     * On read, any field declared as WorkflowStep inside the workflow passes through
     * WorkflowTaskDeserializer.
     */
    @TypeConverter
    fun convertWorkflowToJsonString(field: Workflow?): String? =
        field?.let { gson.toJson(it) }

    @TypeConverter
    fun convertStringToWorkflow(field: String?): Workflow? =
        gson.fromJson(field, Workflow::class.java)

    @TypeConverter
    fun convertGetFlightSessionToString(field: ExistingWorkflowExecution?): String? =
        field?.let { gson.toJson(it) }

    /**
     * Despite its name, this returns an ExistingWorkflowExecution. Fields declared as
     * IWorkflowExecutionStep inside it go through the type-based reader above.
     */
    @TypeConverter
    fun convertStringSessionToString(field: String?): ExistingWorkflowExecution? =
        gson.fromJson(field, ExistingWorkflowExecution::class.java)

    /**
     * The meta column takes a non-null value, so this writer never produces NULL.
     */
    @TypeConverter
    fun convertEvtalixMissionMetaToJsonString(field: EvtalixMissionMetaEntity): String =
        gson.toJson(field)

    @TypeConverter
    fun convertStringToEvtalixMissionMetaEntity(field: String?): EvtalixMissionMetaEntity =
        gson.fromJson(field, EvtalixMissionMetaEntity::class.java)
}
