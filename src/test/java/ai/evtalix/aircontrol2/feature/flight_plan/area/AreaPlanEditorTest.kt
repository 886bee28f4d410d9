/*
 * Builds a CreateEditAreaFlightPlanViewModel with a drone, a camera and four tapped corners. It
 * then runs the Robolectric main looper until the computed mission points and the summary's flight
 * distance appear, and checks them against the drawn rectangle. Next it enters a course angle of
 * only "-" and checks that finishing the field restores the plan's angle. A second test draws map
 * pins twice, the second time in reversed order and reusing the first call's annotations, and
 * checks that each pin's JSON data carries the id of the point now at its position.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.area

import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanMapPointManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.drawPoints
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.drawWaypoints
import android.os.Looper
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An area plan over a polygon drawn in the editor gets its computed flight path. */
@RunWith(RobolectricTestRunner::class)
class AreaPlanEditorTest {
    @Test
    fun polygonGetsFlightPath() {
        // Every method on this proxy returns null, so the view model gets an empty answer from any
        // repository call.
        val noFiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FlightPlanRepository::class.java)) { _, _, _ -> null } as FlightPlanRepository
        val editor = CreateEditAreaFlightPlanViewModel(RuntimeEnvironment.getApplication(), FlightPlanMapPointManager(), noFiles)
        editor.onDroneSelected(WaypointMissionDroneTypeOption.MAVIC_3_SERIES)
        editor.onCameraSelected(WaypointMissionCameraModelOption.MAVIC_3E)
        // The corners are given latitude first, but Point.fromLngLat takes longitude first. They
        // form a rectangle 0.003° of longitude wide and 0.002° of latitude tall.
        listOf(37.800 to -122.400, 37.800 to -122.397, 37.802 to -122.397, 37.802 to -122.400).forEach { (lat, lng) ->
            editor.addPoint(Point.fromLngLat(lng, lat))
        }
        // The path is computed off the test thread. Each pass idles the main looper and sleeps 20
        // ms until there are at least three points and a positive distance, or 15 s pass. If time
        // runs out, the assertions below report what was missing.
        val end = System.currentTimeMillis() + 15_000
        while ((editor.missionPoints.value.size < 3 || editor.summary.value.flightDistance <= 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val path = editor.missionPoints.value
        assertTrue("mission points: ${path.size}", path.size > 2)
        // The bounds are the corners widened by 0.001° on each side, so every waypoint must lie
        // within or close around the drawn area.
        assertTrue(path.all { it.latitude in 37.799..37.803 && it.longitude in -122.401..-122.396 })
        assertTrue(editor.summary.value.flightDistance > 0)

        // A lone minus sign in the course angle, then done, puts the plan's angle back in the field
        val angle = editor.areaScreenInfo.value.courseAngle
        editor.onFieldChange(MultiInputFieldType.COURSE_ANGLE, "-")
        editor.onFieldDone(MultiInputFieldType.COURSE_ANGLE)
        assertEquals(angle, editor.areaScreenInfo.value.courseAngle)
    }

    @Test
    fun reversedPinsCarryTheirWaypointIds() {
        val app = RuntimeEnvironment.getApplication()
        val pins = MapView(app).annotations.createPointAnnotationManager()
        val points = listOf(FlightPlanMapPointInfo(0, false, false, 37.8, -122.4), FlightPlanMapPointInfo(1, true, true, 37.9, -122.3))
        // The !! makes the test fail outright if drawing returns null or a pin has no data.
        fun ids(drawn: List<PointAnnotation>?) = drawn!!.map { it.data!!.asJsonObject["pointId"].asInt }
        // The inner call draws from no previous pins. The outer call passes those pins back in
        // with the points reversed, so the ids must read 1 then 0.
        assertEquals(listOf(1, 0), ids(pins.drawPoints(app, pins.drawPoints(app, null, points), points.reversed())))
        assertEquals(listOf(1, 0), ids(pins.drawWaypoints(app, pins.drawWaypoints(app, null, points), points.reversed())))
    }
}
