/*
 * Builds one online and one offline event manager once, at construction. It then hands out
 * whichever one matches the connection status at the moment getManager is called. A caller that
 * keeps a returned manager keeps its mode even after connectivity changes.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.network.NetworkConnection

import com.google.gson.Gson

class FSEventManagerFactory(
    private val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val networkConnection: NetworkConnection,
    private val gson: Gson,
) {

    private val onlineManager = OnlineFSEventManager(apiService, evtalixAccountRepository)
    private val offlineManager = OfflineFSEventManager(evtalixAccountRepository, appDatabase, gson)

    fun getManager(): IFSEventManager {
        // A true connection value selects the online manager and false selects the offline one;
        // the value is read fresh on each call.
        return if(networkConnection.connectionStatus.value) onlineManager else offlineManager
    }
}
