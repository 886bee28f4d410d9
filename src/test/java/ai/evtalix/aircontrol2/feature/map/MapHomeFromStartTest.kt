package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsDialog
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import ai.evtalix.backend.Outage

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView


import com.google.gson.JsonParser
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers

/**
 * The map home from the start: MainApplication and MainActivity as MainActivityStartTest starts them,
 * the pilot signs in on the login screen against the stand-in backend, and the airspace map comes up:
 * its map holds the style, layers, pin and a chosen mission's area the app put there; a search moves it; a bookmark's
 * advisories come back with the backend stopped and the device offline; a changed style and layer survive reopening the
 * map settings; the Missions tab's filter and sort sheet sorts the list, restores the defaults and closes; a downloaded mission's
 * offline copy is deleted only once its confirm dialog says so; the mission form's duration picker sets a normal and an all-day
 * mission's duration, and its Cancel leaves the field as it was; a finger on its status field opens the menu, and on its Start
 * row the date, then the time picker: the status and start picked reach the backend, on the picked day also west of UTC.
 * At 960x540, with text measured as drawn, a mission with a long title opens its details with the edit button full size
 * in the window, and a finger's tap on it opens the edit form with that title.
 */
class MapHomeFromStartTest : FromTheStart() {

    override fun turn() = frame()

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun mapTakesTheStyleLayersAndPinTheAppAdds() {
        val fragment = signInToTheMap()
        val mapView = fragment.mapView
        val map = mapView.getMapboxMap()

        // The account's style spec from the map service, with the default layers of the map settings
        val style = await("style spec") { map.getStyle()?.takeIf { it.styleJSON != null } }
        assertTrue(style.styleLayerIds.toString(), style.styleLayerIds.containsAll(listOf("airspace-fill", "restricted-fill")))
        assertTrue(style.styleSourceExists("croppedLaancSource"))

        // A tap beside San Francisco airport drops the pin there and fetches its advisories
        val airport = Point.fromLngLat(-122.38, 37.62)
        map.setCamera(com.mapbox.maps.CameraOptions.Builder().center(airport).zoom(12.0).build())
        mapView.tap(map.pixelForCoordinate(airport))
        val pin = await("pin at the tap") { fragment.viewModel.airspacePoint.value?.takeIf { abs(it.longitude() + 122.38) < 1e-6 } }
        assertEquals(37.62, pin.latitude(), 1e-6)
        await("the airport's advisories") { fragment.viewModel.advisory.value?.takeIf { it.airport == "KSFO" } }
        val pins = mapView.annotations.managers.flatMap { it.annotations }.filterIsInstance<PointAnnotation>()
        assertEquals(listOf(pin), pins.map { it.point })

        // A mission chosen on the Missions tab: the app adds its area's layers to the map, with the area as their source
        assertFalse(style.styleLayerExists("croppedLaancFillLayer"))
        val missions = ViewModelProvider(missionsTab(fragment))[MissionViewModel::class.java]
        val mission = listed(missions).first { it.title == "Bridge survey" }
        missions.selectMission(mission)
        await("mission area layers") { style.takeIf { it.styleLayerExists("croppedLaancFillLayer") && it.styleLayerExists("croppedLaancLineLayer") } }
        val area = style.getSourceAs<GeoJsonSource>("croppedLaancSource")!!.features.single().geometry() as Polygon
        assertEquals(mission.missionArea!!.geometry!!.coordinates, area.coordinates().map { ring -> ring.map { listOf(it.longitude(), it.latitude()) } })
    }

