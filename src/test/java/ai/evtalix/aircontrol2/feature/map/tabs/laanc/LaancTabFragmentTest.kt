package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit

/**
 * The LAANC tab in the app, signed in on the login screen as the chief pilot, whose profile has no confirmed phone
 * number: the phone is asked for before the request type, and once confirmed the tab goes straight to the type; the
 * wizard's Next stays off until an altitude is set.
 */
class LaancTabFragmentTest : FromTheStart() {

    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)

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
    }
}
