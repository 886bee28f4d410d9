package ai.evtalix.aircontrol2.feature.manual_flight

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_plan.PlansFolderProvider
import ai.evtalix.aircontrol2.feature.flight_plan.area.CreateEditAreaFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotMapFragment
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionDroneTypeOption
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.mapbox.geojson.Point
import com.mapbox.maps.ScreenCoordinate
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.v5.manager.SimulatedAircraft
import dji.v5.manager.datacenter.MediaDataCenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * The connect-aircraft screen, opened in the started app, stays on its connect page while no aircraft is
 * connected, and moves on to the pilot screen once the simulated aircraft is connected by the test's own call; ending
 * the session there with no flight logged asks whether to end it. The pilot screen's mission overlay opens the
 * flight plan library, uploads the plan picked there, runs it on the routes chosen, pauses, resumes and stops it on
 * the aircraft, and opens its editor.
 */
class ConnectAircraftToPilotTest : FromTheStart() {
    @get:Rule val tmp = TemporaryFolder()

    private val mainCamera = KeyTools.createKey(CameraKey.KeyConnection, ComponentIndexType.LEFT_OR_MAIN)

    @After
    fun disconnect() {
        SimulatedAircraft.update(mainCamera, false)
        SimulatedAircraft.disconnect()
    }

    override fun turn() = frame()

    @Test
    fun connectScreenWaitsForTheAircraftThenOpensThePilotScreen() {
        val pilot = connectToPilot { activity ->
            // still on the connect page two seconds on
            await<Unit>(2_000) { null }
            val connect = activity.screen()
            assertTrue("shown: $connect", connect is ManualFlightFragment)
            assertEquals(ManualFlightScreen.ConnectAircraft.route,
                (connect as ManualFlightFragment).navHostController.currentDestination?.route)
        }

        // The camera stream widgets and the mini map are the screen's fragments: the main stream shows the aircraft's
        // camera on its surface (given here as the window would: Robolectric's SurfaceView has none), the map its style;
        // the Map / camera switch makes the map the screen and the camera the minimized stream.
        SimulatedAircraft.update(mainCamera, true)
        val streams = ReflectionHelpers.getField<Map<Surface, ComponentIndexType>>(MediaDataCenter.getInstance().cameraStreamManager, "surfaces")
        val (main, minimized) = listOf(pilot.mainCameraWidget!!, pilot.minimizedCameraWidget!!).map { it.requireView().surface() }
        await("main camera stream") { streams[main]?.takeIf { it == ComponentIndexType.LEFT_OR_MAIN } }
        val map = pilot.childFragmentManager.findFragmentById(R.id.pilotMap) as PilotMapFragment
        await("map style") { map.mapView.getMapboxMap().getStyle() }
        val shrunk = map.mapView.width
        pilot.mapSwitchButton!!.performClick()
        await("camera minimized") { streams[minimized]?.takeIf { it == ComponentIndexType.LEFT_OR_MAIN } }
        await("map expanded") { map.mapView.takeIf { it.width > shrunk } }

        // Ending the session before any flight was logged asks first.
        pilot.endSessionButton!!.performClick()
        val asked = await("dialog", 10_000) { ShadowDialog.getLatestDialog() }.findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text
        assertEquals(pilot.getString(R.string.no_flights_logged), asked.toString())
    }

    /** The pilot screen with an area plan (named [name]) saved with the app's editor, picked in its library and uploaded. */
    private fun uploadedPlan(name: String? = null): PilotFragment {
        PlansFolderProvider.folder = tmp.newFolder("plans")
        Robolectric.setupContentProvider(PlansFolderProvider::class.java, PlansFolderProvider.AUTHORITY)
        val pilot = connectToPilot { activity ->
            // An area plan saved with the app's editor: its ortho route and four oblique ones
            val editor = ViewModelProvider(activity)[CreateEditAreaFlightPlanViewModel::class.java]
            editor.onDroneSelected(WaypointMissionDroneTypeOption.MAVIC_3_SERIES)
            editor.onCameraSelected(WaypointMissionCameraModelOption.MAVIC_3E)
            editor.onCollectionTypeToggle(false)
            name?.let { editor.onNameUpdate(it); editor.onNameDone() }
            listOf(37.800 to -122.400, 37.800 to -122.397, 37.802 to -122.397, 37.802 to -122.400).forEach { (lat, lng) ->
                editor.addPoint(Point.fromLngLat(lng, lat))
            }
            await("path") { editor.summary.value.takeIf { it.flightDistance > 0 } }
            editor.onSave(PlansFolderProvider.tree)
            await<Boolean>("saved") { editor.needsSavePrompt.value.takeIf { !it } }
        }
        val hud = pilot.requireView().findViewById<View>(R.id.waypoint_execution_compose_view)
        val drawer = pilot.flightPlanLibraryDrawer!!
        hud.click("Open Library Drawer Icon")
        await("library") { drawer.takeIf { it.visibility == View.VISIBLE } }.click(name ?: "Create-Mapping-Route")
        hud.click("Close Library Drawer Icon")
        await("library closed") { drawer.takeIf { it.visibility == View.GONE } }

        hud.click("Upload Flight Plan Icon")
        return pilot
    }