    @Test
    fun missionsFilterSheetSortsRestoresDefaultsAndCloses() {
        val fragment = signInToTheMap()
        val tab = missionsTab(fragment)
        val dragIndicator = fragment.requireView().findViewById<View>(R.id.dragIndicator)
        val compose = (tab.requireView() as ViewGroup).getChildAt(0)
        // Laid out first, as the next frame on a device would be (Robolectric draws none), so that places and touches are current
        fun nodes() = compose.run { (this as ViewRootForTest).measureAndLayoutForTest(); composeNodes() }
        fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()
        fun node(what: String) = await(what) { nodes().lastOrNull { what in it.says() } }
        // By its click action, else a touch (the sheet's "Restore defaults" is a plain clickable text)
        fun tap(what: String) = node(what).let { n -> n.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            ?: n.boundsInRoot.center.let { compose.tap(ScreenCoordinate(it.x.toDouble(), it.y.toDouble())) } }
        val missions = ViewModelProvider(tab)[MissionViewModel::class.java]
        // The seeded missions in the order the list holds them (other tests' missions may fill the screen)
        fun order() = listed(missions).map { it.title }.filter { it == "Bridge survey" || it == "Pier mapping" }
        fun checked() = nodes().filter { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Check") == true }.flatMap { texts(it) }.toSet()

        // The list with its default filter (approved missions), then the sort button opens the sheet, which locks the map
        // home's sheet (no drag indicator)
        await("approved missions") { order().takeIf { it == listOf("Bridge survey") } }
        tap("Filter and sort")
        node("Filter and Sort Options")
        await("map sheet locked") { dragIndicator.takeIf { it.visibility == View.INVISIBLE } }
        // Completed missions as well, in the database once loaded; then the sorts chosen here reorder them (a new filter's rows
        // can miss the list when Room's invalidation comes late, but a new sort reads them all again)
        val approvedOnly = missions.missionState.value
        tap("Completed")
        await("completed missions loaded") { missions.missionState.value.takeIf { it !== approvedOnly }?.let { listed(missions) } }
        tap("Ascending")
        await("earliest first") { order().takeIf { it == listOf("Pier mapping", "Bridge survey") } }
        tap("Title")
        await("by title") { order().takeIf { it == listOf("Bridge survey", "Pier mapping") } }
        // Restore defaults: approved missions, latest start first, again (the bar's chip and the sheet's choices)
        tap("Restore defaults")
        await("default filter") { checked().takeIf { it == setOf("Approved", "All Missions", "Start Date", "Descending") } }
        tap("Close")
        await("sheet closed") { nodes().none { texts(it).contains("Filter and Sort Options") }.takeIf { it } }
        await("map sheet unlocked") { dragIndicator.takeIf { it.visibility == View.VISIBLE } }

        // The top mission's Download button, then its Cached button asks first: Cancel keeps the offline copy and its map
        // region, Delete removes both
        val top = listed(missions).first()
        fun press(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
        fun button(what: String) = await(what) { nodes().let { all -> all.firstOrNull { texts(it).contains(top.title) }?.boundsInRoot?.let { row ->
            all.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(what) == true && row.contains(it.boundsInRoot.center) } } } }
        fun answer(what: String) = press(await(what) { dialogNodes().takeIf { all -> all.any { "Delete offline region?" in it.says() } }?.firstOrNull { what in it.says() } })
        val regions = TileStore.create().regions.keys
        val uuid = top.uuid!!
        press(button("Download"))
        press(button("Cached"))
        answer("Cancel")
        await("dialog closed") { dialogNodes().isEmpty().takeIf { it } }
        assertTrue(uuid in regions)
        press(button("Cached"))
        answer("Delete")
        button("Download")
        await("region deleted") { (uuid !in regions).takeIf { it } }

        // The create form's duration picker: two hours; all day, the days turn: two; turned on again, Cancel keeps the field
        fun pick(what: String) = press(await(what) { dialogNodes().firstOrNull { what in it.says() } })
        tap("Create mission")
        tap("Duration")
        turnWheel("hr", 2)
        pick("OK")
        node("0 d  2 hr  0 min")
        press(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch })
        node("1 d  0 hr  0 min")
        tap("Duration")
        turnWheel("d", 1)
        pick("OK")
        node("2 d  0 hr  0 min")
        tap("Duration")
        turnWheel("d", 1)
        pick("Cancel")
        await("picker closed") { dialogNodes().isEmpty().takeIf { it } }
        node("2 d  0 hr  0 min")

        // All day off. A finger on the status field (which reads "APPROVED") opens its menu, where it picks Pending: the menu is a
        // popup that asks for a frame after each, which Robolectric would run without end, so frames wait for the clock meanwhile.
        // A finger on the Start row opens the date picker, then the time picker: the 20th (21st), 3 o'clock, on a device set to
        // Pacific time, west of UTC. Saved, the row and the backend hold Pending and the picked day and time. The device, told it
        // was Android 7.1 for the sign-in form, is itself again.
        restoreSdk()
        press(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch })
        fun finger(node: SemanticsNode, root: View = compose) = node.boundsInRoot.center.let { root.tap(ScreenCoordinate(it.x.toDouble(), it.y.toDouble())) }
        fun menus() = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .filter { it.javaClass.simpleName == "PopupLayout" }.flatMap { it.composeRoots() }.onEach { it.measureAndLayoutForTest() }
        ShadowChoreographer.setPaused(true)
        finger(nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList })
        val (menu, pending) = await("status menu") { menus().firstNotNullOfOrNull { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { "Pending" in it.says() }?.let { root as View to it } } }
        finger(pending, menu)
        await("menu closed") { menus().isEmpty().takeIf { it } }
        ShadowChoreographer.setPaused(false)
        val activity = fragment.requireActivity() as MainActivity
        fun choose(tag: String, text: String) {
            val window = await(tag) { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView }
            repeat(10) { frame() }
            val view = ArrayList<View>().also { window.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { (it as TextView).text == text && it.isShown }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            window.tap(ScreenCoordinate(at[0] + view.width / 2.0, at[1] + view.height / 2.0))
        }
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        val before = node("Start").says()
        finger(node("Start"))
        val day = if (Calendar.getInstance()[Calendar.DAY_OF_MONTH] == 20) "21" else "20"
        listOf("mission_date_picker" to day, "mission_date_picker" to "OK", "mission_time_picker" to "3", "mission_time_picker" to "OK")
            .forEach { (tag, text) -> choose(tag, text) }
        val start = await("start picked") { node("Start").says().takeIf { it != before }?.get(1) }
        assertTrue(start, " 3:" in start && start.substring(3, 5) == day)
        node("Title").config[SemanticsActions.SetText].action!!(AnnotatedString("Picked start"))
        finger(node("Save Icon"))
        val accounts = activity.evtalixAccountRepository
        val request = Request.Builder().header("Authorization", "Bearer ${accounts.tokens.value!!.id_token}")
            .url("https://api.service.example/v1/account/${accounts.currentAccount.value!!.id}/missions?page_length=1000").build()
        val held = await("mission on the backend") { JsonParser.parseString(OkHttpClient().newCall(request).execute().body!!.string())
            .asJsonObject["data"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["title"].asString == "Picked start" } }
        assertEquals(listOf("PENDING", start), listOf(held["status"].asString, DateUtils.formatMissionFullStartTime(held["starts_at"].asLong * 1000)))
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun longTitledMissionKeepsItsEditButton() {
        val fragment = signInToTheMap()
        val compose = (missionsTab(fragment).requireView() as ViewGroup).getChildAt(0)
        val window = fragment.requireActivity().window.decorView
        fun nodes() = compose.run { (this as ViewRootForTest).measureAndLayoutForTest(); composeNodes() }
        fun node(what: String) = await(what) { nodes().lastOrNull { what in it.says() } }
        fun finger(node: SemanticsNode) = node.boundsInRoot.center.let { compose.tap(ScreenCoordinate(it.x.toDouble(), it.y.toDouble())) }
        val title = "Orchard frost patrol, east block at dawn, then the pump house and the reservoir"
        finger(node("Create mission"))
        node("Title").config[SemanticsActions.SetText].action!!(AnnotatedString(title))
        finger(node("Save Icon"))
        finger(node(title))
        val edit = node("Edit mission")
        val at = edit.boundsInWindow
        assertEquals(node("Back to mission list").boundsInWindow.size, at.size)
        assertTrue("$at", at.left >= 0 && at.top >= 0 && at.right <= window.width && at.bottom <= window.height)
        finger(edit)
        await("edit form") { nodes().takeIf { all -> all.any { "Edit Mission" in it.says() } }?.firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == title } }
    }

    /** The missions the Missions tab lists, read from its paged stream as its list does. */
    private fun listed(missions: MissionViewModel): List<EvtalixMission> {
        val differ = AsyncPagingDataDiffer(object : DiffUtil.ItemCallback<EvtalixMission>() {
            override fun areItemsTheSame(a: EvtalixMission, b: EvtalixMission) = a.uuid == b.uuid
            override fun areContentsTheSame(a: EvtalixMission, b: EvtalixMission) = a == b
        }, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {}
            override fun onRemoved(position: Int, count: Int) {}
            override fun onMoved(fromPosition: Int, toPosition: Int) {}
            override fun onChanged(position: Int, count: Int, payload: Any?) {}
        }, Dispatchers.Main, Dispatchers.Main)
        var states: CombinedLoadStates? = null
        val job = CoroutineScope(Dispatchers.Main).launch {
            launch { differ.loadStateFlow.collect { states = it } }
            missions.missionState.value.missions.collect { differ.submitData(it) }
        }
        try {
            // once the backend's answer is in the database and read from it
            return await("missions listed") { differ.snapshot().items.takeIf { it.isNotEmpty() && states?.mediator?.refresh is LoadState.NotLoading && states?.source?.refresh is LoadState.NotLoading } }
        } finally {
            job.cancel()
        }
    }

    @Test
    fun searchFindsAnAddressAndMovesTheMap() {
        val fragment = signInToTheMap()
        val root = fragment.requireView()
        await("search button") { root.findViewById<View>(R.id.btnSearch) }.performClick()
        await("search field") { root.findViewById<EditText>(R.id.searchViewEditText) }.setText("oakl")
        val suggestions = root.findViewById<RecyclerView>(R.id.current_searches_recycler)
        // "Oakland International", then "Oakland"
        await("suggestions") { suggestions.takeIf { it.childCount == 2 }?.getChildAt(1) }.performClick()

        val map = fragment.mapView.getMapboxMap()
        val center = await("camera over Oakland") { map.cameraState.center.takeIf { abs(it.longitude() + 122.2712) < 0.02 } }
        assertEquals(37.8044, center.latitude(), 0.02)
        assertEquals(-122.2712, fragment.viewModel.airspacePoint.value!!.longitude(), 1e-9)
    }

    /** The map settings dialog opened from the map's layers button. */
    private fun openSettings(fragment: AirspaceMapFragment): View {
        fragment.requireView().findViewById<View>(R.id.btnLayers).performClick()
        val dialog = await("map settings") {
            fragment.parentFragmentManager.fragments.filterIsInstance<MapSettingsDialog>().firstOrNull()?.view
        }
        await("styles and layers") {
            dialog.takeIf { listOf(R.id.styleRecyclerView, R.id.sourceRecyclerView).all { id -> it.findViewById<RecyclerView>(id).adapter!!.itemCount > 1 } }
        }
        return dialog
    }

    /** The row of the list whose name reads [name], scrolled into view. */
    private fun View.row(list: Int, name: String): View {
        val recycler = findViewById<RecyclerView>(list)
        for (position in 0 until recycler.adapter!!.itemCount) {
            recycler.scrollToPosition(position)
            frame()
            val row = recycler.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.mapSettingsItemName).text == name) return row
        }
        throw AssertionError("no $name")
    }

    @Test
    fun changedStyleAndLayerSurviveReopeningTheSettings() {
        val fragment = signInToTheMap()
        val map = fragment.mapView.getMapboxMap()
        await("default style spec") { map.getStyle()?.styleJSON }

        val settings = openSettings(fragment)
        settings.row(R.id.styleRecyclerView, "Satellite").findViewById<View>(R.id.mapSettingsSourceItemRadioButton).performClick()
        settings.row(R.id.sourceRecyclerView, "Controlled airspace").findViewById<CompoundButton>(R.id.mapSettingsSourceItemToggle)
            .takeIf { it.isChecked }?.performClick()
        frame()
        settings.findViewById<View>(R.id.btnDone).performClick()
        await("settings closed") { fragment.parentFragmentManager.fragments.none { it is MapSettingsDialog }.takeIf { it } }

        // The map reloads the satellite style without the airspace layer
        await("satellite style on the map without the airspace layer") {
            map.getStyle()?.takeIf { it.styleJSON?.contains("satellite-streets") == true && !it.styleLayerExists("airspace-fill") }
        }
        assertTrue(map.getStyle()!!.styleLayerExists("restricted-fill"))

        val reopened = openSettings(fragment)
        assertTrue(reopened.row(R.id.styleRecyclerView, "Satellite").findViewById<RadioButton>(R.id.mapSettingsSourceItemRadioButton).isChecked)
        assertFalse(reopened.row(R.id.sourceRecyclerView, "Controlled airspace").findViewById<CompoundButton>(R.id.mapSettingsSourceItemToggle).isChecked)
        assertTrue(reopened.row(R.id.sourceRecyclerView, "Restricted areas").findViewById<CompoundButton>(R.id.mapSettingsSourceItemToggle).isChecked)

        // A second layer off, then Reset to defaults: the default style and every layer on, in the lists and on the map
        reopened.row(R.id.sourceRecyclerView, "Restricted areas").findViewById<View>(R.id.mapSettingsSourceItemToggle).performClick()
        reopened.findViewById<View>(R.id.mapSettingsHeaderDefaultsLink).takeIf { it.isShown }!!.performClick()
        assertTrue(reopened.row(R.id.styleRecyclerView, "Streets").findViewById<RadioButton>(R.id.mapSettingsSourceItemRadioButton).isChecked)
        listOf("Controlled airspace", "LAANC grid", "Restricted areas", "National parks").forEach {
            assertTrue(it, reopened.row(R.id.sourceRecyclerView, it).findViewById<CompoundButton>(R.id.mapSettingsSourceItemToggle).isChecked)
        }
        await("streets style on the map with every layer") {
            map.getStyle()?.takeIf { style -> style.styleJSON?.contains("/mapbox/streets-v12") == true &&
                listOf("airspace-fill", "kh-uasfm-airspace-active-poly", "restricted-fill", "national_parks-fill").all { style.styleLayerExists(it) } }
        }
    }

    @Test
    fun styleChosenOfflineShowsOnTheMap() {
        val fragment = signInToTheMap()
        val map = fragment.mapView.getMapboxMap()
        await("default style spec") { map.getStyle()?.styleJSON }
        val connectivity = fragment.requireContext().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        openSettings(fragment).row(R.id.styleRecyclerView, "Satellite").findViewById<View>(R.id.mapSettingsSourceItemRadioButton).performClick()
        // No new spec comes offline: the chosen style stays, not the spec of the one before
        await("satellite style") { map.getStyle()?.takeIf { it.styleURI == "mapbox://styles/mapbox/satellite-streets-v12" } }
    }

    @Test
    fun bookmarkedAdvisoriesComeBackOffline() {
        val fragment = signInToTheMap()
        val root = fragment.requireView()
        val mapView = fragment.mapView
        val map = mapView.getMapboxMap()
        val airport = Point.fromLngLat(-122.38, 37.62)
        map.setCamera(com.mapbox.maps.CameraOptions.Builder().center(airport).zoom(12.0).build())
        mapView.tap(map.pixelForCoordinate(airport))
        await("the airport's advisories") { fragment.viewModel.advisory.value?.takeIf { it.airport == "KSFO" } }
        root.findViewById<View>(R.id.btnBookmark).performClick()
        await("bookmark saved") { fragment.viewModel.bookmarkIndicator.value.takeIf { it.name.startsWith("BOOKMARK_SAVED") } }

        // A pin in the desert, then the backend stops and the device loses its network (the app reads its cache only offline)
        val desert = Point.fromLngLat(-116.5, 39.5)
        map.setCamera(com.mapbox.maps.CameraOptions.Builder().center(desert).zoom(12.0).build())
        mapView.tap(map.pixelForCoordinate(desert))
        await("the desert's advisories") { fragment.viewModel.advisory.value?.takeIf { it.airport != "KSFO" } }
        Outage.begin()
        try {
            val connectivity = fragment.requireContext().getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }

            // The search's saved place puts the pin back on the bookmark, with its advisories from the cache
            root.findViewById<View>(R.id.btnSearch).performClick()
            await("search disabled offline") { root.findViewById<EditText>(R.id.searchViewEditText)?.takeUnless { it.isEnabled } }
            await("saved place") { root.findViewById<TextView>(R.id.savedLatLongText)?.takeIf { it.text.contains("37.62") } }
            root.findViewById<View>(R.id.saved_location_layout).performClick()
            val cached = await("bookmarked advisories offline") { fragment.viewModel.advisory.value?.takeIf { it.airport == "KSFO" } }
            assertEquals(-122.38, fragment.viewModel.airspacePoint.value!!.longitude(), 1e-6)
            assertEquals("orange", cached.color.name)
        } finally {
            Outage.end()
        }
    }
}
