/*
 * Turns each generated-media notification from the camera into a MediaEntity row for the current
 * flight, increments that flight's photo or video counter, and clears the repository's
 * waiting-for-video flag. Nothing happens while captureLogsPath holds null.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.flight_session.model.MediaType
import ai.evtalix.aircontrol2.feature.log.room.MediaEntity
import ai.evtalix.aircontrol2.feature.log.room.toMediaType
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.util.Log

import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo

import io.reactivex.rxjava3.functions.Consumer

import java.util.Calendar

class MediaRecordConsumer<T>(private val repository: LogRepositoryImp): Consumer<GeneratedMediaFileInfo> {
    override fun accept(mediaMetadata: GeneratedMediaFileInfo){
        // 1. If current path is valid
        if(repository.captureLogsPath.value != null) {
            // 2. Parse timestamp
            val currentTimestamp = Calendar.getInstance().apply {
                set(
                    mediaMetadata.createTime.year,
                    mediaMetadata.createTime.month - 1,
                    mediaMetadata.createTime.day,
                    mediaMetadata.createTime.hour,
                    mediaMetadata.createTime.minute,
                    mediaMetadata.createTime.second
                )
            }
            // 3. Create record
            // Guard
            val flightId = repository.uuid
            val startTime = repository.startTime
            // Without both a flight id and a start time, no row is written and no counter changes,
            // though the flag below is still cleared.
            if (flightId != null && startTime != null) {
                val mediaType = mediaMetadata.type.toMediaType()
                // createdAt comes from the camera's createTime with the month lowered by one,
                // because Calendar months start at zero (month 3 becomes Calendar.MARCH); the
                // directory name is derived from the flight's start time.
                val record = MediaEntity(
                    flightDirectory = DateUtils.formatFlightRecordDirectory(
                        startTime
                    ),
                    flightId = flightId,
                    index = mediaMetadata.index,
                    createdAt = currentTimestamp.timeInMillis,
                    type = mediaMetadata.type.name,
                    fileSize = mediaMetadata.fileSize.toLong(),
                    deviceDownloadPath = null,
                    isDownloadInternal = null,
                    mediaType = mediaMetadata.type.toMediaType()
                )
                // The insert and the counter update share one try, so a failed insert also skips
                // the increment, and the failure is only logged at debug level.
                try {
                    repository.mediaDAO.addMediaRecord(
                        media = record
                    )
                    repository.uuid?.let{
                        // Only PHOTO and VIDEO media change a counter; other types are stored
                        // without one.
                        when(mediaType) {
                            MediaType.PHOTO -> repository.logDAO.incrementPhotoCaptures(it)
                            MediaType.VIDEO -> repository.logDAO.incrementVideoCaptures(it)
                            else -> {}
                        }
                    }
                } catch (e: Exception) {
                    Log.d("LogRepositoryImp", "Failed to create record: ${e.localizedMessage}")
                }
            }
            // 4. Clear the waiting-for-video flag
            if(repository._waitingForVideo.value == true) {
                repository._waitingForVideo.value = false
            }
        }

    }
}
