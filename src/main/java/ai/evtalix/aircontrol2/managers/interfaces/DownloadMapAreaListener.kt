/*
 * Reports progress, completion or failure of a map tile region download.
 */
package ai.evtalix.aircontrol2.managers.interfaces

interface DownloadMapAreaListener {
    fun onProgress(bytesDownloaded: Long, size: Long)
    fun onComplete(tileRegionId: String)
    fun onFail(tileRegionId: String, error: String)
}
