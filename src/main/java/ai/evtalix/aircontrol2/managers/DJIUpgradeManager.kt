/*
 * Copies the remote controller's and aircraft's firmware versions and type names from DJI key
 * listeners into read-only StateFlows, and wraps offline firmware upgrades. The two connection
 * flows passed to the constructor decide when listeners are registered or cancelled. Each flow is
 * collected in its own child coroutine on the IO dispatcher. Upgrade progress reaches
 * upgradeProgress only after addUpgradeListener is called, and stops after removeUpgradeListener.
 * startOfflineUpgrade turns the SDK's completion callback into a suspend result.
 */
package ai.evtalix.aircontrol2.managers

import android.util.Log
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.product.ProductType
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.et.cancelListen
import dji.v5.et.create
import dji.v5.et.listen
import dji.v5.manager.KeyManager
import dji.v5.manager.aircraft.upgrade.UpgradeInfo
import dji.v5.manager.aircraft.upgrade.UpgradeManager
import dji.v5.manager.aircraft.upgrade.model.ComponentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DJIUpgradeManager(
    onProductConnected: StateFlow<Boolean>,
    onDroneConnected: StateFlow<Boolean>
) {

    /**
     * No code here cancels this scope, so the connection collectors keep running for as long as
     * the instance is alive.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val rcFirmwareKey = RemoteControllerKey.KeyFirmwareVersion.create()
    private val _rcFirmware = MutableStateFlow<String?>(null)
    val rcFirmware: StateFlow<String?> = _rcFirmware

    private val rcComponentKey = RemoteControllerKey.KeyRemoteControllerType.create()
    private val _rcComponentName = MutableStateFlow<String?>(null)
    val rcComponentName: StateFlow<String?> = _rcComponentName

    private val productFirmwareKey = ProductKey.KeyFirmwareVersion.create()
    private val _productFirmware = MutableStateFlow<String?>(null)
    val productFirmware: StateFlow<String?> = _productFirmware

    private val aircraftComponentKey = ProductKey.KeyProductType.create()
    private val _aircraftComponentName = MutableStateFlow<String?>(null)
    val aircraftComponentName: StateFlow<String?> = _aircraftComponentName

    private val _upgradeProgress = MutableStateFlow<UpgradeInfo?>(null)
    val upgradeProgress: StateFlow<UpgradeInfo?> = _upgradeProgress

    init {
        coroutineScope.launch(Dispatchers.IO) {
            launch {
                onProductConnected.collect {
                    if (it) {
                        // The listener holder is the inner launch's coroutine scope, which is the
                        // same object later given to cancelListen. A StateFlow only emits changed
                        // values, so two true values in a row never register twice.
                        rcFirmwareKey.listen(this, false) { item: String? ->
                            _rcFirmware.value = item
                        }
                        rcComponentKey.listen(this, false) { item: RemoteControllerType? ->
                            _rcComponentName.value = item?.name
                        }
                    } else {
                        // Only the firmware key is cancelled on disconnect. The last values stay
                        // in _rcFirmware and _rcComponentName, because nothing resets them to
                        // null.
                        KeyManager.getInstance().cancelListen(rcFirmwareKey)
                    }
                }
            }
            launch {
                onDroneConnected.collect {
                    if (it) {
                        // Same pattern as the remote controller branch, driven by the aircraft
                        // connection flow instead.
                        productFirmwareKey.listen(this, false) { item: String? ->
                            _productFirmware.value = item
                        }
                        aircraftComponentKey.listen(this, false) { item: ProductType? ->
                            _aircraftComponentName.value = item?.name
                        }
                    } else {
                        // Cancelling by holder removes only the listeners this collector
                        // registered. The cached version and type name are kept.
                        productFirmwareKey.cancelListen(this)
                        aircraftComponentKey.cancelListen(this)
                    }
                }
            }
        }
    }

    /**
     * Each call registers another listener. Every UpgradeInfo the SDK reports replaces the
     * previous value, so collectors only see the latest one.
     */
    fun addUpgradeListener() {
        UpgradeManager.getInstance().addUpgradeInfoListener { upgradeInfo ->
            _upgradeProgress.value = upgradeInfo
        }
    }

    /**
     * _upgradeProgress keeps its last value after the listeners are removed.
     */
    fun removeUpgradeListener() {
        UpgradeManager.getInstance().removeAllUpgradeInfoListener()
    }

    // Returns null when the upgrade started, otherwise the error that prevented it.
    suspend fun startOfflineUpgrade(
        type: ComponentType,
        offlineFilePath: String
    ): IDJIError? = suspendCancellableCoroutine { continuation ->
        UpgradeManager.getInstance().startOfflineUpgrade(
            type,
            offlineFilePath,
            object : CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    // The isActive check stops the coroutine from being resumed after it was
                    // cancelled or already resumed. Resuming a finished continuation would throw.
                    if (continuation.isActive) continuation.resume(null)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(
                        TAG,
                        "onFailure: Failed to start offline upgrade for $type: ${error.description()}"
                    )
                    // The error is returned as a value rather than thrown, so callers test the
                    // result for null instead of catching an exception.
                    if (continuation.isActive) continuation.resume(error)
                }
            }
        )
    }

    companion object {
        private const val TAG = "DJIUpgradeManager"
    }
}
