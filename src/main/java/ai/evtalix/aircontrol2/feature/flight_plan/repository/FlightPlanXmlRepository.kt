/*
 * Declares XML conversion for flight plans: parsing waypoint and area template files and area
 * wayline files into model objects, and building template and wayline XML text from area plan
 * models.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan

import com.gitlab.mvysny.konsumexml.KonsumerException

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

interface FlightPlanXmlRepository {

    /**
     * Only IOException is declared, so the other parsers' exceptions do not apply here.
     */
    @Throws(IOException::class)
    fun parseWaypointTemplate(
        file: File
    ): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>>

    /**
     * Also declares KonsumerException, raised by the konsume-xml parser.
     */
    @Throws(KonsumerException::class, IOException::class)
    fun parseAreaTemplate(file: File): Pair<AreaFlightPlan, List<FlightPlanMapPointInfo>>

    /**
     * The actions list may be null; the points come as a list of point lists.
     */
    @Throws(FileNotFoundException::class)
    fun parseAreaWaylines(
        file: File
    ): Pair<List<WaypointExecutionActionInfo>?, List<List<FlightPlanMapPointInfo>>>

    /**
     * Returns the XML as a String; the caller supplies the creation timestamp and writes the
     * result.
     */
    fun createTemplateContents(
        createdTimestamp: Long,
        areaFlightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>
    ): String

    /**
     * Needs both the computed path and the plan settings.
     */
    fun createWaylineContents(
        areaFlightPath: AreaFlightPath,
        areaFlightPlan: AreaFlightPlan
    ): String
}
