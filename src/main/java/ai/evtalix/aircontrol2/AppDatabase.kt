/*
 * Declares the Room database for the app and gives one accessor per DAO, covering logs, media,
 * flight plans, missions, equipment, map bookmarks, flight sessions and saved audio. Room supplies
 * the implementation of each abstract method, so callers get DAOs from a database instance instead
 * of building them. ProcessLogWorkerFactory takes its log DAO from here when it builds log
 * workers.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanDao
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixChecklistDao
import ai.evtalix.aircontrol2.feature.flight_session.room.EvtalixRiskAssessmentDao
import ai.evtalix.aircontrol2.feature.flight_session.room.FlightSessionEventDao
import ai.evtalix.aircontrol2.feature.flight_session.room.UserWorkflowDao
import ai.evtalix.aircontrol2.feature.log.room.LogDAO
import ai.evtalix.aircontrol2.feature.log.room.MediaDAO
import ai.evtalix.aircontrol2.feature.manual_flight.room.AircraftEquipmentDao
import ai.evtalix.aircontrol2.feature.manual_flight.room.BatteryEquipmentDao
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixAirspaceDao
import ai.evtalix.aircontrol2.feature.map.bookmark.room.EvtalixWeatherDao
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.room.MediaFlightDao
import ai.evtalix.aircontrol2.feature.media_library.components.album.room.MediaAlbumDao
import ai.evtalix.aircontrol2.feature.media_library.components.download.room.DownloadPreviewDao
import ai.evtalix.aircontrol2.feature.mission.room.missions.EvtalixMissionDao
import ai.evtalix.aircontrol2.feature.mission.room.missions.OfflineMissionDao
import ai.evtalix.aircontrol2.feature.mission.room.remote_keys.RemoteKeyDao
import ai.evtalix.aircontrol2.room.offline_map.OfflineMapDao
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao

import androidx.room.RoomDatabase

/**
 * Room generates the concrete subclass, so this class stays abstract and no DAO body is written by
 * hand. Adding a DAO means adding an abstract accessor here. Its entity must also be part of the
 * schema Room builds.
 */
abstract class AppDatabase: RoomDatabase() {
    /**
     * The log DAO is the one ProcessLogWorkerFactory passes to each ProcessLogWorkManager it
     * creates.
     */
    abstract fun logDao(): LogDAO
    abstract fun mediaDao(): MediaDAO
    abstract fun flightPlanDao(): FlightPlanDao
    /**
     * Offline missions and Evtalix missions have separate DAOs, and remote keys have their own DAO
     * as well.
     */
    abstract fun offlineMissionDao(): OfflineMissionDao
    abstract fun savedAudioDao(): SavedAudioDao
    abstract fun offlineMapDao(): OfflineMapDao
    abstract fun batteryEquipmentDao(): BatteryEquipmentDao
    abstract fun aircraftEquipmentDao(): AircraftEquipmentDao
    abstract fun evtalixWeatherDao(): EvtalixWeatherDao
    abstract fun evtalixAirspaceDao(): EvtalixAirspaceDao
    abstract fun mediaFlightDao(): MediaFlightDao

    abstract fun mediaAlbumDao(): MediaAlbumDao
    abstract fun remoteKeyDao(): RemoteKeyDao

    abstract fun downloadPreviewDao(): DownloadPreviewDao
    abstract fun evtalixMissionDao(): EvtalixMissionDao

    /**
     * The flight-session DAOs cover events, checklists, risk assessments and user workflows.
     */
    abstract fun flightSessionEventDao(): FlightSessionEventDao

    abstract fun evtalixChecklistDao(): EvtalixChecklistDao
    abstract fun evtalixRiskAssessmentDao(): EvtalixRiskAssessmentDao
    abstract fun userWorkflowDao(): UserWorkflowDao

}
