package ai.evtalix.aircontrol2.feature.login

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sign-in and account choice from the start (MainApplication and MainActivity, as README starts the app)
 * against the stand-in backend: native and portal sign-in, the account selector and its expiry gate,
 * the session restored by a new activity, the profile saved at sign-in, and the map drawer's flight plan library, support chat and logout.
 */
class LoginAndAccountsTest : FromTheStart() {

    @Test
    fun pilotPicksAnAccountIsRestoredAfterRestartAndLogsOutFromTheDrawer() {
        olderAndroid()
        val first = start()
        first.get().signIn("pilot@evtalix.example", "Fly-Safe-2024")
        // Next again while the app has not yet heard of the network and so refused it
        await("screen accountSelectorFragment") { (first.get().screen() as? LoginFragment)?.takeUnless { it.viewModel.isNextAlreadyRunning.get() }
            ?.let { first.get().findViewById<View>(R.id.btnNext).performClick() }
            first.get().findNavController(R.id.fragment).currentDestination?.id?.takeIf { it == R.id.accountSelectorFragment } }

        val rows = await("accounts") { first.get().findViewById<RecyclerView>(R.id.accountSelectRecycler).takeIf { it.childCount == 3 } }
        fun row(i: Int) = rows.getChildAt(i)
        assertEquals("Old Survey Team", row(2).findViewById<TextView>(R.id.accountButton).text.toString())
        row(2).findViewById<View>(R.id.accountButton).performClick()
        assertEquals(first.get().getString(R.string.no_account_description_text), await("toast") { ShadowToast.getTextOfLatestToast() })
        assertEquals(R.id.accountSelectorFragment, first.get().findNavController(R.id.fragment).currentDestination?.id)

        row(0).findViewById<View>(R.id.accountButton).performClick()
        first.get().awaitScreen(R.id.airspaceMapFragment)
        assertEquals("Evtalix Flight Ops", first.get().evtalixAccountRepository.currentAccount.value?.account_name)
        assertEquals("pilot@evtalix.example", await("profile") { first.get().evtalixAccountRepository.profile.value }.email)
        // The account has flight plans: the opened drawer shows their library, which a tap opens
        first.get().openDrawer()
        val flightPlans = first.get().findViewById<View>(R.id.navAutomatedFlightPlan)
        assertTrue(flightPlans.isShown)
        flightPlans.performClick()
        first.get().awaitScreen(R.id.flightPlanLibraryFragment)
        first.pause().stop().destroy()

        // A restart: the new activity's login screen finds the stored session and moves on to the map
        val second = start()
        second.get().awaitScreen(R.id.airspaceMapFragment)
        assertEquals("Evtalix Flight Ops", second.get().evtalixAccountRepository.currentAccount.value?.account_name)

        // The drawer's support chat opens the messenger (Intercom's stand-in), then logout returns to the login screen
        val before = ShadowDialog.getLatestDialog()
        second.get().openDrawer()
        second.get().findViewById<View>(R.id.navIntercom).performClick()
        val messenger = ShadowDialog.getLatestDialog()
        assertTrue(messenger !== before && messenger.isShowing)
        messenger.dismiss()
        second.get().findViewById<View>(R.id.navLogout).performClick()
        second.get().awaitScreen(R.id.loginFragment)
        assertEquals(null, second.get().evtalixAccountRepository.profile.value)
    }

    @Test
    fun oneAccountUserSignsInThroughThePortalAndLandsOnTheMap() {
        val activity = start().get()
        activity.signIn("chief@evtalix.example", null)
        // Next again while the app has not yet heard of the network and so refused it
        await("screen SSOBrowserFragment") { (activity.screen() as? LoginFragment)?.takeUnless { it.viewModel.isNextAlreadyRunning.get() }
            ?.let { activity.findViewById<View>(R.id.btnNext).performClick() }
            activity.findNavController(R.id.fragment).currentDestination?.id?.takeIf { it == R.id.SSOBrowserFragment } }
        val webView = activity.findViewById<WebView>(R.id.webView)
        val portal = shadowOf(webView).lastLoadedUrl
        assertEquals("https://portal.example/login?email=chief%40evtalix.example", portal)

        // The user signs in on the portal page; the portal answers with the app's redirect
        val answer = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(portal)
            .post(FormBody.Builder().add("email", "chief@evtalix.example").add("password", "Chief-Pilot-99").build()).build()).execute()
        val redirect = Uri.parse(answer.header("Location"))
        assertEquals("signin", redirect.host)
        val request = object : WebResourceRequest {
            override fun getUrl() = redirect
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request))

        activity.awaitScreen(R.id.airspaceMapFragment)
        assertEquals("Evtalix Flight Ops", activity.evtalixAccountRepository.currentAccount.value?.account_name)
    }

    @Test
    fun wrongPasswordShowsItsErrorThenTheRightOneSignsIn() {
        olderAndroid()
        val activity = start().get()
        val login = activity.screen() as LoginFragment
        activity.signIn("pilot@evtalix.example", "fly-safe-2024")
        // Next again while the app has not yet heard of the network and so refused it (no error then)
        await("refused sign-in") { login.viewModel.errorMessageState.value
            ?: null.also { if (!login.viewModel.isNextAlreadyRunning.get()) activity.findViewById<View>(R.id.btnNext).performClick() } }
        val error = activity.findViewById<TextView>(R.id.txtError)
        assertEquals(activity.getString(R.string.username_or_password_is_incorrect),
            await("error") { error.text.toString().takeIf { error.visibility == View.VISIBLE } })
        assertEquals(R.id.loginFragment, activity.findNavController(R.id.fragment).currentDestination?.id)

        // The right password in the same form: Next signs in
        activity.signIn("pilot@evtalix.example", "Fly-Safe-2024")
        activity.awaitScreen(R.id.accountSelectorFragment)
    }
}