    @Test
    fun flightPlanIsPickedRunAndEditedFromThePilotScreen() {
        val pilot = uploadedPlan()
        val hud = pilot.requireView().findViewById<View>(R.id.waypoint_execution_compose_view)
        hud.click("Start Flight Plan Icon")
        // the ortho route left out: the aircraft flies the first oblique one
        val routes = await("route picker") { ShadowDialog.getLatestDialog() }.window!!.decorView
        routes.click("1")
        routes.click("Execute 4 flight routes")
        fun awaitState(id: Int) = await(pilot.getString(id)) { hud.labels().firstOrNull { it.startsWith(pilot.getString(id)) } }
        awaitState(R.string.executing_flight_route)
        val (name, state) = listOf(pilot.viewModel.selectedFlightPlan.value!!.missionName, pilot.getString(R.string.executing_flight_route))
            .map { label -> hud.composeNodes().first { node -> node.says().any { it.startsWith(label) } }.boundsInRoot }
        assertTrue("the plan's name $name touches its state $state", name.right < state.left)
        assertEquals(1, pilot.viewModel.djiManager.waypointManager.currentWaypointInfo.value.first)
        hud.click("Pause Flight Plan Icon")
        awaitState(R.string.route_paused)
        hud.click("Start Flight Plan Icon")
        awaitState(R.string.executing_flight_route)
        hud.click("Flight Plan Menu Icon")
        hud.click("Stop Flight Plan Icon")
        awaitState(R.string.route_ready)

        hud.click("Flight Plan Menu Icon")
        hud.click("Edit Flight Plan Icon")
        (pilot.requireActivity() as MainActivity).awaitScreen(R.id.createEditAreaFlightPlanFragment)
    }

    /**
     * At 960x540, with text measured as drawn: a plan named with 128 characters leaves the overlay's Start, Pause and
     * menu → Stop in the window, each working by a tap.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longPlanNameLeavesTheOverlayControlsInTheWindow() {
        val pilot = uploadedPlan("N".repeat(128))
        val hud = pilot.requireView().findViewById<View>(R.id.waypoint_execution_compose_view)
        val window = pilot.requireActivity().window.decorView
        val inWindow = IntArray(2).also { hud.getLocationInWindow(it) }.let { Offset(it[0].toFloat(), it[1].toFloat()) }
        fun tap(label: String) {
            val at = hud.clickable(label).boundsInRoot.translate(inWindow)
            assertTrue("$label at $at", !at.isEmpty && at.left >= 0 && at.right <= window.width)
            window.tap(ScreenCoordinate(at.center.x.toDouble(), at.center.y.toDouble()))
        }
        fun awaitState(id: Int) = await(pilot.getString(id)) { hud.labels().firstOrNull { it.startsWith(pilot.getString(id)) } }
        tap("Start Flight Plan Icon")
        await("route picker") { ShadowDialog.getLatestDialog() }.window!!.decorView.click("Execute 5 flight routes")
        awaitState(R.string.executing_flight_route)
        tap("Pause Flight Plan Icon")
        awaitState(R.string.route_paused)
        tap("Start Flight Plan Icon")
        awaitState(R.string.executing_flight_route)
        tap("Flight Plan Menu Icon")
        tap("Stop Flight Plan Icon")
        awaitState(R.string.route_ready)
    }

    /** Hands the stream view a surface of 1280 x 720, as the window does for a SurfaceView. */
    private fun View.surface(): Surface {
        val surface = Surface(SurfaceTexture(0))
        val holder = shadowOf(findViewById<SurfaceView>(R.id.cameraSurfaceView)).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(object : SurfaceHolder by holder { override fun getSurface() = surface }) }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 1280, 720)
        return surface
    }

    private fun View.labels() = composeNodes().flatMap { it.says() }

    /** The node of this view's compose content that bears [label] and takes a click, once it shows. */
    private fun View.clickable(label: String) =
        await(label) { composeNodes().firstOrNull { label in it.says() && it.config.getOrNull(SemanticsActions.OnClick) != null } }

    /** Clicks, once it shows, the node of this view's compose content that bears [label]. */
    private fun View.click(label: String) = clickable(label).config[SemanticsActions.OnClick].action!!.invoke()
}
