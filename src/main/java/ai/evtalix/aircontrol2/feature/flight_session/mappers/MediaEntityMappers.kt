/*
 * Converts stored media rows into download descriptors, numbering flights by the time of their
 * earliest media and numbering each file within its flight; an empty list gives an empty result.
 */
package ai.evtalix.aircontrol2.feature.flight_session.mappers

import ai.evtalix.aircontrol2.feature.flight_session.model.file_transfer.DownloadFile
import ai.evtalix.aircontrol2.feature.log.room.MediaEntity

fun List<MediaEntity>.toDownloadFileList(
    rootDirectory: String,
    isScopedStorage: Boolean
): List<DownloadFile> {
    val files = mutableListOf<DownloadFile>()
    val sortedByCreatedAtDownloads = sortedBy { it.createdAt }
    // groupBy keeps keys in first-seen order, so with A(flight X, t1), B(Y, t2), C(X, t3), X
    // becomes group 0 with A and C as records 0 and 1, total 2, and Y becomes group 1.
    val groupedByFlight = sortedByCreatedAtDownloads.groupBy { it.flightId }
    var mediaCount = 0
    groupedByFlight.forEach { (_, flightMediaByCreatedAt) ->
        val flightMediaByCreatedAtList =
            flightMediaByCreatedAt.sortedBy { it.createdAt }
        flightMediaByCreatedAtList.forEachIndexed { index, mediaEntity ->
            files.add(
                DownloadFile(
                    id = mediaEntity.id,
                    flightUUID = mediaEntity.flightId,
                    groupId = mediaCount,
                    recordId = index,
                    groupTotal = flightMediaByCreatedAtList.size,
                    index = mediaEntity.index,
                    isScopedStorage = isScopedStorage,
                    rootDirectory = rootDirectory,
                    subDirectories = mutableListOf(mediaEntity.flightDirectory),
                    fileSize = mediaEntity.fileSize,
                )
            )
        }
        // Advances once per flight, after all of its files, so groupId counts flights rather than
        // files.
        mediaCount++
    }
    return files
}
