/*
 * Loads an LDM license from the app's assets and enables DJI's LDM through LDMManager, passing an
 * exempt-module list held in memory. checkAndEnableLDM loads the license only when none is loaded,
 * then turns the callback-based enable call into a suspend call that yields true or false.
 * addExemptModule and removeExemptModule change the shared list, re-run that path and undo the
 * change when enabling fails.
 */
package ai.evtalix.aircontrol2.managers

import android.content.Context
import android.util.Log
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.common.ldm.LDMExemptModule
import dji.v5.manager.ldm.LDMManager
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class DJILDMManager(private val context: Context, private val sdkInitialized: StateFlow<Boolean>) {
    companion object {

        private val TAG = "DJILDMManager"
    }
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val keyLocation: String = "license_ai.evtalix.aircontrol.txt" // local license location
    /**
     * Every enable call passes this whole list, so changes take effect only through
     * checkAndEnableLDM.
     */
    private val exemptModules: MutableList<LDMExemptModule> = mutableListOf()


    suspend fun checkAndEnableLDM(): Boolean {
        if (!LDMManager.getInstance().isLDMLicenseLoaded) {
            Log.d(TAG, "checkAndEnableLDM: Loading License")
            // A non-null error returns false before any enable is tried.
            val error = LDMManager.getInstance().loadLocalLDMLicenseContent(readLicenseContents())
            if (error != null) {
                return false
            }
        } else {
            Log.d(TAG, "checkAndEnableLDM: License Already Loaded")
        }
        return enableLDM(exemptModules)
    }

    private suspend fun enableLDM(exemptModule: List<LDMExemptModule>): Boolean{
        // The spread turns the list into the vararg of exempt modules.
        return suspendCancellableCoroutine<Boolean> { continuation ->
            LDMManager.getInstance().enableLDM(context, object :
                CommonCallbacks.CompletionCallback {
                override fun onSuccess() {
                    Log.d(TAG, "onSuccess: Enabled LDM")
                    // Resuming only while active skips a cancelled or already-resumed
                    // continuation, since a second resume throws.
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onFailure(error: IDJIError) {
                    Log.d(TAG, "onFailure: Failed to enable ldm: ${error.description()}")
                    if (continuation.isActive) continuation.resume(false)
                }
            }, *exemptModule.toTypedArray())
        }
    }

    private fun readLicenseContents(): String {
        // the license is the first line of the asset file under ldm_keys
        var ldmWholeEncodePwd: String = ""
        try {
            var reader: InputStreamReader
            reader = InputStreamReader(context.assets.open("ldm_keys/$keyLocation"))
            // Only the first line is used; a missing asset is caught below and yields an empty
            // result.
            ldmWholeEncodePwd = reader.readLines().firstOrNull() ?: ""
            reader.close()
        } catch (e: Exception) {
            Log.d(TAG, "readLicenseContents: Failed to read license contents: ${e.localizedMessage}")
        }
        return ldmWholeEncodePwd
    }
    // re-enables LDM with the new module list, rolling back the change if that fails
    suspend fun addExemptModule(module: LDMExemptModule) {
        // Duplicates are ignored; e.g. adding A to [] gives [A], and a failed enable rolls it back
        // to [].
        if(exemptModules.contains(module)) return
        exemptModules.add(module)
        if(!checkAndEnableLDM()){
            exemptModules.remove(module)
        }
    }
    suspend fun removeExemptModule(module: LDMExemptModule) {
        // An absent module returns early, so nothing is re-enabled.
        if(!exemptModules.remove(module)) return
        if(!checkAndEnableLDM()){
            exemptModules.add(module)
        }
    }
}
