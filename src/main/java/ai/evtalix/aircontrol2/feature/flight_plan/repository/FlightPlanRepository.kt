/*
 * Declares the storage contract for flight plans: records (FlightPlanEntity), their saved
 * execution progress keyed by plan id, and the waypoint and area plan files read or written
 * through a FileService that each caller passes in. Most members are suspend functions, so they
 * must run inside a coroutine; copyFlightPlan and both Kml loaders are plain functions. The
 * lookups and loaders return nullable results, so callers must handle a missing record or a file
 * that yields no plan.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanProgressEntity
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.ParsedFlightPlanInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.services.file_service.FileService

import android.net.Uri

import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo

/**
 * Implementations are handed the FileService per call rather than holding one.
 */
interface FlightPlanRepository {

    /**
     * Nullable result, so callers must handle a plan id with no saved progress.
     */
    suspend fun getFlightPlanProgress(flightPlanId: String): FlightPlanProgressEntity?

    suspend fun clearFlightPlanProgress(flightPlanId: String)

    /**
     * Progress pairs a waypoint BreakPointInfo with the chosen wayline ids; a Set keeps each id at
     * most once.
     */
    suspend fun saveFlightPlanProgress(
        breakPointInfo: BreakPointInfo,
        flightPlanId: String,
        selectedWaylineIds: Set<Int>)

    suspend fun getFlightPlans(): List<FlightPlanEntity>

    /**
     * Nullable, so a lookup with an unknown id has to be handled by the caller.
     */
    suspend fun getFlightPlan(id: String): FlightPlanEntity?

    suspend fun deleteFlightPlan(entity: FlightPlanEntity, storageService: FileService)

    /**
     * Not suspend, unlike the other write operations, so it can be called outside a coroutine.
     */
    fun copyFlightPlan(
        entity: FlightPlanEntity,
        saveLocationUri: Uri,
        storageService: FileService
    )

    /**
     * Yields the plan paired with its waypoint list, or null instead of a partial pair.
     */
    fun loadFlightPlanFromKml(
        entity: FlightPlanEntity,
        storageService: FileService
    ): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>>?

    fun loadWaypointExecutableFlightPlanFromKml(
        entity: FlightPlanEntity,
        storageService: FileService
    ): Pair<List<SingleFlightPlanWaypoint>, List<WaypointExecutionActionInfo>>?

    suspend fun saveWaypointFlightPlan(
        flightPlan: WaypointFlightPlan,
        saveLocationUri: Uri,
        storageService: FileService,
        summary: WaypointFlightPlanSummary,
        waypointList: List<SingleFlightPlanWaypoint>
    )

    /**
     * Takes no saveLocationUri, unlike saveWaypointFlightPlan, but the same summary and waypoint
     * list.
     */
    suspend fun updateWaypointFlightPlan(
        flightPlan: WaypointFlightPlan,
        storageService: FileService,
        summary: WaypointFlightPlanSummary,
        waypointList: List<SingleFlightPlanWaypoint>
    )

    /**
     * An area plan is saved from three inputs: the computed path, the plan settings and the
     * polygon vertices.
     */
    suspend fun saveAreaFlightPlan(
        areaFlightPath: AreaFlightPath,
        flightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>,
        saveLocationUri: Uri,
        storageService: FileService
    )

    /**
     * Suspend and nullable, unlike the Kml loaders above.
     */
    suspend fun loadAreaFlightPlanFromFile(
        entity: FlightPlanEntity,
        storageService: FileService
    ): ParsedFlightPlanInfo?

    suspend fun updateAreaFlightPlan(
        areaFlightPath: AreaFlightPath,
        flightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>,
        storageService: FileService
    )
}
