package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.services.EvtalixTokenService
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidEmailException
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidPasswordException
import ai.evtalix.backend.StandInBackend

import com.auth0.android.jwt.JWT
import com.google.gson.Gson

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's own services against the stand-in backend, reached by the app's own URLs. The clients
 * are built as di/AppModule builds them (AppModule itself is still out of the build). The token
 * service keeps its tokens in memory: SharedPreferencesHelper, which EvtalixTokenServiceImp stores
 * them with, needs the AndroidKeyStore, which Robolectric lacks; the refresh is the app's own call.
 */
@RunWith(RobolectricTestRunner::class)
class StandInBackendServicesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
        }
    }

    private val cognito = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://cognito-idp.us-east-1.amazonaws.com/").build().create(CognitoApiService::class.java)
    private val cognitoRefresh = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
        .baseUrl("https://auth.service.example/").build().create(EvtalixCognitoService::class.java)
    private val tokenService = object : EvtalixTokenService {
        private var tokens: EvtalixLoginToken? = null
        override val refreshExpiredEvent = MutableStateFlow<SingleEvent<Unit>?>(null)
        override suspend fun refreshTokens(accessToken: String, refreshToken: String): EvtalixLoginToken? =
            cognitoRefresh.getRefreshedToken(JWT(accessToken).getClaim("client_id").asString()!!, refreshToken).body()
        override fun saveTokens(idToken: String, accessToken: String, refreshToken: String?) {
            tokens = EvtalixLoginToken(idToken, accessToken, refreshToken)
        }
        override fun getTokens() = tokens
        override fun clearTokens() { tokens = null }
        override fun areTokensExpired(tokens: EvtalixLoginToken) = JWT(tokens.id_token).isExpired(10)
        override fun sendRefreshExpiredEvent() { refreshExpiredEvent.value = SingleEvent(Unit) }
    }
    private val client = OkHttpClient.Builder().authenticator(EvtalixTokenAuthenticator(tokenService)).build()
    private val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create()).client(client)
        .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
    private val airspace = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create()).client(client)
        .baseUrl("https://api.service.example/airspace/").build().create(EvtalixAuthenticatedService::class.java)

    private fun signIn() = runBlocking {
        NativeLoginRepositoryImp(cognito, Gson()).login("pilot@evtalix.example", "Fly-Safe-2024").authenticationResult
    }

    @Test
    fun signedInPilotListsAccountsAndGetsAirspaceAndWeatherForEachPlace() = runBlocking {
        val tokens = signIn()
        val bearer = "Bearer ${tokens.idToken}"

        val accounts = api.getAccountsList(bearer).body()!!.data
        assertEquals(listOf("Evtalix Flight Ops", "County Search and Rescue", "Old Survey Team"), accounts.map { it.account_name })
        assertEquals("enterprise_expired", accounts[2].subscription_status)

        // Beside San Francisco airport, and in the Nevada desert
        val airport = airspace.getAuthenticatedAdvisories(accounts[0].id, 37.62, -122.38, bearer).execute().body()!!.data
        val desert = airspace.getAuthenticatedAdvisories(accounts[0].id, 39.5, -116.5, bearer).execute().body()!!.data
        assertEquals(listOf("KSFO"), airport.airports.take(1))
        assertEquals("orange", airport.color.name)
        assertEquals("green", desert.color.name)
        assertTrue(desert.advisories.isEmpty())

        val north = api.getAuthenticatedWeather(64.8, -147.7, bearer).body()!!.data.forecasts.first()
        val south = api.getAuthenticatedWeather(-33.9, 18.4, bearer).body()!!.data.forecasts.first()
        assertNotEquals(north.temperature.actual, south.temperature.actual, 0.01)
        assertNotEquals(north.daylight.current.sunrise_timestamp, south.daylight.current.sunrise_timestamp)
    }

    @Test
    fun wrongPasswordAndUnknownUserAreRefused() = runBlocking {
        val login = NativeLoginRepositoryImp(cognito, Gson())
        assertTrue(runCatching { login.login("pilot@evtalix.example", "fly-safe-2024") }.exceptionOrNull() is InvalidPasswordException)
        assertTrue(runCatching { login.login("nobody@evtalix.example", "Fly-Safe-2024") }.exceptionOrNull() is InvalidEmailException)
    }

    @Test
    fun refusedTokenIsRefreshedOnceAndAnUnknownRefreshTokenLogsOut() = runBlocking {
        val tokens = signIn()
        // The stored id token is refused (401): the authenticator refreshes and repeats the call.
        tokenService.saveTokens("not-a-token", tokens.accessToken, tokens.refreshToken)
        val response = api.getAccountsList("Bearer not-a-token")
        assertEquals(200, response.code())
        val refreshed = tokenService.getTokens()!!
        assertNotEquals("not-a-token", refreshed.id_token)
        assertEquals(tokens.refreshToken, refreshed.refresh_token)

        tokenService.saveTokens("not-a-token", tokens.accessToken, "unknown")
        assertEquals(401, api.getAccountsList("Bearer not-a-token").code())
        assertNotNull(tokenService.refreshExpiredEvent.value)
    }
}
