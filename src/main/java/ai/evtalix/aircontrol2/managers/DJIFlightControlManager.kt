/*
 * Runs drone custom-button actions and home-point updates through the DJI KeyManager, and
 * registers or cancels key listeners as the drone connects and disconnects. Each callback-based
 * read, write or action is wrapped in a suspending helper that resumes with a value or a
 * DroneError, where null means success. The public actions launch on Dispatchers.IO in the
 * supplied scope, call these helpers in sequence and either log the outcome or show a toast. The
 * key fields are shared by the listener setup, the LED helpers and the home-point actions.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.managers.arch.DroneManager
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.util.DroneError
import ai.evtalix.aircontrol2.util.LogHelper
import ai.evtalix.aircontrol2.util.toLocationCoordinate2D
import android.content.Context
import android.location.Location
import android.util.Log
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.battery.BatteryLedsInfo
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.flightcontroller.LEDsSettings
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.get
import dji.v5.manager.KeyManager
import dji.v5.ux.core.util.ViewUtil
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlow

/**
 * The droneConnected flow decides when listeners are set up or removed, and locationService
 * provides the remote-controller position used for the RC home point.
 */
class DJIFlightControlManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val droneConnected: StateFlow<Boolean>,
    private val locationService: LocationService
) : DroneManager(context) {

    private var rcLocationJob: Job? = null
    private val ledSettingsKey = KeyTools.createKey(FlightControllerKey.KeyLEDsSettings)
    private val ledBatteryKey1 = KeyTools.createKey(BatteryKey.KeyBatteryLEDsEnabled)
    /**
     * Same battery LED key as ledBatteryKey1 but with component index 1, so discreet mode can
     * reach a second battery.
     */
    private val ledBatteryKey2 = KeyTools.createKey(BatteryKey.KeyBatteryLEDsEnabled, 1)
    private val homeLocationKey = KeyTools.createKey(FlightControllerKey.KeyHomeLocation)

    /**
     * removeListeners cancels only the keys in this list, so any key passed to listen must also be
     * added here or it stays registered after disconnect.
     */
    private val keys = mutableListOf<DJIKey<*>>(
        homeLocationKey,
    )

    init {
        coroutineScope.launch(Dispatchers.IO) {
            // A StateFlow emits its current value first and then only changed values, so listeners
            // are set up once per connect and removed once per disconnect; this collection runs
            // until coroutineScope is cancelled.
            droneConnected.collect { connected ->
                if (connected)
                    setupListeners()
                else
                    removeListeners()
            }
        }
    }

    internal fun setupListeners() {
        val listener = object : CommonCallbacks.CompletionCallbackWithParam<LocationCoordinate2D> {
            override fun onSuccess(t: LocationCoordinate2D?) {
            }

            override fun onFailure(error: IDJIError) {
            }
        }
        // The second argument is an object whose methods do nothing; each home-location change
        // reaches the trailing lambda, which only logs it.
        KeyManager.getInstance().listen(homeLocationKey, listener) { _, homeLocation ->
            Log.i(TAG, "setupListeners: homeLocation=$homeLocation")
        }
    }

    internal fun removeListeners() {
        // Cancels by key, which ends every listener registered on each key in the list.
        keys.forEach {
            KeyManager.getInstance().cancelListen(it)
        }
    }

    override fun executeAction(action: CustomButtonAction) {
        // Returns at once; the chosen action runs on the IO dispatcher, and actions outside the
        // four handled ones produce null but are still logged.
        coroutineScope.launch(Dispatchers.IO) {
            val e: DroneError? = when (action) {
                CustomButtonAction.DiscreetMode -> toggleDiscreetMode()
                CustomButtonAction.NavigationBeacon -> toggleNavigationBeacon()
                CustomButtonAction.UpdateHomePointRC -> updateHomePointToRCLocation()
                CustomButtonAction.UpdateHomePointAircraft -> updateHomePointToDroneLocation()
                else -> null
            }
            LogHelper.logAction(action, e)
        }
    }

    suspend fun toggleNavigationBeacon(): DroneError? {
        // A failed or empty read stops here with the nav_beacon error; otherwise only
        // navigationLEDsOn is flipped and the rest of the read settings are written back
        // unchanged.
        val settings = getLedSettings() ?: return getDroneError(R.string.nav_beacon_error)
        settings.navigationLEDsOn = !settings.navigationLEDsOn
        return setLedSettings(settings)
    }

    suspend fun toggleDiscreetMode(): DroneError? {
        // Worked example: if only the status indicator is on, lightsOn is true and front, rear,
        // status and both battery LED pairs are switched off; if all four are off, front, rear and
        // status come on while navigation stays off.
        val settings = getLedSettings() ?: return getDroneError(R.string.led_settings_error)
        // check whether any led is currently on
        val lightsOn = settings.navigationLEDsOn || settings.frontLEDsOn ||
                settings.rearLEDsOn || settings.statusIndicatorLEDsOn
        // navigation leds off, the others toggled
        val newSettings = LEDsSettings().apply {
            navigationLEDsOn = false
            frontLEDsOn = !lightsOn
            rearLEDsOn = !lightsOn
            statusIndicatorLEDsOn = !lightsOn
        }
        // Passing a null callback means this write is not awaited and its failure never reaches
        // the returned error; the battery reads start straight away.
        KeyManager.getInstance().setValue(ledSettingsKey, newSettings, null)
        // toggle battery lights
        var result: DroneError? = null
        // If the first battery cannot be read, the second one is not touched and the battery_led
        // error is returned.
        getBatteryLEDSettings(ledBatteryKey1)?.let {
            it.batteryLed = !lightsOn
            it.aircraftLed = !lightsOn
            result = setBatterySettings(ledBatteryKey1, it)
        } ?: return getDroneError(R.string.battery_led_settings_error)
        // If the second battery cannot be read, the result from the first battery is returned,
        // which is null when that write succeeded.
        getBatteryLEDSettings(ledBatteryKey2)?.let {
            it.batteryLed = !lightsOn
            it.aircraftLed = !lightsOn
            val nextResult = setBatterySettings(ledBatteryKey2, it)
            // Keeps the first failure, so an error on battery one is not replaced by the result of
            // battery two.
            if (result == null) result = nextResult
        } ?: return result
        // return error from first key that failed or null for success
        return result
    }

    internal suspend fun updateHomePointToDroneLocation(): DroneError? {
        val key =
            KeyTools.createKey(FlightControllerKey.KeyHomeLocationUsingCurrentAircraftLocation)
        // This action takes no parameter and uses the aircraft's current position.
        val error = performAction(key)
        val msg =
            if (error == null) "Home point set to aircraft location" else "Failed to set home point location to aircraft"
        // A toast is shown for both success and failure, and the error is returned as well for
        // logging by executeAction.
        ViewUtil.showToast(context, msg)
        return error
    }

    internal suspend fun updateHomePointToRCLocation(): DroneError? {
        // Takes the location flow's current value without waiting; when no fix exists, the call
        // returns rc_location_error before any toast is shown.
        val location = locationService.location.value
            ?: return getDroneError(R.string.rc_location_error)
        val error = updateHomePointToLocation(location)
        val msg =
            if (error == null) "Home point set to RC location" else "Failed to set home point location to RC"
        ViewUtil.showToast(context, msg)
        return error
    }

    fun updateHomePointToRcLocationAsync() {
        // Launched without waiting, so the returned error is dropped and the user learns the
        // outcome only from the toast.
        coroutineScope.launch(Dispatchers.IO) {
            updateHomePointToRCLocation()
        }
    }

    fun updateHomePointToDroneLocationAsync() {
        coroutineScope.launch(Dispatchers.IO) {
            updateHomePointToDroneLocation()
        }
    }

    private suspend fun updateHomePointToLocation(location: Location): DroneError? {
        val key =
            KeyTools.createKey(FlightControllerKey.KeyHomeLocationUsingCurrentRemoteControllerLocation)
        // The Android Location is converted to a DJI coordinate and sent as the action's
        // parameter.
        return performActionWithParam(key, location.toLocationCoordinate2D())
    }

    private fun getHomeLocation(): LocationCoordinate2D? {
        val key = KeyTools.createKey(FlightControllerKey.KeyHomeLocation)
        // Reads through the synchronous get extension and returns whatever value the SDK gives,
        // which may be null.
        return key.get()
    }

    /**
     * Suspends until KeyManager answers; a failure is logged and mapped to null, so callers cannot
     * tell a failed read from an empty value.
     */
    private suspend fun getLedSettings(): LEDsSettings? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .getValue(ledSettingsKey, object : CommonCallbacks.CompletionCallbackWithParam<LEDsSettings> {
                    override fun onSuccess(settings: LEDsSettings?) {
                        // The isActive check skips resuming when the coroutine was already
                        // cancelled.
                        if (cont.isActive) cont.resume(settings)
                    }

                    override fun onFailure(error: IDJIError) {
                        Log.e(TAG, "onFailure: getLedSettings=${error.errorCode()}")
                        if (cont.isActive) cont.resume(null)
                    }

                })
        }

    /**
     * Same pattern as getLedSettings, but for the battery key that is passed in, so both batteries
     * share this code.
     */
    private suspend fun getBatteryLEDSettings(key: DJIKey<BatteryLedsInfo>): BatteryLedsInfo? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .getValue(key, object : CommonCallbacks.CompletionCallbackWithParam<BatteryLedsInfo> {
                    override fun onSuccess(info: BatteryLedsInfo?) {
                        if (cont.isActive) cont.resume(info)
                    }

                    override fun onFailure(error: IDJIError) {
                        Log.e(TAG, "onFailure: getBatteryLEDSettings=${error.errorCode()}")
                        if (cont.isActive) cont.resume(null)
                    }

                })
        }

    /**
     * Suspends until the write completes, returning null on success or a DroneError built from the
     * SDK error code.
     */
    private suspend fun setLedSettings(settings: LEDsSettings): DroneError? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .setValue(ledSettingsKey, settings, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        // if 'success' we do not care about result
                        if (cont.isActive) cont.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        if (cont.isActive)
                            cont.resume(DroneError(error.errorCode()))
                    }

                })
        }

    /**
     * Battery counterpart of setLedSettings; the key argument selects which battery is written.
     */
    private suspend fun setBatterySettings(key: DJIKey<BatteryLedsInfo>, value: BatteryLedsInfo): DroneError? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .setValue(key, value, object : CommonCallbacks.CompletionCallback {
                    override fun onSuccess() {
                        // if 'success' we do not care about result
                        if (cont.isActive) cont.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        if (cont.isActive)
                            cont.resume(DroneError(error.errorCode()))
                    }

                })
        }

    /**
     * Used for actions without a parameter; the EmptyMsg result is ignored, and only a failure
     * produces a DroneError.
     */
    private suspend fun performAction(key: DJIKey.ActionKey<*, EmptyMsg>): DroneError? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .performAction(key, object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(result: EmptyMsg?) {
                        // dji sdk does not return anything - instead we just look for an error (null result)
                        if (cont.isActive) cont.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        // error is result
                        if (cont.isActive) cont.resume(DroneError(error.errorCode()))
                    }

                })
        }

    /**
     * The type parameter T ties the param to the key's declared input type, so a mismatched
     * argument fails at compile time.
     */
    private suspend fun <T> performActionWithParam(key: DJIKey.ActionKey<T, EmptyMsg>, param: T): DroneError? =
        suspendCancellableCoroutine { cont ->
            KeyManager.getInstance()
                .performAction(key, param, object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
                    override fun onSuccess(result: EmptyMsg?) {
                        // dji sdk does not return anything - instead we just look for an error (null result)
                        if (cont.isActive) cont.resume(null)
                    }

                    override fun onFailure(error: IDJIError) {
                        // error is result
                        if (cont.isActive) cont.resume(DroneError(error.errorCode()))
                    }

                })
        }

    companion object {
        /**
         * Log tag shared by every log call in the class.
         */
        private const val TAG = "DJIFlightControlManager"

        const val DISTANCE_UPDATE_THRESHOLD = 2
    }
}
