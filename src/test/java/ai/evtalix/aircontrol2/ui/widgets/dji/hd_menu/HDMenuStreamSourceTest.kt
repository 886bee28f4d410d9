/*
 * Checks that stream choices made through HDMenuViewModel are saved in StreamingDataStoreImp. It
 * reads them back through a separately built store over the same application. The view model is
 * built from working collaborators: Retrofit clients inside the account repository, a DJIManager
 * with a listener that does nothing, and the streaming store. Saved values are polled until they
 * match or five seconds pass.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu

import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamComponent
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStoreImp
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import android.os.Looper
import com.google.gson.Gson
import dji.sdk.keyvalue.value.common.ComponentIndexType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Stream source: the stream type and camera chosen in the HD menu are kept in the streaming store the livestream reads. */
@RunWith(RobolectricTestRunner::class)
class HDMenuStreamSourceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Work that the repository and DJIManager launch in this scope runs on IO threads.
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun keyStore() = TestAndroidKeyStore.install()

    /**
     * Each read uses a StreamingDataStoreImp instance apart from the one the view model holds.
     * Between reads it idles the main looper and waits 10 ms, for up to 5 s, then returns the last
     * value so that the caller's assertion reports it.
     */
    private fun <T> stored(expected: T, read: suspend StreamingDataStoreImp.() -> T): T {
        val store = StreamingDataStoreImp(app, Gson())
        var value = runBlocking { store.read() }
        val until = System.currentTimeMillis() + 5_000
        while (value != expected && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            value = runBlocking { store.read() }
        }
        return value
    }

    @Test
    fun chosenStreamSourceReachesTheStreamingStore() {
        val prefs = SharedPreferencesHelper(app)
        // The Cognito client converts with Gson and the API client with the app's
        // EvtalixConverterFactory; these steps only save and read stream choices.
        val cognito = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://auth.service.example/").build().create(EvtalixCognitoService::class.java)
        val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
        val streaming = StreamingDataStoreImp(app, Gson())
        // The token service gets the same Cognito client and prefs as the repository.
        val accounts = EvtalixAccountRepositoryImp(app, scope, api, cognito, prefs, streaming, EvtalixTokenServiceImp(cognito, prefs))
        val djiManager = DJIManager(app, scope, LocationServiceImp(app),
            object : CustomActionListener { override fun executeAction(action: CustomButtonAction) {} })
        val viewModel = HDMenuViewModel(streaming, accounts, djiManager)

        // Nothing chosen yet: the screen is duplicated.
        assertEquals(StreamType.DuplicateScreen, runBlocking { viewModel.streamType.first() })

        viewModel.setStreamType(StreamType.AircraftCamera)
        // The value is polled because the write may land after setStreamType returns.
        assertEquals(StreamType.AircraftCamera, stored(StreamType.AircraftCamera) { streamType.first() })

        // Duo pairs the FPV camera with the main camera, each with a label, and the stored value
        // must equal it labels included.
        val duo = StreamCamera.Duo(StreamComponent(ComponentIndexType.FPV, "FPV"), StreamComponent(ComponentIndexType.LEFT_OR_MAIN, "Wide"))
        viewModel.setStreamCamera(duo)
        // T is given as StreamCamera, the type that aircraftCamera yields, and the value read back
        // must equal the Duo that was set.
        assertEquals(duo, stored<StreamCamera>(duo) { aircraftCamera.first() })
    }
}
