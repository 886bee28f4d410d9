package ai.evtalix.aircontrol2.util.prefs

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.LoginFragment
import ai.evtalix.aircontrol2.feature.map.AirspaceMapFragment
import ai.evtalix.aircontrol2.feature.map.tabs.MissionTabFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.backend.StandInBackend
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mapbox.maps.ScreenCoordinate
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.PayloadKey
import dji.sdk.keyvalue.value.common.ComponentIndexType
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import java.time.Duration
import kotlin.math.sign
import kotlinx.coroutines.CoroutineDispatcher
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.util.ReflectionHelpers

/**
 * Base of the tests that run the app from the start (MainApplication and MainActivity, as README starts it) against the
 * stand-in backend: the looper, the native sign-in and the connect-aircraft screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
abstract class FromTheStart {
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

    /**
     * Robolectric drops the main looper's messages between tests, and with them those that Compose's main dispatcher
     * (one for the JVM) posted for itself: it would wait for them for good, and no recomposition of this test would
     * run. It starts this test with nothing posted.
     */
    @Before
    fun freshComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[CoroutineDispatcher]!!
        listOf("toRunTrampolined", "toRunOnFrame").forEach { ReflectionHelpers.getField<MutableCollection<*>>(dispatcher, it).clear() }
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ReflectionHelpers.setField(dispatcher, it, false) }
    }

    /**
     * Robolectric's clock starts again with each test, but AnimationUtils keeps the last time it gave (a later one, from
     * the test before); read once, it takes this test's clock, else a smooth scroll (the map sheet's tabs) starts in the future.
     */
    @Before
    fun animationClock() { AnimationUtils.currentAnimationTimeMillis() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper with the clock moving on, so that frames (data binding, layout) come. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** How [await] runs the main looper: [idle], the clock standing still, unless the test's frames must come. */
    open fun turn() = idle()

    /** Runs the main looper until [value] gives something, for [ms] at most; then [value] as it is. */
    fun <T> await(ms: Long, value: () -> T?): T? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            turn()
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value()
    }

    fun <T> await(what: String, ms: Long = 20_000, value: () -> T?): T = await(ms, value) ?: throw AssertionError("no $what")

    /** Native sign-in is the form on Android 7.1 and older; the test device is told it is one. */
    fun olderAndroid() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)

    /** The activity at start, on a device whose network is up (the connectivity service calls back as a device's does). */
    fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        val connectivity = shadowOf(it.get().getSystemService(ConnectivityManager::class.java))
        connectivity.networkCallbacks.forEach { callback -> callback.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    /** The screen the nav host shows. */
    fun MainActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun MainActivity.awaitScreen(id: Int) =
        await("screen ${resources.getResourceEntryName(id)}") { findNavController(R.id.fragment).currentDestination?.id?.takeIf { it == id } }

    fun MainActivity.signIn(email: String, password: String?) {
        findViewById<EditText>(R.id.txtEmail).setText(email)
        password?.let { findViewById<EditText>(R.id.txtPassword).setText(it) }
        findViewById<View>(R.id.btnNext).performClick()
    }

    /** Signs in on the login screen's native form (as on Android 7.1, until the test ends), picks the first account offered, waits for the map. */
    fun signInToTheMap(email: String = "chief@evtalix.example", password: String = "Chief-Pilot-99"): AirspaceMapFragment {
        olderAndroid()
        val activity = start().get()
        activity.signIn(email, password)
        var picked = false
        // Next again while the app has not yet heard of the network and so refused it
        return await("map after sign-in") {
            when (activity.findNavController(R.id.fragment).currentDestination?.id) {
                R.id.loginFragment -> (activity.screen() as? LoginFragment)?.takeUnless { it.viewModel.isNextAlreadyRunning.get() }
                    ?.let { activity.findViewById<View>(R.id.btnNext).performClick() }
                R.id.accountSelectorFragment -> if (!picked) activity.findViewById<RecyclerView>(R.id.accountSelectRecycler)?.getChildAt(0)
                    ?.let { picked = true; it.findViewById<View>(R.id.accountButton).performClick() }
            }
            activity.screen() as? AirspaceMapFragment
        }
    }

    /** Frames until the value comes, each view's computeScroll run as a device's draw runs it (Robolectric draws none): a drawer slides in so. */
    fun <T> Activity.drawnUntil(what: String, value: () -> T?): T = await(what) { frame(); window.decorView.scrolled(); value() }

    private fun View.scrolled() {
        computeScroll()
        (this as? ViewGroup)?.children?.forEach { it.scrolled() }
    }

    /** The map's drawer opened with its button. */
    fun MainActivity.openDrawer() {
        findViewById<View>(R.id.btnDrawer).performClick()
        drawnUntil("open drawer") { findViewById<DrawerLayout>(R.id.drawerLayout).takeIf { it.isDrawerOpen(GravityCompat.START) } }
    }

    /** The Compose views in this view's tree. */
    fun View.composeRoots(): List<ViewRootForTest> =
        if (this is ViewRootForTest) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.composeRoots() }?.toList().orEmpty()

    /** The semantics nodes of the Compose content in this view's tree, merged as a user reads them. */
    fun View.composeNodes() = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /** What a node says: its texts and content descriptions. */
    fun SemanticsNode.says() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** A tap on the view (the map, a Compose screen) at the pixel. */
    fun View.tap(at: ScreenCoordinate) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(time, time, it, at.x.toFloat(), at.y.toFloat(), 0))
        }
    }

    /** The map home sheet's Missions tab, selected. */
    fun missionsTab(fragment: AirspaceMapFragment): MissionTabFragment {
        val sheetTabs = fragment.requireView().findViewById<TabLayout>(R.id.sheetTabs)
        (0 until sheetTabs.tabCount).map { sheetTabs.getTabAt(it)!! }.first { it.text == "Missions" }.select()
        return await("missions tab") { fragment.childFragmentManager.fragments.filterIsInstance<MissionTabFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The Compose views of the dialogs shown, laid out first as a device's next frame would be. */
    private fun dialogRoots() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { it.window!!.decorView.composeRoots() }.onEach { it.measureAndLayoutForTest() }

    /** The Compose nodes of the dialogs shown, laid out. */
    fun dialogNodes() = dialogRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    /**
     * A finger turns the shown duration picker's wheel named [label] on by [rows] (back, if negative): it drags the wheel
     * (three 36dp rows above its label) up past the touch slop, holds still and lets go; the wheel settles.
     */
    fun turnWheel(label: String, rows: Int) {
        val root = await("wheel $label") { dialogRoots().lastOrNull { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).any { label in it.says() } } }
        val view = root as View
        val dp = view.resources.displayMetrics.density
        val named = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { label in it.says() }.boundsInRoot
        val (x, y, dy) = Triple(named.center.x, named.top - 54 * dp, -(36 * rows + 8 * rows.sign) * dp)
        val time = SystemClock.uptimeMillis()
        listOf(0 to 0f, 10 to dy / 2, 20 to dy, 80 to dy, 90 to dy).forEachIndexed { i, (ms, moved) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + ms, action, x, y + moved, 0))
            turn()
        }
        repeat(50) { turn() }
    }

    /** The started app on the connect-aircraft screen, which [onConnectScreen] sees; then the simulated aircraft is connected: the pilot screen. */
    fun connectToPilot(onConnectScreen: (MainActivity) -> Unit = {}): PilotFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        activity.findNavController(R.id.fragment).navigate(R.id.connectAircraftFragment)
        onConnectScreen(activity)
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        return await("pilot screen", 15_000) { activity.screen() as? PilotFragment }
    }

    /** The aircraft reports the speaker on its upper port: the pilot screen's megaphone button shows; a tap on it opens the megaphone page. */
    fun PilotFragment.openMegaphone(): View {
        SimulatedAircraft.update(KeyTools.createKey(PayloadKey.KeyConnection, ComponentIndexType.UP), true)
        await("megaphone button") { requireView().findViewById<View>(R.id.megaphoneToggle).takeIf { it.isShown } }.performClick()
        return requireActivity().drawnUntil("megaphone page") { childFragmentManager.findFragmentByTag("MegaphoneFragment")?.view?.takeIf { it.isShown } }
    }
}
