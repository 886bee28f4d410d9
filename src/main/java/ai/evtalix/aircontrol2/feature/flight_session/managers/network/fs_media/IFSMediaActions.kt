/*
 * Contract for importing media, log files and DJI logs into a flight session, each returning true
 * on success. Implementations receive the account, profile and ID token along with the session and
 * flight identifiers.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

import ai.evtalix.aircontrol2.managers.model.DJIFileDownload

interface IFSMediaActions {
  suspend fun importMedia(
    accountId: Int,
    profileId: Int,
    idToken: String,
    isScopedStorage: Boolean,
    sessionUUID: String,
    flightId: String,
    djiFileDownload: DJIFileDownload
  ): Boolean

  suspend fun importLogFile(
    accountId: Int,
    profileId: Int,
    idToken: String,
    flightSessionId: String,
    flightId: String,
    filePath: String
  ):Boolean

  suspend fun importDjiLog(
    accountId: Int,
    profileId: Int,
    idToken: String,
    flightSessionId: String,
    flightId: String,
    mediaId:String,
    filePath:String
  ):Boolean
}
