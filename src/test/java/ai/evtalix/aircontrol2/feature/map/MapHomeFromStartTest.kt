package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.LoginFragment
import ai.evtalix.aircontrol2.feature.map.map_settings.MapSettingsDialog
import ai.evtalix.aircontrol2.feature.map.tabs.MissionTabFragment
import ai.evtalix.aircontrol2.feature.mission.MissionViewModel
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.Outage
import ai.evtalix.backend.StandInBackend

import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.AsyncPagingDataDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation

import java.time.Duration

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers

/**
 * The map home from the start: MainApplication and MainActivity as MainActivityStartTest starts them,
 * the pilot signs in on the login screen against the stand-in backend, and the airspace map comes up
 * (J12): its map holds the style, layers, pin and a chosen mission's area the app put there; a search moves it (J15); a bookmark's
 * advisories come back with the backend stopped and the device offline (J17); a changed style and layer survive reopening the
 * map settings (J18).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MapHomeFromStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /** Runs the main looper with the clock moving on, so that frames (data binding, layout) come. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    /** Signs in on the login screen (the in-app form, shown on Android 7.1 and older) and waits for the map. */
    private fun signInToTheMap(): AirspaceMapFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        fun shown(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        // The device reports its network to the app's callbacks
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        activity.findViewById<EditText>(R.id.txtEmail).setText("chief@evtalix.example")
        activity.findViewById<EditText>(R.id.txtPassword).setText("Chief-Pilot-99")
        // Next again while the app has not yet heard of the network and so refused it
        return await("map after sign-in") {
            (shown() as? LoginFragment)?.takeUnless { it.viewModel.isNextAlreadyRunning.get() }
                ?.let { activity.findViewById<View>(R.id.btnNext).performClick() }
            shown() as? AirspaceMapFragment
        }
    }

    private fun MapView.tap(at: ScreenCoordinate) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x.toFloat(), at.y.toFloat(), 0))
        }
    }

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
        val sheetTabs = fragment.requireView().findViewById<TabLayout>(R.id.sheetTabs)
        (0 until sheetTabs.tabCount).map { sheetTabs.getTabAt(it)!! }.first { it.text == "Missions" }.select()
        val tab = await("missions tab") { fragment.childFragmentManager.fragments.filterIsInstance<MissionTabFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val missions = ViewModelProvider(tab)[MissionViewModel::class.java]
        val mission = listed(missions).first { it.title == "Bridge survey" }
        missions.selectMission(mission)
        await("mission area layers") { style.takeIf { it.styleLayerExists("croppedLaancFillLayer") && it.styleLayerExists("croppedLaancLineLayer") } }
        val area = style.getSourceAs<GeoJsonSource>("croppedLaancSource")!!.features.single().geometry() as Polygon
        assertEquals(mission.missionArea!!.geometry!!.coordinates, area.coordinates().map { ring -> ring.map { listOf(it.longitude(), it.latitude()) } })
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
        val job = CoroutineScope(Dispatchers.Main).launch { missions.missionState.value.missions.collect { differ.submitData(it) } }
        try {
            return await("missions listed") { differ.snapshot().items.takeIf { it.isNotEmpty() } }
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
            idle()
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
        idle()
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
