package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.model.MapLayerConstants
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeAdvisoryTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailModeFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.content.DialogInterface
import android.view.View
import android.view.View.MeasureSpec
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit

/**
 * The LAANC tab in the app, signed in on the login screen as the chief pilot, whose profile has no confirmed phone
 * number: the phone is asked for before the request type, and once confirmed the tab goes straight to the type; the
 * wizard's Next stays off until an altitude is set, and on its date page a start's date picker reopens on the
 * start's own day. A granted request is opened from its advisory card and cancelled there.
 */
class LaancTabFragmentTest : FromTheStart() {

    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)

    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun unconfirmedPhoneIsConfirmedFirstAndNextWaitsForAnAltitude() {
        // Native sign-in (the form of Android 7.1 and older) on a device whose network is up
        val activity = signInToTheMap().requireActivity() as MainActivity
        val accounts = activity.evtalixAccountRepository
        val profile = await("profile") { accounts.profile.value }
        val bearer = "Bearer ${accounts.tokens.value!!.id_token}"
        val accountId = accounts.currentAccount.value!!.id
        fun tab() = LaancTabFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        try {
            val first = tab()
            val phone = await("phone dialog") { first.childFragmentManager.fragments.filterIsInstance<LaancPhoneConfirmDialog>().firstOrNull()?.view }
            assertTrue(first.childFragmentManager.fragments.none { it is LaancTypeDialog })
            phone.findViewById<EditText>(R.id.editTextPhone).setText("+1 415 555 0134")
            await("submit enabled") { phone.findViewById<View>(R.id.btnSubmit).takeIf { it.isEnabled } }.performClick()
            await("type dialog") { first.childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull()?.view }
            assertTrue(first.childFragmentManager.fragments.none { it is LaancPhoneConfirmDialog })
            assertEquals("+1 415 555 0134", runBlocking { api.getProfile(accountId, bearer).body()!!.data?.phone_number })
        } finally {
            runBlocking { api.updateProfile(accountId, profile.id, bearer, """{"phone_number":""}""".toRequestBody("application/json".toMediaType())) }
        }

        // With the phone confirmed, the tab opened again asks for the type straight away
        val tab = tab()
        await("type dialog") { tab.childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull()?.view }
        assertTrue(tab.childFragmentManager.fragments.none { it is LaancPhoneConfirmDialog })

        val next = tab.requireView().findViewById<View>(R.id.nextSubmitBtn)
        assertFalse(next.isEnabled)
        ViewModelProvider(tab)[LaancViewModel::class.java].requestedHeight(200)
        await("next enabled") { next.isEnabled.takeIf { it } }

        // On Pacific time, a start of 14 Jan 2030 5:30 PM (the 15th in UTC): a tap on the field reopens the date picker on the 14th, and OK, OK keep it
        restoreSdk()
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        next.performClick()
        val field = await("date and time field") { tab.requireView().findViewById<EditText>(R.id.dateTime)?.takeIf { it.isShown } }
        ViewModelProvider(activity)[LaancRequestDateTimeViewModel::class.java].setDateTime(1_894_671_000L)
        await("the start") { field.takeIf { it.text.toString() == "Jan 14, 2030 5:30 PM" } }.run { tap(ScreenCoordinate(width / 2.0, height / 2.0)) }
        fun shown(tag: String) = await(tag) { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing } }
        val date = shown("DatePicker")
        assertEquals("Jan 14", date.findViewById<TextView>(com.google.android.material.R.id.mtrl_picker_header_selection_text).text.take(6))
        date.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shown("TimePicker").findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        await("time picker closed") { (activity.supportFragmentManager.findFragmentByTag("TimePicker") == null).takeIf { it } }
        assertEquals("Jan 14, 2030 5:30 PM", field.text.toString())
    }

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** The view a user looks at, laid out each turn as a device's frame lays it out (Robolectric draws none): its lists bind their cards. */
    private var page: View? = null

    override fun turn() {
        idle()
        page?.run { measure(MeasureSpec.makeMeasureSpec(960, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(540, MeasureSpec.EXACTLY)); layout(0, 0, 960, 540) }
    }

    /**
     * The wizard's pre-check card for each outcome: a recreational request at 300 ft on San Francisco airport is refused
     * (the map's grid there is 0 ft, which the wizard takes as no ceiling), and the request is discarded; a Part 107 request
     * at 200 ft outside controlled airspace (no grid) fails the pre-check too, Next off, and is discarded; beside the airport
     * (grid ceiling 200 ft) a Part 107 request at 300 ft goes to further coordination (its review keeps the typed
     * justification), and back on the first page, at 100 ft, it is eligible for auto approval. Once granted, its advisory
     * card opens it in detail (area, altitude, times, timeline), where it is cancelled and the timeline ends with the close.
     */
    @Test
    fun grantedRequestOpensFromItsAdvisoryCardAndIsCancelledThere() {
        val map = signInToTheMap("pilot@evtalix.example", "Fly-Safe-2024")
        val mapboxMap = map.mapView.getMapboxMap()
        val tabs = map.requireView().findViewById<TabLayout>(R.id.sheetTabs)
        fun select(name: String) = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == name }.select()
        lateinit var tab: LaancTabFragment
        lateinit var wizard: LaancViewModel
        fun start(at: Point, type: Int) {
            mapboxMap.setCamera(CameraOptions.Builder().center(at).zoom(12.0).build())
            map.mapView.tap(mapboxMap.pixelForCoordinate(at))
            await("the pin at the tap") { map.viewModel.airspacePoint.value?.takeIf { abs(it.longitude() - at.longitude()) + abs(it.latitude() - at.latitude()) < 1e-6 } }
            await("the pin's advisories") { map.viewModel.advisory.value?.takeIf { it.airport == "KSFO" } }
            select("LAANC")
            tab = await("LAANC tab") { map.all().filterIsInstance<LaancTabFragment>().firstOrNull()?.takeIf { it.isResumed } }
            page = tab.requireView()
            await("type dialog") { tab.childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull()?.view }
                .findViewById<View>(type).performClick()
            wizard = ViewModelProvider(tab)[LaancViewModel::class.java]
        }
        fun press(id: Int, on: Int) = await("${map.resources.getResourceEntryName(id)} on page $on") {
            tab.requireView().findViewById<View>(id).takeIf { it.isShown && it.isEnabled && wizard.currentPage.value == on }
        }.performClick()
        val title = { tab.requireView().findViewById<TextView>(R.id.title).text.toString() }
        fun preCheck(height: Int, heading: String, state: String, card: String) {
            wizard.requestedHeight(height)
            await(heading) { title().takeIf { it == heading } }
            press(R.id.nextSubmitBtn, 0); press(R.id.nextSubmitBtn, 1)
            await("pre-check $state") { wizard.queuedLaanc.value.singleOrNull()?.state?.takeIf { it == state } }
            val shown = await("the $state card") {
                tab.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)?.takeIf { it.isShown && it.height > 0 }
                    ?.takeIf { it.findViewById<TextView>(R.id.cardTitle).text == card }
            }
            assertTrue(shown.findViewById<ImageView>(R.id.titleImage).run { drawable != null && width > 0 })
        }

        start(Point.fromLngLat(-122.38, 37.62), R.id.btnRecreational)
        preCheck(300, "Flight plan", "never_authorized", "Pre-check failed")
        select("Home")
        await("discard dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        start(Point.fromLngLat(-122.47, 37.48), R.id.btnCommercial)
        preCheck(200, "Flight plan", "never_authorized", "Pre-check failed")
        assertFalse(tab.requireView().findViewById<View>(R.id.nextSubmitBtn).isEnabled)
        select("Home")
        await("discard dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        start(Point.fromLngLat(-122.38, 37.69), R.id.btnCommercial)
        preCheck(300, "Eligible for further coordination up to 400 ft", "fc_pending", "Eligible for further coordination")
        // On the review page the typed justification stays when the list binds its rows again (as on scrolling back)
        press(R.id.nextSubmitBtn, 2)
        val list = await("review list") { tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { wizard.currentPage.value == 3 } }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        fun justification() = await("justification") { list.findViewById<EditText>(R.id.safetyJustification)?.takeIf { it.isShown } }
        justification().setText("Stadium event nearby")
        list.adapter!!.notifyDataSetChanged()
        assertEquals("Stadium event nearby", justification().text.toString())
        press(R.id.backBtn, 3); press(R.id.backBtn, 2); press(R.id.backBtn, 1)
        preCheck(100, "Eligible for auto approval up to 200 ft", "authorized", "Eligible for auto approval")
        press(R.id.nextSubmitBtn, 2); press(R.id.nextSubmitBtn, 3)

        val card = await("the request's advisory card") {
            map.all().filterIsInstance<HomeAdvisoryTabFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                ?.children?.firstOrNull { it.findViewById<TextView>(R.id.itemName).text.startsWith("LAANC") }
        }
        val id = map.viewModel.advisoryList.value.first { it.advisory.name.startsWith("LAANC") }.advisory.properties["id"].asInt
        card.findViewById<View>(R.id.btnAddtDetails).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        val detail = await("detail screen") { map.all().filterIsInstance<AuthDetailModeFragment>().firstOrNull()?.view?.takeIf { it.findViewById<TextView>(R.id.airport).text == "KSFO" } }
        val accounts = (map.requireActivity() as MainActivity).evtalixAccountRepository
        fun held() = runBlocking { api.getLaancRequest(accounts.currentAccount.value!!.id, id, authHeader = "Bearer ${accounts.tokens.value!!.id_token}").body()!!.data }
        val request = held()
        val area = await("the area on the map") { mapboxMap.getStyle()?.getSourceAs<GeoJsonSource>(MapLayerConstants.getLaancSource(0)) }
        assertEquals(request.operation.geometry.coordinates, (area.features.single().geometry() as Polygon).coordinates().map { ring -> ring.map { listOf(it.longitude(), it.latitude()) } })
        assertEquals("100 ft", detail.findViewById<TextView>(R.id.height).text)
        assertEquals(DateUtils.getAdvisoryStringFromEpoch(request.starts_at), detail.findViewById<TextView>(R.id.starts).text)
        assertEquals(DateUtils.getAdvisoryStringFromEpoch(request.stops_at), detail.findViewById<TextView>(R.id.stops).text)
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.timelineRecycler).adapter!!.itemCount)

        page = detail
        detail.findViewById<View>(R.id.cancelBtn).performClick()
        await("cancel dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("deauthorized") { held().state.takeIf { it == "deauthorized" } }
        val timeline = detail.findViewById<RecyclerView>(R.id.timelineRecycler)
        await("the close, newest on the timeline") { timeline.takeIf { it.childCount == 2 }?.getChildAt(0)?.findViewById<TextView>(R.id.itemTitle)?.text?.takeIf { it == "deauthorized" } }
    }
}
