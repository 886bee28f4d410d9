/*
 * Records media, log and encrypted-log imports as flight session events in the local database
 * instead of contacting the API. Each method wraps its file details in a small payload class and
 * serializes it to JSON with Gson. It then stores the JSON as a FlightSessionEventEntity tagged
 * with the matching FSEventType and the current time in milliseconds. Success means only that the
 * insert did not throw. Any exception is logged and reported as false.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FSEventType
import ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events.FlightSessionEventEntity
import ai.evtalix.aircontrol2.managers.model.DJIFileDownload

import android.util.Log

import com.google.gson.Gson

class OfflineFSMediaManager(
  private val appDatabase: AppDatabase,
  private val gson: Gson,
) :
  IFSMediaActions {
  companion object {
    private const val TAG = "OfflineFSMediaManager"

  }

  /**
   * Stores the scoped-storage flag and the whole DJIFileDownload inside the JSON, so every field
   * Gson serializes from that object is kept with the event.
   */
  override suspend fun importMedia(
    accountId: Int,
    profileId: Int,
    idToken: String,
    isScopedStorage: Boolean,
    sessionUUID: String,
    flightId:String,
    djiFileDownload: DJIFileDownload
  ): Boolean {
    try {

      val mediaEvent = FSMediaData(
        isScopedStorage = isScopedStorage,
        djiFileDownload = djiFileDownload,
        flightId = flightId
      )

      val eventData = gson.toJson(mediaEvent)

      val flightSessionEvent = FlightSessionEventEntity(
        createdAt = System.currentTimeMillis(),
        accountId = accountId,
        profileId = profileId,
        flightSessionUUID = sessionUUID,
        eventType = FSEventType.MEDIA,
        data = eventData,
        flightId = flightId
      )
      appDatabase.flightSessionEventDao().createSessionEvent(flightSessionEvent)
    } catch (e: Exception) {
      Log.d(TAG, "importMedia: Failed to record media upload event:${e.localizedMessage}")
      return false
    }
    return true

  }

  /**
   * The flightSessionId argument becomes the entity's flightSessionUUID, and flightId is written
   * both into the JSON payload and onto the entity itself.
   */
  override suspend fun importLogFile(
    accountId: Int,
    profileId: Int,
    idToken: String,
    flightSessionId: String,
    flightId:String,
    filePath: String
  ):Boolean {
    try {
      val mediaEvent = FSLogData(
        filePath = filePath,
        flightId = flightId
      )
      val eventData = gson.toJson(mediaEvent)
      val flightSessionEvent = FlightSessionEventEntity(
        createdAt = System.currentTimeMillis(),
        accountId = accountId,
        profileId = profileId,
        flightSessionUUID = flightSessionId,
        eventType = FSEventType.LOG,
        data = eventData,
        flightId = flightId
      )
      appDatabase.flightSessionEventDao().createSessionEvent(flightSessionEvent)
    } catch (e: Exception) {
      Log.d(TAG, "importMedia: Failed to record media upload event:${e.localizedMessage}")
      return false
    }
    return true
  }

  /**
   * mediaId goes only into the JSON payload and is not passed to the entity constructor. The
   * ENCRYPTED_LOG event type is what separates these records from plain log imports.
   */
  override suspend fun importDjiLog(
    accountId: Int,
    profileId: Int,
    idToken: String,
    flightSessionId: String,
    flightId: String,
    mediaId:String,
    filePath: String
  ):Boolean {
    try {
      val mediaEvent = FSEncryptedLogData(
        path = filePath,
        flightId = flightId,
        mediaId = mediaId
      )
      val eventData = gson.toJson(mediaEvent)
      val flightSessionEvent = FlightSessionEventEntity(
        createdAt = System.currentTimeMillis(),
        accountId = accountId,
        profileId = profileId,
        flightSessionUUID = flightSessionId,
        eventType = FSEventType.ENCRYPTED_LOG,
        data = eventData,
        flightId = flightId
      )
      appDatabase.flightSessionEventDao().createSessionEvent(flightSessionEvent)
    } catch (e: Exception) {
      Log.d(TAG, "importMedia: Failed to record media upload event:${e.localizedMessage}")
      return false
    }
    return true
  }

}
