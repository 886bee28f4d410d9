package ai.evtalix.aircontrol2.services.upgrade

import ai.evtalix.aircontrol2.feature.version.ApkUpgradeDialog
import ai.evtalix.aircontrol2.managers.prompt_queue.model.BasePrompt
import ai.evtalix.aircontrol2.services.api.S3ApiService
import ai.evtalix.aircontrol2.services.device.DeviceService
import ai.evtalix.aircontrol2.services.dialog.DialogEvent
import ai.evtalix.aircontrol2.services.dialog.DialogService
import ai.evtalix.aircontrol2.util.ApkVersion
import ai.evtalix.aircontrol2.util.common.models.VersionComparator
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The upgrade service of the side-loaded build: the APKs are the objects of the upgrade bucket
 * (S3ApiService), each keyed by its version, "<major>.<minor>.<patch>.<build>.apk".
 */
class S3UpgradeServiceImp(
    private val s3ApiService: S3ApiService,
    private val dialogService: DialogService,
) : UpgradeService {

    /**
     * The newest version of the bucket above the app's own, as of the last check.
     */
    override val newVersion = MutableStateFlow<String?>(null)

    /**
     * The bucket is read when the queue runs the prompt, not here, so a prompt is returned for
     * every check; it shows the upgrade dialog only when the bucket holds a newer version.
     */
    override fun getLaunchPromptEvent(isInit: Boolean): BasePrompt = AppUpgradePrompt()

    private suspend fun newestVersion(): ApkVersion? {
        val current = ApkVersion.fromString(DeviceService.version)
        val contents = s3ApiService.getBucketContents().body()?.contents.orEmpty()
        // Keys that are not in the version form are not APKs of the app and are skipped.
        return contents.mapNotNull { content ->
            content.key?.let { key -> runCatching { ApkVersion.fromString(key.substringAfterLast('/').removeSuffix(".apk")) }.getOrNull() }
        }.filter { current.isLessThan(it) }.maxWithOrNull(VersionComparator)
    }

    inner class AppUpgradePrompt : BasePrompt() {
        override suspend fun process() {
            val version = try {
                newestVersion()
            } catch (e: IOException) {
                Log.e(TAG, "Upgrade bucket not reached", e)
                return
            }
            newVersion.value = version?.toString()
            if (version == null) return

            // The queue moves on once the dialog is dismissed.
            val dismissed = CompletableDeferred<Unit>()
            dialogService.showDialog(DialogEvent(ApkUpgradeDialog::class, { dismissed.complete(Unit) }, ApkUpgradeDialog.TAG))
            dismissed.await()
        }
    }

    companion object {
        private const val TAG = "S3UpgradeServiceImp"
    }
}
