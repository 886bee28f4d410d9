/*
 * Chooses the online or the offline media manager according to network connectivity. Both managers
 * are built once, when the factory is constructed. The manager property reads the connection
 * status again on every access, so callers should fetch it for each operation rather than keep a
 * reference.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.network.NetworkConnection

import android.content.Context

import com.google.gson.Gson

class FSMediaManagerFactory(
    private val context: Context,
    private val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    private val networkConnection: NetworkConnection,
    private val gson: Gson,
) {

  private val onlineManager = OnlineFSMediaManager(
      context = context,
      mediaDAO = appDatabase.mediaDao(),
      evtalixApiService = apiService, logDAO = appDatabase.logDao(),
      gson = gson
  )
  private val offlineManager = OfflineFSMediaManager(
      appDatabase = appDatabase,
      gson = gson
  )

  val manager: IFSMediaActions get() =
      if (networkConnection.connectionStatus.value) onlineManager
      else offlineManager

}
