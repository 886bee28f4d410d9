/*
 * Brings up the DJI Mobile SDK, registers the app and tracks whether a recognized aircraft is
 * connected, exposing each state as a StateFlow. SDK callbacks set the registration and link
 * flags, and each product connect starts a product-type key listener. A combine of type and link
 * state then derives droneConnected, which the feature managers built here receive. Registration
 * waits for an LDM check after SDK initialization, and failed registrations are retried a few
 * times. Custom button actions are routed to the camera, gimbal, flight controller or app
 * listener, and the aircraft is renamed once if it still carries a default name.
 */
package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonGroups
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.models.drone.Adjustment
import ai.evtalix.aircontrol2.services.location.LocationService
import android.content.Context
import android.util.Log
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.common.utils.GeoidManager
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.SDKManager
import dji.v5.manager.interfaces.SDKManagerCallback
import dji.v5.ux.core.util.UxSharedPreferencesUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Constructing it starts work at once: after the property initializers run, init launches three
 * coroutines in coroutineScope, so that scope's lifetime bounds SDK setup and every listener
 * below.
 */
class DJIManager(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    locationService: LocationService,
    private val applicationService: CustomActionListener
    ) {

    private var previousDrone: ProductType? = null
    /**
     * Listened to on each product connect to learn the aircraft model.
     */
    private val productTypeKey: DJIKey<ProductType> = KeyTools.createKey(ProductKey.KeyProductType)
    /**
     * Only ever written, when the default aircraft name is replaced.
     */
    private val aircraftNameKey: DJIKey<String> = KeyTools.createKey(FlightControllerKey.KeyAircraftName)

    /// DJI App key and connection state
    private val _isRegistered = MutableStateFlow(false)
    /**
     * True after onRegisterSuccess, and back to false on every registration failure, including
     * those that schedule a retry.
     */
    val isRegistered: StateFlow<Boolean> = _isRegistered

    private val _isConnected = MutableStateFlow(false)
    /**
     * Raw link state from the SDK connect and disconnect callbacks; it says nothing about whether
     * the product is a recognized aircraft.
     */
    val isConnected: StateFlow<Boolean> = _isConnected

    /// Drone type, connection state, and sdk initialization state
    private val _drone = MutableStateFlow<ProductType?>(null)
    /**
     * Last type from the key listener; removeProduct only stops listening, so the old type stays
     * here after a disconnect.
     */
    val drone: StateFlow<ProductType?> = _drone

    private val _droneConnected = MutableStateFlow(false)
    /**
     * True only when drone is non-null, neither UNRECOGNIZED nor UNKNOWN, and isConnected is true.
     */
    val droneConnected: StateFlow<Boolean> = _droneConnected

    private val _sdkInitialized = MutableStateFlow(false)
    /**
     * Set true only after INITIALIZE_COMPLETE and a passed LDM check, at the same point
     * registerApp is called.
     */
    val sdkInitialized: StateFlow<Boolean> = _sdkInitialized

    /// Drone Managers
    val batteryManager = DJIBatteryManager(context, coroutineScope, _droneConnected)
    val serialNumberManager = DJISerialNumberManager(context, _droneConnected)
    val logManager = DJILogManager(context, _droneConnected, drone)
    val cameraManager = DJICameraManager(context, coroutineScope, _droneConnected)
    val flightControlManager = DJIFlightControlManager(context, coroutineScope, _droneConnected, locationService)
    val gimbalManager = DJIGimbalManager(context, coroutineScope, _droneConnected)
    val customButtonManager = DJICustomButtonManager(context, coroutineScope, _droneConnected)
    val mediaManager = DJIMediaManager(context)
    val rcManager = DJIRcManager(_isConnected)
    val megaphoneManager = DJIMegaphoneManager(context)
    val ldmManager = DJILDMManager(context, sdkInitialized)
    val upgradeManager = DJIUpgradeManager(isConnected, droneConnected)
    val waypointManager = DJIWaypointManager()
    val waypointBuilderManager = DJIWaypointBuilderManager()

    init {
        //This will auto register the DJI Application and handle connections events
        coroutineScope.launch{
            initSDK()
        }

        coroutineScope.launch {
            // combine re-runs on any change of either flow, so the preference and GeoidManager
            // init calls repeat on every emission that is connected, such as a new product type
            // while linked.
            combine(_drone, _isConnected) { drone, isConnected ->
                //Determine if we are connected to a recognized drone
                val connected = (drone != null) && (drone != ProductType.UNRECOGNIZED) && (drone != ProductType.UNKNOWN) && isConnected
                _droneConnected.value = connected

                if (connected) {
                    // Initialize UX shared preferences
                    UxSharedPreferencesUtil.initialize(context)

                    // Initialize GeoidManager
                    GeoidManager.getInstance().init(context)
                }
            }.collect()
        }

        //Setup the device name listener
        coroutineScope.launch {
            // Every name logManager emits is passed on; the method ignores all calls after the
            // first non-null name.
            logManager.name.collect(){
                setupDeviceNameListener(it)
            }
        }
    }

    //Register with the DJI SDK
    internal suspend fun initSDK() {
        // Also re-entered from the retry path in onRegisterFailure, after the SDK has been
        // destroyed.
        SDKManager.getInstance().init(context, connectionCallback)
    }

    //Keep track of connection attempts
    private var connectionAttemptCount = 0

    // SDK initialization, registration and product connection callbacks
    // A getter: the init block above launches initSDK on another thread, which may read it before the constructor gets here
    private val connectionCallback: SDKManagerCallback get() = object: SDKManagerCallback {
        override fun onInitProcess(event: DJISDKInitEvent, totalProcess: Int) {
            // Other init events are ignored; if checkAndEnableLDM returns false, registerApp is
            // never called and sdkInitialized stays false, with no retry.
            if (event == DJISDKInitEvent.INITIALIZE_COMPLETE) {
                coroutineScope.launch {
                    //Makes sure LDM is enabled first
                    val isLDMChecked = ldmManager.checkAndEnableLDM()
                    if (isLDMChecked) {
                        SDKManager.getInstance().registerApp()
                        _sdkInitialized.value = true
                    }
                }
            }
        }

        override fun onRegisterSuccess() {
            Log.d(TAG, "onRegisterSuccess: Register Success")
            _isRegistered.value = true
        }

        override fun onRegisterFailure(error: IDJIError) {
            Log.d(TAG, "onRegisterFailure: Register failed: $error")
            _isRegistered.value = false
            // With a limit of 3, failures seen at counts 0, 1 and 2 each schedule a destroy and a
            // fresh initSDK one second later; a fourth failure only clears isRegistered.
            if (connectionAttemptCount < DOWNLOAD_RETRY_LIMIT) {
                connectionAttemptCount++
                coroutineScope.launch {
                    delay(DOWNLOAD_RETRY_DELAY)
                    SDKManager.getInstance().destroy()
                    initSDK()
                }
            }
        }

        override fun onProductConnect(productId: Int) {
            Log.d(TAG, "onProductConnect: Emitting connected from product connect")
            _isConnected.value = true
            // The type arrives later through the key listener, so droneConnected turns true only
            // once both this flag and a recognized type are set.
            initProduct()
        }

        override fun onProductDisconnect(productId: Int) {
            Log.d(TAG, "onProductDisconnect: Emitting disconnected from product disconnect")
            _isConnected.value = false
            // Clearing isConnected alone makes droneConnected false, even though drone keeps its
            // last value.
            removeProduct()
        }

        override fun onProductChanged(productId: Int) {
            Log.i(TAG, "onProductChanged: connected $productId")
        }

        override fun onDatabaseDownloadProgress(current: Long, total: Long) {
            Log.i(TAG, "onDatabaseDownloadProgress: ${(current / total)}")
        }
    }

    /**
     * Listens for the connected product type and publishes it to [drone].
     */
    private fun initProduct() {
        // Each value is emitted from a coroutine launched in coroutineScope, so _drone changes
        // after the listener callback has returned.
        productTypeKey.listen(this, false) { value ->
            coroutineScope.launch {
                _drone.emit(value)
            }
        }
    }

    private fun removeProduct() {
        // The next onProductConnect starts the listener again.
        KeyManager.getInstance().cancelListen(productTypeKey)
    }

    fun executeAction(action: CustomButtonAction) {
        // Slide actions and any other group fall into the empty branch; slide actions are handled
        // by executeSlideAction instead.
        when (action.group) {
            CustomButtonGroups.Camera -> cameraManager.executeAction(action)
            CustomButtonGroups.Gimbal -> gimbalManager.executeAction(action)
            CustomButtonGroups.FlightController -> flightControlManager.executeAction(action)
            CustomButtonGroups.App -> applicationService.executeAction(action)
            else -> {}
        }
    }

    fun executeSlideAction(action: CustomButtonAction, adjustment: Adjustment) {
        // Actions of any other group are ignored.
        if (action.group == CustomButtonGroups.Slide) {
            cameraManager.executeSlideAction(action, adjustment)
        }
    }

    /**
     * Set by the first non-null name, whether or not a rename was needed.
     */
    private var hasCheckedDeviceName = false

    // Renames the aircraft once if it still has the default DJI name
    internal fun setupDeviceNameListener(aircraftName: String?) {
        // A null name leaves the flag unset, so a later non-null name is still checked.
        if (!hasCheckedDeviceName && aircraftName != null) {
            val defaultName = context.getString(R.string.default_dji_aircraft_name)
            val defaultNameWithSpace = context.getString(R.string.default_dji_aircraft_name_space)
            val newAircraftName = context.getString(R.string.aircraft_name)
            // Either default spelling triggers the write; any other name is left as it is.
            if ((aircraftName == defaultName) || (aircraftName == defaultNameWithSpace)) {
                KeyManager.getInstance().setValue(
                    aircraftNameKey, newAircraftName,
                    object : CommonCallbacks.CompletionCallback {
                        // The outcome is not used, and because the flag is already set, a failed
                        // write is never attempted again.
                        override fun onSuccess() {
                            // Handle successful aircraft name set (if necessary)
                        }

                        override fun onFailure(error: IDJIError) {
                            // Handle failure (if necessary)
                        }
                    }
                )

            }
            hasCheckedDeviceName = true
        }
    }

    companion object {
        private const val TAG = "DJIManager"
        /**
         * Registration retry limit and the delay in milliseconds before each retry in
         * onRegisterFailure.
         */
        private const val DOWNLOAD_RETRY_LIMIT = 3
        private const val DOWNLOAD_RETRY_DELAY = 1000L
    }
}
