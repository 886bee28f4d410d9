/*
 * Listener interface with two callbacks, each handed the DJIFileDownload it concerns.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

import ai.evtalix.aircontrol2.managers.model.DJIFileDownload

interface OnFileUpdate {
    fun onDownload(file: DJIFileDownload)
    fun onDownloading(file: DJIFileDownload)
}
