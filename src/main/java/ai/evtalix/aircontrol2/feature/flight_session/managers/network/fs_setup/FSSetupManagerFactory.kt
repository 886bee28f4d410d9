/*
 * Builds one online and one offline flight-session setup manager up front and returns whichever
 * matches the current connection status. Both managers share the context, flight session
 * repository, location service and account repository. Only the online one gets the API service
 * and online mission service. Only the offline one gets the database, Gson and offline mission
 * service.
 */
package ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import android.content.Context
import com.google.gson.Gson

class FSSetupManagerFactory(
    private val context: Context,
    flightSessionRepository: FlightSessionRepository,
    private val appDatabase: AppDatabase,
    private val apiService: EvtalixApiService,
    locationService: LocationService,
    evtalixAccountRepository: EvtalixAccountRepository,
    evtalixMissionRepository: EvtalixMissionRepository,
    private val networkConnection: NetworkConnection,
    onlineMissionService: OnlineMissionService,
    offlineMissionService: OfflineMissionService,
    private val gson: Gson
) {
    /**
     * Both managers are created eagerly when the factory is built. Every call to getManager
     * therefore returns one of these two instances, never a new one.
     */
    private val onlineManager = OnlineFSSetupManager(
        context,
        flightSessionRepository,
        locationService,
        evtalixAccountRepository,
        apiService,
        onlineMissionService,
    )

    /**
     * The mission repository passed to the factory goes to neither manager.
     */
    private val offlineManager = OfflineFSSetupManager(
        context,
        appDatabase,
        flightSessionRepository,
        locationService,
        evtalixAccountRepository,
        gson,
        offlineMissionService,
    )

    /**
     * Chosen on every call, not cached, so each call follows the current connection status.
     * Callers that hold the returned manager across a connectivity change keep using the old one.
     */
    fun getManager(): FSSetupManager =
        if (networkConnection.connectionStatus.value) onlineManager else offlineManager
}
