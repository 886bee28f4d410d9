/*
 * Wires the app's network stack from AppModule and runs it against StandInBackend. The stack is
 * the Cognito client, token service, authenticator, API and airspace clients, and account
 * repository. The tests check sign-in, account listing, airspace and weather by position, refused
 * logins, and token refresh. Fields are built in dependency order: the token service feeds the
 * authenticator, both clients share that authenticator, and the repository gets the same token
 * service and preferences.
 */
package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.di.AppModule
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidEmailException
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidPasswordException
import ai.evtalix.backend.StandInBackend

import com.google.gson.Gson

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app's own services against the stand-in backend, reached by the app's own URLs through the clients
 * di/AppModule provides, with the token service and account repository it provides over the app's own preferences.
 */
@RunWith(RobolectricTestRunner::class)
class StandInBackendServicesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The backend and the test keystore are installed once, before JUnit creates the first
            // test instance, so they are in place when the fields below are built.
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val module = AppModule()
    private val prefs = module.providesSharedPreferencesHelper(app)
    private val cognito = module.providesCognitoApiService()
    /**
     * The token service and the account repository both get this same prefs object, and the
     * repository also gets this token service, so tokens saved through either one are the ones the
     * authenticator uses.
     */
    private val tokenService = module.providesTokenService(module.providesEvtalixCognitoStagingService(), prefs)
    /**
     * api and airspace share this authenticator, so a 401 from either client goes through the same
     * refresh.
     */
    private val authenticator = module.providesEvtalixAuthenticator(tokenService)
    private val api = module.providesEvtalixApiService(authenticator)
    private val airspace = module.providesAirspaceApiService(authenticator)
    private val accountRepository = module.provideAccountRepository(app, module.providesCoroutineScope(), api,
        module.providesEvtalixCognitoStagingService(), prefs, module.providesStreamingDataStore(app, Gson()), tokenService)

    /** Native sign-in as LoginViewModel does it: Cognito's tokens saved and checked by the account repository. */
    private fun signIn() = runBlocking {
        // authenticationResult holds the id, access and refresh tokens that Cognito returned for
        // this email and password.
        val tokens = NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
        accountRepository.saveTokens(tokens.idToken, tokens.accessToken, tokens.refreshToken)
        // checkTokens(false) must accept the tokens just saved; every test that needs a signed-in
        // pilot starts from this point.
        assertTrue(accountRepository.checkTokens(false))
        // The tokens are returned so that callers can build a Bearer header and later compare
        // refresh tokens.
        tokens
    }

    @Test
    fun signedInPilotListsAccountsAndGetsAirspaceAndWeatherForEachPlace() = runBlocking {
        val tokens = signIn()
        val bearer = "Bearer ${tokens.idToken}"

        val accounts = accountRepository.getAccountsList(tokens.idToken)
        assertEquals(listOf("Evtalix Flight Ops", "County Search and Rescue", "Old Survey Team"), accounts.map { it.account_name })
        // The third account's subscription status comes back as a plain string.
        assertEquals("enterprise_expired", accounts[2].subscription_status)

        // Beside San Francisco airport, and in the Nevada desert
        val airport = airspace.getAuthenticatedAdvisories(accounts[0].id, 37.62, -122.38, bearer).execute().body()!!.data
        val desert = airspace.getAuthenticatedAdvisories(accounts[0].id, 39.5, -116.5, bearer).execute().body()!!.data
        // Near the airport, the first listed airport is KSFO and the color is orange. In the
        // desert, the color is green with no advisories, so the result depends on the coordinates.
        assertEquals(listOf("KSFO"), airport.airports.take(1))
        assertEquals("orange", airport.color.name)
        assertEquals("green", desert.color.name)
        assertTrue(desert.advisories.isEmpty())

        // Points far north and far south must differ in temperature by more than 0.01 and in
        // sunrise time, so the weather depends on position and is not one fixed answer.
        val north = api.getAuthenticatedWeather(64.8, -147.7, bearer).body()!!.data.forecasts.first()
        val south = api.getAuthenticatedWeather(-33.9, 18.4, bearer).body()!!.data.forecasts.first()
        assertNotEquals(north.temperature.actual, south.temperature.actual, 0.01)
        assertNotEquals(north.daylight.current.sunrise_timestamp, south.daylight.current.sunrise_timestamp)
    }

    @Test
    fun wrongPasswordAndUnknownUserAreRefused() = runBlocking {
        val login = NativeLoginRepositoryImp(cognito, Gson())
        // This is the correct password with its first letter lower-cased, so the check is
        // case-sensitive and the refusal is typed as InvalidPasswordException.
        assertTrue(runCatching { login.login("pilot@evtalix.example", "fly-safe-2024") }.exceptionOrNull() is InvalidPasswordException)
        // An unknown email with the correct password is typed as InvalidEmailException instead.
        assertTrue(runCatching { login.login("nobody@evtalix.example", "Fly-Safe-2024") }.exceptionOrNull() is InvalidEmailException)
    }

    @Test
    fun refusedTokenIsRefreshedOnceAndAnUnknownRefreshTokenLogsOut() = runBlocking {
        val tokens = signIn()
        // The stored id token is refused (401): the authenticator refreshes and repeats the call.
        tokenService.saveTokens("not-a-token", tokens.accessToken, tokens.refreshToken)
        // The header sent here carries the refused token. A 200 means the authenticator got a new
        // token and repeated the call.
        val response = api.getAccountsList("Bearer not-a-token")
        assertEquals(200, response.code())
        val refreshed = tokenService.getTokens()!!
        assertNotEquals("not-a-token", refreshed.id_token)
        // The refresh renews only the id token and keeps the refresh token that was already
        // stored.
        assertEquals(tokens.refreshToken, refreshed.refresh_token)

        // With a refresh token the backend does not know, the refresh fails. The call ends in 401
        // and the token service raises refreshExpiredEvent.
        tokenService.saveTokens("not-a-token", tokens.accessToken, "unknown")
        assertEquals(401, api.getAccountsList("Bearer not-a-token").code())
        assertNotNull(tokenService.refreshExpiredEvent.value)
    }
}
