/*
 * Builds an AreaFlightPath from a plan and a four-corner polygon. The template and wayline
 * contents are written to temporary .kml files and parsed back with FlightPlanXmlRepositoryImpl.
 * The oblique test checks that vertices, plan fields and altitude survive the round trip, and that
 * five waylines come back with the same points and actions. The ortho test expects a single
 * wayline. The last test compares mapping areas with and without a margin.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An area plan over a polygon gets its flight path; its template and waylines are written and read back. */
@RunWith(RobolectricTestRunner::class)
class AreaFlightPlanFilesTest {
    private val repo = FlightPlanXmlRepositoryImpl()
    /**
     * Each corner's index becomes its point id, and both flags are false.
     */
    private val polygon = listOf(37.800 to -122.400, 37.800 to -122.397, 37.802 to -122.397, 37.802 to -122.400)
        .mapIndexed { i, (lat, lng) -> FlightPlanMapPointInfo(i, false, false, lat, lng) }

    /**
     * The parse methods take a File, so each generated text goes through a real temporary file.
     */
    private fun file(text: String) = File.createTempFile("area", ".kml").apply { writeText(text) }

    @Test
    fun obliquePlanRoundTrip() {
        // Side overlap 65 and course angle 30 are set away from the preview defaults so the
        // read-back checks can see them.
        val plan = AreaFlightPlan.obliquePreview.updateCommonDetails().updateAdvancedSettings(sideOverlapRatio = 65).updateAreaDetails(courseAngle = 30)
        val path = AreaFlightPath().apply { import(plan, polygon) }
        // The oblique path is expected to fill segment1 through segment5; only the first and last
        // are checked here.
        assertTrue(path.segment1.size > 2 && path.segment5.isNotEmpty())

        val (readPlan, vertices) = repo.parseAreaTemplate(file(repo.createTemplateContents(1234L, plan, polygon)))
        assertEquals(polygon.map { it.latitude to it.longitude }, vertices.map { it.latitude to it.longitude })
        // The fields are compared as one list so a failure shows them all. Oblique means
        // isOrthoCollection is false, and 1234 is the timestamp passed to createTemplateContents.
        assertEquals(
            listOf(false, 30, 65, plan.selectedCameraModel, plan.selectedLensTypes, 1234L),
            listOf(readPlan.isOrthoCollection, readPlan.courseAngle, readPlan.sideOverlapRatio, readPlan.selectedCameraModel, readPlan.selectedLensTypes, readPlan.createdTimestamp)
        )
        // Altitude is a Double passed through text, so it is compared within 0.01.
        assertEquals(plan.altitudeInfo.routeAltitude, readPlan.altitudeInfo.routeAltitude, 0.01)

        val (actions, lines) = repo.parseAreaWaylines(file(repo.createWaylineContents(path, plan)))
        assertEquals(listOf(path.segment1, path.segment2, path.segment3, path.segment4, path.segment5).map { s -> s.map { it.latitude to it.longitude } },
            lines.map { s -> s.map { it.latitude to it.longitude } })
        // Each of the five waylines must carry gimbal pitch, take photo and exit, in that order:
        // fifteen actions in all.
        assertEquals(List(5) { listOf(WaypointActionType.GIMBAL_PITCH_ROTATION, WaypointActionType.TAKE_PHOTO, WaypointActionType.EXIT) }.flatten(), actions!!.map { it.type })
    }

    @Test
    fun orthoPlanWritesOneWayline() {
        val plan = AreaFlightPlan.orthoPreview.updateCommonDetails()
        val path = AreaFlightPath().apply { import(plan, polygon) }
        // An ortho plan yields one wayline, and its template reads back as ortho.
        assertEquals(1, repo.parseAreaWaylines(file(repo.createWaylineContents(path, plan))).second.size)
        assertTrue(repo.parseAreaTemplate(file(repo.createTemplateContents(0L, plan, polygon))).first.isOrthoCollection)
    }

    @Test
    fun marginWidensAnAreaDrawnClockwise() {
        // The original corners run east, north, then west, which is counterclockwise, so the
        // reversed list is clockwise. The same plan is built with margin 0 and margin 30.
        val (drawn, widened) = listOf(0, 30).map { margin ->
            val plan = AreaFlightPlan.orthoPreview.updateCommonDetails().updateAdvancedSettings(margin = margin)
            AreaFlightPath().apply { import(plan, polygon.reversed()) }.getOrthoSummary(plan).mappingArea
        }
        assertTrue("$drawn m² widened to $widened m²", widened > drawn)
    }
}
