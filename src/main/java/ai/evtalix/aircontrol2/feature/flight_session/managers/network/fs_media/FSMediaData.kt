/*
 * Payload serialized as event data for a media import, carrying the download descriptor.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

import ai.evtalix.aircontrol2.managers.model.DJIFileDownload

data class FSMediaData(
    val isScopedStorage: Boolean,
    val flightId:String,
    val djiFileDownload: DJIFileDownload,
)
