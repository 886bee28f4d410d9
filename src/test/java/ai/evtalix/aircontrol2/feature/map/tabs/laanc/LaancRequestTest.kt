package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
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
 * The LAANC request as the repository sends it to the stand-in backend, signed in as the seeded
 * pilot. The account and airspace repositories are still out of the build: stand-ins answer the
 * members the LAANC classes read (session, tokens, account, profile; the location north of KSFO).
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

    private inline fun <reified T> answering(vararg getters: Pair<String, Any?>): T = getters.toMap().let { m ->
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name in m) m[method.name] else throw UnsupportedOperationException(method.name)
        } as T
    }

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
    private val repository = EvtalixLaancRepositoryImp(app, CoroutineScope(Dispatchers.Unconfined), api, airspaceRepository, accountRepository)

    @Test
    fun submittedRequestIsHeldWithItsAreaAltitudeAndTimeThenCancelled() = runBlocking {
        repository.setLaancType(LaancType.Commercial)
        repository.setRequestedHeight(200)
        repository.setRequestedStartDateTime(1_900_000_000L)
        repository.setRequestedDuration(3600L)

        repository.checkLaancRequest()
        assertEquals(listOf("authorized"), repository.queuedLaancRequests.value.map { it?.state })
        repository.submitLaancRequest()

        val submitted = repository.modifiedLaancRequests.value!!.modifiedData!!.single()
        val bearer = "Bearer ${accountRepository.tokens.value!!.id_token}"
        val held = api.getLaancRequest(accountRepository.currentAccount.value!!.id, submitted.id!!, authHeader = bearer).body()!!.data
        assertEquals(200, held.altitude)
        assertEquals(1_900_000_000L to 1_900_003_600L, held.starts_at to held.stops_at)
        assertEquals("KSFO", held.facility)
        val ring = repository.requestedArea.value.points.map { listOf(it.longitude(), it.latitude()) }
        assertEquals(ring + listOf(ring[0]), held.operation.geometry.coordinates[0])

        repository.cancelLaancRequest(submitted.id!!)
        assertEquals("deauthorized", repository.laancRequest.value!!.state)
        assertEquals("deauthorized", api.getLaancRequest(accountRepository.currentAccount.value!!.id, submitted.id!!, authHeader = bearer).body()!!.data.state)
    }

    @Test
    fun recreationalRequestAboveTheCeilingCannotBeSubmittedAndAnEmptyPhoneIsNotAccepted() = runBlocking {
        val viewModel = LaancViewModel(app, repository, airspaceRepository, accountRepository)
        repository.setLaancType(LaancType.Recreational)
        repository.setRequestedHeight(400)
        repository.checkLaancRequest()
        assertEquals(listOf("never_authorized"), repository.queuedLaancRequests.value.map { it?.state })
        assertFalse(viewModel.canSubmit())

        val phone = LaancPhoneViewModel(app, accountRepository)
        phone.onPhoneNumberChanged("")
        assertFalse(phone.phoneNumberValid.value!!)
        phone.onPhoneNumberChanged("+1 415 555 0134")
        assertTrue(phone.phoneNumberValid.value!!)
    }
}
