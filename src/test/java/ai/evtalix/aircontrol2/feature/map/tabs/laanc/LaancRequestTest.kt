/*
 * Builds the real EvtalixLaancRepositoryImp and the wizard's view models against StandInBackend,
 * with the account and airspace repositories replaced by proxies that answer only the getters the
 * LAANC code reads. Signing in happens while the test instance is constructed, so the backend is
 * started once per class beforehand. The first test walks the pages through
 * LaancViewModel.onButtonClicked and polls the main looper with await until each page or state
 * appears, then reads the held request straight from the API. The second test calls the repository
 * directly and checks the refusal and the phone validation.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.date_time.LaancRequestDateTimeViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.pre_check.LaancRequestPreCheckViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeViewModel
import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepositoryImp
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancType
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneViewModel
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.backend.StandInBackend

import com.google.gson.Gson

import java.lang.reflect.Proxy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The LAANC request as the wizard's view models send it through the repository to the stand-in backend,
 * signed in as the seeded pilot. Proxies answer the members the LAANC classes read from the account and
 * airspace repositories (tokens, account, profile; the location north of KSFO).
 */
@RunWith(RobolectricTestRunner::class)
class LaancRequestTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)

    /**
     * Proxy routes every method, including toString, equals and hashCode, to this handler, so any
     * method not in the map throws with its name. Kotlin property getters are looked up by their
     * JVM names, so "getLatitude" answers airspaceRepository.latitude.
     */
    private inline fun <reified T> answering(vararg getters: Pair<String, Any?>): T = getters.toMap().let { m ->
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name in m) m[method.name] else throw UnsupportedOperationException(method.name)
        } as T
    }

    /**
     * Logs in through the native login repository, takes the first account listed for the id
     * token, and wraps both in a proxy; the profile flow answers null. An absent body or an empty
     * account list fails here, at construction.
     */
    private fun signedIn(): EvtalixAccountRepository = runBlocking {
        val cognito = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://cognito-idp.us-east-1.amazonaws.com/").build().create(CognitoApiService::class.java)
        val auth = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        val account = api.getAccountsList("Bearer ${auth.idToken}").body()!!.data[0]
        answering("getTokens" to MutableStateFlow(EvtalixLoginToken(auth.idToken, auth.accessToken, auth.refreshToken)),
            "getCurrentAccount" to MutableStateFlow(account), "getProfile" to MutableStateFlow(null),
            "getAuthenticated" to MutableStateFlow(true))
    }

    private val accountRepository = signedIn()
    private val airspaceRepository: EvtalixAirspaceRepository =
        answering("getLatitude" to MutableStateFlow(37.70), "getLongitude" to MutableStateFlow(-122.375))
    /**
     * Unconfined starts the repository's coroutines on the calling thread and runs them there
     * until their first suspension.
     */
    private val repository = EvtalixLaancRepositoryImp(app, CoroutineScope(Dispatchers.Unconfined), api, airspaceRepository, accountRepository)

    /** Waits for the view models' coroutines (main looper) and the backend calls behind them. */
    private fun <T> await(value: () -> T?): T? {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(50) }
        return null
    }

    /** The wizard's pages in turn (type, area and altitude, date and time, pre-check, review and submit), then the detail. */
    @Test
    fun submittedRequestIsHeldWithItsAreaAltitudeAndTimeThenCancelled() {
        val wizard = LaancViewModel(app, repository, airspaceRepository, accountRepository)
        val next = View(app).apply { id = R.id.nextSubmitBtn }
        wizard.resetLaancPage()
        LaancTypeViewModel(app, repository).onSetType(LaancType.Commercial)
        wizard.setInitialArea()
        wizard.requestedHeight(200)
        wizard.onButtonClicked(next)
        // takeIf yields null until page 1 is reached, so await keeps polling rather than returning
        // an earlier page.
        assertEquals(1, await { wizard.currentPage.value.takeIf { it == 1 } })
        // A start of 1_900_000_000 and a duration of 3600 give the stops_at of 1_900_003_600
        // checked below.
        LaancRequestDateTimeViewModel(app, repository).apply { setDateTime(1_900_000_000L); setDuration(3600L) }
        wizard.onButtonClicked(next)
        LaancRequestPreCheckViewModel(app, repository).preCheckLaanc()
        assertEquals(listOf("authorized"), await { repository.queuedLaancRequests.value.takeIf { it.isNotEmpty() } }?.map { it?.state })
        wizard.onButtonClicked(next)
        assertEquals(3, await { wizard.currentPage.value.takeIf { it == 3 } })
        assertTrue(wizard.canSubmit())
        // Captured before submit as [longitude, latitude] pairs. The held geometry is expected to
        // be this ring closed by repeating its first point, so points A, B, C, D come back as A,
        // B, C, D, A.
        val ring = repository.requestedArea.value.points.map { listOf(it.longitude(), it.latitude()) }
        wizard.onButtonClicked(next)

        val submitted = await { repository.modifiedLaancRequests.value?.modifiedData?.singleOrNull() }!!
        val bearer = "Bearer ${accountRepository.tokens.value!!.id_token}"
        // Fetches anew on every call, so the call after cancelling sees the updated state.
        fun held() = runBlocking { api.getLaancRequest(accountRepository.currentAccount.value!!.id, submitted.id!!, authHeader = bearer).body()!!.data }
        assertEquals(200, held().altitude)
        assertEquals(1_900_000_000L to 1_900_003_600L, held().starts_at to held().stops_at)
        assertEquals("KSFO", held().facility)
        assertEquals(ring + listOf(ring[0]), held().operation.geometry.coordinates[0])

        // The authorization opens in detail and is cancelled there.
        val detail = AuthDetailViewModel(app, repository)
        // Launched on Main, so it runs only while await idles the main looper.
        CoroutineScope(Dispatchers.Main).launch { detail.getLaancRequest(submitted.id!!) }
        assertEquals("authorized", await { detail.currentLaancRequest.value }?.state)
        assertTrue(detail.canCancelRequest())
        detail.cancelLaancRequest(submitted.id!!)
        assertEquals("deauthorized", await { repository.laancRequest.value?.state?.takeIf { it == "deauthorized" } })
        assertEquals("deauthorized", held().state)
    }

    @Test
    fun recreationalRequestAboveTheCeilingCannotBeSubmittedAndAnEmptyPhoneIsNotAccepted() = runBlocking {
        val viewModel = LaancViewModel(app, repository, airspaceRepository, accountRepository)
        repository.setLaancType(LaancType.Recreational)
        // A recreational request at 400 ft is expected to be refused with never_authorized, which
        // must keep canSubmit false.
        repository.setRequestedHeight(400)
        repository.checkLaancRequest()
        assertEquals(listOf("never_authorized"), repository.queuedLaancRequests.value.map { it?.state })
        assertFalse(viewModel.canSubmit())

        val phone = LaancPhoneViewModel(app, accountRepository)
        // An empty number must be rejected and a formatted number with spaces accepted; value!!
        // fails if no value was set.
        phone.onPhoneNumberChanged("")
        assertFalse(phone.phoneNumberValid.value!!)
        phone.onPhoneNumberChanged("+1 415 555 0134")
        assertTrue(phone.phoneNumberValid.value!!)
    }
}
