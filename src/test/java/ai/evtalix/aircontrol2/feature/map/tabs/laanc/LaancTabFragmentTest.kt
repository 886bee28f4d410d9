package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.net.ConnectivityManager
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import retrofit2.Retrofit

/**
 * The LAANC tab in the app, signed in on the login screen as the chief pilot, whose profile has no confirmed phone
 * number: the phone is asked for before the request type, and once confirmed the tab goes straight to the type; the
 * wizard's Next stays off until an altitude is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LaancTabFragmentTest {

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

    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)

    private fun <T> await(value: () -> T?): T? {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(50) }
        return null
    }

    @Test
    fun unconfirmedPhoneIsConfirmedFirstAndNextWaitsForAnAltitude() {
        // Native sign-in (the form of Android 7.1 and older) on a device whose network is up
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        activity.findViewById<EditText>(R.id.txtEmail).setText("chief@evtalix.example")
        activity.findViewById<EditText>(R.id.txtPassword).setText("Chief-Pilot-99")
        activity.findViewById<View>(R.id.btnNext).performClick()
        val accounts = activity.evtalixAccountRepository
        val profile = await { accounts.profile.value }!!
        val bearer = "Bearer ${accounts.tokens.value!!.id_token}"
        val accountId = accounts.currentAccount.value!!.id
        fun tab() = LaancTabFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        try {
            val first = tab()
            val phone = await { first.childFragmentManager.fragments.filterIsInstance<LaancPhoneConfirmDialog>().firstOrNull()?.view }!!
            assertTrue(first.childFragmentManager.fragments.none { it is LaancTypeDialog })
            phone.findViewById<EditText>(R.id.editTextPhone).setText("+1 415 555 0134")
            await { phone.findViewById<View>(R.id.btnSubmit).takeIf { it.isEnabled } }!!.performClick()
            assertNotNull(await { first.childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull()?.view })
            assertTrue(first.childFragmentManager.fragments.none { it is LaancPhoneConfirmDialog })
            assertEquals("+1 415 555 0134", runBlocking { api.getProfile(accountId, bearer).body()!!.data?.phone_number })
        } finally {
            runBlocking { api.updateProfile(accountId, profile.id, bearer, """{"phone_number":""}""".toRequestBody("application/json".toMediaType())) }
        }

        // With the phone confirmed, the tab opened again asks for the type straight away
        val tab = tab()
        assertNotNull(await { tab.childFragmentManager.fragments.filterIsInstance<LaancTypeDialog>().firstOrNull()?.view })
        assertTrue(tab.childFragmentManager.fragments.none { it is LaancPhoneConfirmDialog })

        val next = tab.requireView().findViewById<View>(R.id.nextSubmitBtn)
        assertFalse(next.isEnabled)
        ViewModelProvider(tab)[LaancViewModel::class.java].requestedHeight(200)
        assertEquals(true, await { next.isEnabled.takeIf { it } })
    }
}
