package ai.evtalix.aircontrol2.feature.login

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.BaseViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.feature.selector.AccountSelectorViewModel
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.app.Application
import android.os.Build
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sign-in, account choice and session restore through the login and selector view models
 * and the account repository, against the stand-in backend (services built as di/AppModule builds
 * them; AppModule itself is not in the build yet). The fragments need the app's DataBinderMapperImpl,
 * which waits for every binding of the app.
 */
@RunWith(RobolectricTestRunner::class)
class LoginAndAccountsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val sdk = Build.VERSION.SDK_INT
    private fun <T> retrofit(base: String, service: Class<T>, converter: retrofit2.Converter.Factory) =
        Retrofit.Builder().addConverterFactory(converter).baseUrl(base).build().create(service)
    private val api = retrofit("https://api.service.example/v1/", EvtalixApiService::class.java, EvtalixConverterFactory.create())
    private val cognitoRefresh = retrofit("https://auth.service.example/", EvtalixCognitoService::class.java, GsonConverterFactory.create())
    private val cognito = retrofit("https://cognito-idp.us-east-1.amazonaws.com/", CognitoApiService::class.java, GsonConverterFactory.create())
    private val online = object : NetworkConnection { override val connectionStatus = MutableStateFlow(true) }
    private val streaming = object : StreamingDataStore {
        override val streamType = emptyFlow<StreamType>()
        override val aircraftCamera = emptyFlow<StreamCamera>()
        override suspend fun setStreamType(type: StreamType) {}
        override suspend fun setAircraftCamera(streamCamera: StreamCamera) {}
    }

    /** A repository as the app builds one at start, over the app's own preferences. */
    private fun repository(): EvtalixAccountRepositoryImp {
        val prefs = SharedPreferencesHelper(app)
        return EvtalixAccountRepositoryImp(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), api, cognitoRefresh,
            prefs, streaming, EvtalixTokenServiceImp(cognitoRefresh, prefs))
    }

    private fun loginViewModel(repo: EvtalixAccountRepositoryImp) =
        LoginViewModel(app, repo, SharedPreferencesHelper(app), NativeLoginRepositoryImp(cognito, Gson()), online)

    private fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no $what")
    }

    private fun BaseViewModel.navigatedTo() = (navEvent.value?.peekContent() as? NavEvent.To)?.directions

    /** Native sign-in is the form on Android 7.1 and older; the test device is told it is one. */
    private fun nativeSignIn(vm: LoginViewModel, email: String, password: String) {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        vm.email.value = email
        vm.passwordField.value = password
        vm.onNextButtonClick(View(app))
    }

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    @Test
    fun pilotSignsInPicksAnAccountAndIsRestoredAfterRestart() {
        val repo = repository()
        val login = loginViewModel(repo)
        nativeSignIn(login, "pilot@evtalix.example", "Fly-Safe-2024")
        // Three accounts: LoginFragment opens the selector for any count but one
        assertEquals(3, await("login event") { login.loginEvent.value }.peekContent())
        val accounts = login.accountList.value
        assertEquals("enterprise_expired", accounts[2].subscription_status)
        assertTrue(repo.authenticated.value)

        val selector = AccountSelectorViewModel(app, repo)
        assertFalse(selector.showEmptySelector())
        selector.onAccountSelected(accounts[2])
        assertEquals(app.getString(R.string.no_account_description_text), await("toast") { ShadowToast.getTextOfLatestToast() })
        assertNull(repo.currentAccount.value)
        assertNull(selector.navEvent.value)

        selector.onAccountSelected(accounts[0])
        assertEquals(R.id.action_accountSelectorFragment_to_airspaceMapFragment, await("navigation") { selector.navigatedTo() })
        assertEquals(accounts[0].id, repo.currentAccount.value?.id)

        // A restart: a new repository reads the stored session and the login screen moves on to the map
        val restored = repository()
        val atStart = loginViewModel(restored)
        assertEquals(R.id.action_loginFragment_to_airspaceMapFragment, await("restored session") { atStart.navigatedTo() })
        assertEquals(accounts[0].id, restored.currentAccount.value?.id)
    }

    @Test
    fun wrongPasswordShowsItsError() {
        val login = loginViewModel(repository())
        nativeSignIn(login, "pilot@evtalix.example", "fly-safe-2024")
        assertEquals(app.getString(R.string.username_or_password_is_incorrect), await("error") { login.errorMessageState.value })
        assertNull(login.loginEvent.value)
    }
}
