/*
 * Round-trips a waypoint plan through DJIWaypointBuilderManager. getTempKmzFile writes the plan
 * and its waypoints to a KMZ, and loadKmzFile reads back a plan and a point list. The test then
 * compares the settings, coordinates and per-point actions. A text file named .kmz must load as
 * null from both loaders.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.feature.flight_plan.repository.WaypointListManager
import ai.evtalix.aircontrol2.managers.DJIWaypointBuilderManager
import ai.evtalix.aircontrol2.models.flight_plan.options.MissionCompletionOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.SingleWaypointAction
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import com.mapbox.geojson.Point
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A waypoint plan with three points and actions is written to a KMZ and read back with the same points and actions. */
@RunWith(RobolectricTestRunner::class)
class WaypointFlightPlanLibraryTest {
    private val builder = DJIWaypointBuilderManager()

    @Test
    fun planWrittenToKmzIsReadBack() {
        val plan = WaypointFlightPlan().updateCore(name = "Pier survey")
            .updateGlobalSettings(missionCompletionOption = MissionCompletionOption.LAND)
        val points = WaypointListManager()
        // Each pair is longitude then latitude, the order Point.fromLngLat takes.
        listOf(-122.401 to 37.801, -122.402 to 37.802, -122.403 to 37.801).forEach { (lng, lat) ->
            points.addWaypoint(plan, 0.0, Point.fromLngLat(lng, lat))
        }
        val photo = SingleWaypointAction(WaypointActionType.TAKE_PHOTO).updateTextData("pier")
        val hover = SingleWaypointAction(WaypointActionType.HOVER).updateIntData(5)
        // Only the waypoint at index 1 gets actions, so the read-back can check that actions stay
        // on their own point.
        val waypoints = points.getWaypointList().value.mapIndexed { index, waypoint ->
            if (index == 1) waypoint.updateActions(listOf(photo, hover)) else waypoint
        }

        val kmz = builder.getTempKmzFile(plan, waypoints)
        val (loaded, loadedPoints) = builder.loadKmzFile(kmz.path)!!

        assertEquals(listOf(MissionCompletionOption.LAND, plan.selectedCameraModel), listOf(loaded.missionCompletionOption, loaded.selectedCameraModel))
        // Compared within 0.01, allowing for a small difference after writing and reading.
        assertEquals(plan.relativeAltitude, loaded.relativeAltitude, 0.01)
        assertEquals(waypoints.map { it.latitude to it.longitude }, loadedPoints.map { it.latitude to it.longitude })
        // Each action is reduced to its type and its textData, or intData1 as text when textData
        // is null: the photo gives "pier" and the 5-unit hover gives "5".
        assertEquals(
            listOf(WaypointActionType.TAKE_PHOTO to "pier", WaypointActionType.HOVER to "5"),
            loadedPoints[1].actionList.map { it.type to (it.textData ?: it.intData1.toString()) }
        )
        // Indexes of the points with no actions must be exactly 0 and 2.
        assertEquals(listOf(0, 2), loadedPoints.mapIndexedNotNull { i, p -> i.takeIf { p.actionList.isEmpty() } })
    }

    @Test
    fun fileThatIsNoKmzIsNotLoaded() {
        // The content is markup rather than a ZIP archive, so each loader must return null rather
        // than throw.
        val broken = File.createTempFile("broken", ".kmz").apply { writeText("<kml>not a zip</kml>") }
        assertNull(builder.loadKmzFile(broken.path))
        assertNull(builder.loadExecutionKmzFile(broken.path))
    }
}
