/*
 * Builds the application-wide object graph with Hilt: Retrofit services for the HTTP APIs, the
 * Room database and one of its DAOs, a shared Gson and coroutine scope, and the repositories,
 * managers and services layered on them. The module is installed in SingletonComponent and every
 * method is @Singleton, so Dagger creates each object once, the first time anything asks for it,
 * and hands that same instance to every later consumer. Dagger fills each method parameter by type
 * from whichever method returns that type, so the order of methods in the class means nothing.
 * Network-backed repositories reach the backend through EvtalixApiService or
 * EvtalixAuthenticatedService, whose OkHttp clients recover from 401 replies via
 * EvtalixTokenAuthenticator, EvtalixTokenService and EvtalixCognitoService. A new dependency that
 * closes a loop in this graph makes Dagger reject it at compile time unless the loop passes
 * through a Provider or Lazy.
 */
package ai.evtalix.aircontrol2.di

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.camera_settings.repository.CameraSettingsRepository
import ai.evtalix.aircontrol2.feature.camera_settings.repository.CameraSettingsRepositoryImp
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanMapPointManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IFlightPlanMapManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.IWaypointListManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepository
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.WaypointListManager
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_event.FSEventManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_media.FSMediaManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.managers.network.fs_setup.FSSetupManagerFactory
import ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer.FileTransferRepository
import ai.evtalix.aircontrol2.feature.flight_session.repository.file_transfer.FileTransferRepositoryImp
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepository
import ai.evtalix.aircontrol2.feature.flight_session.repository.flight_session.FlightSessionRepositoryImp
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.log.repository.LogRepositoryImp
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.login.account_repository.UnauthenticatedEvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepository
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepositoryImp
import ai.evtalix.aircontrol2.feature.manual_flight.mappers.SearchWrapperTypeAdapter
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepository
import ai.evtalix.aircontrol2.feature.manual_flight.repository.ManualFlightRepositoryImpl
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepository
import ai.evtalix.aircontrol2.feature.map.advisory_cache.repository.AdvisoryCacheRepositoryImp
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepository
import ai.evtalix.aircontrol2.feature.map.airspace_repository.EvtalixAirspaceRepositoryImp
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepositoryImp
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepository
import ai.evtalix.aircontrol2.feature.map.map_repository.EvtalixMapboxRepositoryImp
import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationService
import ai.evtalix.aircontrol2.feature.map.tabs.home.service.HomeTabNavigationServiceImp
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepository
import ai.evtalix.aircontrol2.feature.map.weather_repository.EvtalixWeatherRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository.MediaFlightRepository
import ai.evtalix.aircontrol2.feature.media_library.components.aircraft_folder.repository.MediaFlightRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepository
import ai.evtalix.aircontrol2.feature.media_library.components.album.repository.MediaAlbumRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepository
import ai.evtalix.aircontrol2.feature.media_library.components.download.repository.DownloadFolderRepositoryImp
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepository
import ai.evtalix.aircontrol2.feature.media_library.repository.SharedMediaRepositoryImp
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepository
import ai.evtalix.aircontrol2.feature.mission.mission_repository.EvtalixMissionRepositoryImp
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStoreImp
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepository
import ai.evtalix.aircontrol2.feature.search.repository.SearchRepositoryImp
import ai.evtalix.aircontrol2.flavor.FlavorConfig
import ai.evtalix.aircontrol2.flavor.getUpgradeS3LocationFromFlavor
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineMapManager
import ai.evtalix.aircontrol2.managers.OfflineMissionManager
import ai.evtalix.aircontrol2.managers.OfflineUploadManager
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueue
import ai.evtalix.aircontrol2.managers.prompt_queue.PromptQueueImp
import ai.evtalix.aircontrol2.managers.whitelist.WhitelistManager
import ai.evtalix.aircontrol2.managers.whitelist.WhitelistManagerImp
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_55_56
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_56_57
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_57_58
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_58_59
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_59_60
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_60_61
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_61_62
import ai.evtalix.aircontrol2.room.migrations.MIGRATION_62_63
import ai.evtalix.aircontrol2.services.EvtalixTokenService
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.services.DnsSelector
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaService
import ai.evtalix.aircontrol2.services.aircraft.AircraftMediaServiceImp
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import ai.evtalix.aircontrol2.services.api.EvtalixMapboxService
import ai.evtalix.aircontrol2.services.api.EvtalixTokenAuthenticator
import ai.evtalix.aircontrol2.services.api.CognitoApiService
import ai.evtalix.aircontrol2.services.api.GoogleApiService
import ai.evtalix.aircontrol2.services.api.S3ApiService
import ai.evtalix.aircontrol2.services.api.equipment.OfflineEquipmentService
import ai.evtalix.aircontrol2.services.api.equipment.OnlineEquipmentService
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.serializers.FlightSessionEventSerializer
import ai.evtalix.aircontrol2.services.api.missions.OfflineMissionService
import ai.evtalix.aircontrol2.services.api.missions.OnlineMissionService
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsService
import ai.evtalix.aircontrol2.services.application.DJIApplicationActionsServiceImp
import ai.evtalix.aircontrol2.services.dialog.DialogService
import ai.evtalix.aircontrol2.services.dialog.DialogServiceImp
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonServiceImp
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettingsImp
import ai.evtalix.aircontrol2.services.file_service.InternalStorageService
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.services.flight.FlyService
import ai.evtalix.aircontrol2.services.flight.FlyServiceImp
import ai.evtalix.aircontrol2.services.location.LocationService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.services.map.MapService
import ai.evtalix.aircontrol2.services.map.MapServiceImp
import ai.evtalix.aircontrol2.services.map.state_machine.MapStateMachine
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.services.network.NetworkConnectionImp
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.room.SavedAudioDao
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepository
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.TTSRepositoryImp
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper

import android.content.Context

import androidx.room.Room

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.strategy.Strategy

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

/**
 * Holds no fields: each method only wires constructor arguments, so all runtime state lives in the
 * objects it returns, not in the module.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {
    /**
     * Every DJI service, the account, token, mission, Mapbox, media album and shared media
     * repositories receive this same helper instance, since Dagger reuses the singleton for each
     * of them.
     */
    @Provides
    @Singleton
    fun providesSharedPreferencesHelper(@ApplicationContext context: Context): SharedPreferencesHelper {
        return SharedPreferencesHelper(context = context)
    }

    @Provides
    @Singleton
    fun providesApplicationService(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        sharedPrefsHelper: SharedPreferencesHelper
    ): DJIApplicationActionsService {
        return DJIApplicationActionsServiceImp(context, coroutineScope, sharedPrefsHelper)
    }

    /**
     * Requesting DJIManager first builds LocationService and DJIApplicationActionsService if they
     * do not exist yet. The log, camera settings, custom button, aircraft media, manual flight,
     * file transfer, flight plan and import bindings all take this one instance, and the last two
     * read its waypointBuilderManager property.
     */
    @Provides
    @Singleton
    fun providesDJIManager(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        locationService: LocationService,
        djiApplicationActionsService: DJIApplicationActionsService
    ): DJIManager {
        return DJIManager(
            context = context,
            coroutineScope = coroutineScope,
            locationService = locationService,
            applicationService = djiApplicationActionsService
        )
    }

    @Provides
    @Singleton
    fun providesLocationService(@ApplicationContext context: Context): LocationService {
        return LocationServiceImp(context)
    }

    /**
     * OkHttp calls the authenticator on each 401 reply and retries with the request it returns; if
     * it returns null, the 401 response goes back to the caller unchanged.
     */
    @Provides
    @Singleton
    fun providesAirspaceApiService(evtalixTokenAuthenticator: EvtalixTokenAuthenticator): EvtalixAuthenticatedService {
        // A fresh OkHttpClient is built in this method, so this service and EvtalixApiService
        // share the authenticator object but not a connection pool or dispatcher.
        val okHttpClient = OkHttpClient.Builder()
            .authenticator(evtalixTokenAuthenticator)
            .build()

        // Retrofit requires the base URL to end with a slash and resolves endpoint paths against
        // it: a relative path such as "zones" lands under the airspace segment, while "/zones"
        // resolves from the host root and drops that segment.
        return Retrofit.Builder()
            .addConverterFactory(EvtalixConverterFactory.create())
            .client(okHttpClient)
            .baseUrl("https://api.service.example/airspace/")
            .build()
            .create(EvtalixAuthenticatedService::class.java)
    }

    @Provides
    @Singleton
    fun providesGoogleCloudApiService(): GoogleApiService {
        // Host lookups on this client go through DnsSelector instead of OkHttp's default system
        // resolver. No authenticator is set, so a 401 from the text-to-speech API returns directly
        // to the caller.
        val okHttpClient = OkHttpClient.Builder()
            .dns(DnsSelector())
            .build()

        // GsonConverterFactory.create() with no argument builds its own default Gson, so the type
        // adapters registered in providesGson are not applied to this service's request and
        // response bodies.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .baseUrl("https://texttospeech.googleapis.com/")
            .build()
            .create(GoogleApiService::class.java)
    }

    /**
     * No client is passed, so Retrofit builds a default OkHttpClient with the system resolver and
     * no authenticator.
     */
    @Provides
    @Singleton
    fun providesS3ApiService(): S3ApiService {
        // The flavor value must be a bare host or a host with a path ending in a slash; otherwise
        // Retrofit's baseUrl throws IllegalArgumentException, which surfaces when this singleton
        // is first requested. createNonStrict lets the Persister skip XML elements and attributes
        // without a matching field instead of failing, AnnotationStrategy makes it honour @Convert
        // annotations, and the cast fixes the static type so the Persister constructor taking a
        // Strategy is chosen.
        return Retrofit.Builder()
            .addConverterFactory(
                SimpleXmlConverterFactory.createNonStrict(
                    Persister(AnnotationStrategy() as Strategy?)
                )
            )
            .baseUrl("https://${FlavorConfig.getUpgradeS3LocationFromFlavor()}")
            .build()
            .create(S3ApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesEvtalixMapboxApiService(): EvtalixMapboxService {
        // Like the other plain Gson services it gets Retrofit's default client, so requests
        // through it have no token refresh; provideMapboxRepository also passes
        // EvtalixAuthenticatedService for the refreshing path.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://maps.service.example/api/")
            .build()
            .create(EvtalixMapboxService::class.java)
    }

    @Provides
    @Singleton
    fun providesEvtalixApiService(evtalixTokenAuthenticator: EvtalixTokenAuthenticator): EvtalixApiService {
        // Same client setup as the airspace service, but a separate OkHttpClient instance. The two
        // must stay distinct types: Dagger keys each binding by return type, and two methods
        // returning the same type would be a duplicate binding.
        val okHttpClient = OkHttpClient.Builder()
            .authenticator(evtalixTokenAuthenticator)
            .build()

        // Shares EvtalixConverterFactory with the airspace service; only the base path differs, so
        // the same relative-path rule applies.
        return Retrofit.Builder()
            .addConverterFactory(EvtalixConverterFactory.create())
            .client(okHttpClient)
            .baseUrl("https://api.service.example/v1/")
            .build()
            .create(EvtalixApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesCognitoApiService(): CognitoApiService {
        // Talks to the Cognito identity provider endpoint directly, with default Gson and no
        // authenticator; in this module only NativeLoginRepository takes it.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://cognito-idp.us-east-1.amazonaws.com/")
            .build()
            .create(CognitoApiService::class.java)
    }

    @Provides
    @Singleton
    fun providesEvtalixCognitoStagingService(): EvtalixCognitoService {
        // Consumed by both EvtalixAccountRepositoryImp and EvtalixTokenServiceImp, so they share
        // one Retrofit instance and its default client.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://auth.service.example/")
            .build()
            .create(EvtalixCognitoService::class.java)
    }

    /**
     * build() only creates the RoomDatabase object; Room copies, opens and migrates the file on
     * first access, so a missing migration fails at that first query, not at injection. An
     * installed version 58 runs MIGRATION_58_59 and each later step in order up to the version
     * AppDatabase declares; version 40 takes the destructive fallback and loses rows stored on the
     * device. A start version may not appear both in a migration and in the destructive list, or
     * build() throws. Raising the schema version without a matching migration makes Room throw
     * when it finds no upgrade path.
     */
    @Singleton
    @Provides
    fun provideEvtalixDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // Room opens the file named "evtalix.db"; on first install it is seeded by copying the
        // bundled "databases/evtalix_db.db" asset instead of creating an empty schema, so rows
        // shipped in that asset are present from the first launch.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "evtalix.db"
        ).createFromAsset("databases/evtalix_db.db")
            .addMigrations(
                MIGRATION_55_56,
                MIGRATION_56_57,
                MIGRATION_57_58,
                MIGRATION_58_59,
                MIGRATION_59_60,
                MIGRATION_60_61,
                MIGRATION_61_62,
                MIGRATION_62_63
            )
            // Schema versions below 55 have no migrations and are recreated
            .fallbackToDestructiveMigrationFrom(
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8,
                9,
                10,
                11,
                12,
                13,
                14,
                15,
                16,
                17,
                18,
                19,
                20,
                21,
                22,
                23,
                24,
                25,
                26,
                27,
                28,
                29,
                30,
                31,
                32,
                33,
                34,
                35,
                36,
                37,
                38,
                39,
                40,
                41,
                42,
                43,
                44,
                45,
                46,
                47,
                48,
                49,
                50,
                51,
                52,
                53,
                54
            ).build()
    }

    /**
     * Gets only the application context; as a singleton, one SearchRepositoryImp is shared by
     * every consumer.
     */
    @Provides
    @Singleton
    fun provideSearchRepository(@ApplicationContext applicationContext: Context): SearchRepository =
        SearchRepositoryImp(applicationContext)

    /**
     * Arguments are passed by position, so their order must match LogRepositoryImp's constructor.
     * Both DAOs come from the single AppDatabase, and gson is the shared instance carrying the
     * flight session event and SearchWrapper adapters.
     */
    @Provides
    @Singleton
    fun provideLogRepository(
        @ApplicationContext application: Context,
        db: AppDatabase,
        djiManager: DJIManager,
        evtalixApiService: EvtalixApiService,
        evtalixAccountRepository: EvtalixAccountRepository,
        fsMediaManagerFactory: FSMediaManagerFactory,
        gson: Gson
    ): LogRepository = LogRepositoryImp(
        application,
        db.logDao(),
        db.mediaDao(),
        djiManager,
        evtalixApiService,
        evtalixAccountRepository,
        fsMediaManagerFactory,
        gson
    )

    /**
     * Needs DJIManager, so the first request for the custom button service also builds the DJI
     * manager and its location and application-actions services.
     */
    @Provides
    @Singleton
    fun provideDJIButtonServiceRepository(
        coroutineScope: CoroutineScope,
        djiManager: DJIManager,
        sharedPrefsHelper: SharedPreferencesHelper
    ): DJICustomButtonService =
        DJICustomButtonServiceImp(
            coroutineScope = coroutineScope,
            djiManager = djiManager,
            sharedPrefsHelper = sharedPrefsHelper
        )

    /**
     * Gets the same process-wide scope and preferences helper as the other DJI services; any
     * coroutine it launches runs in the scope from providesCoroutineScope.
     */
    @Provides
    @Singleton
    fun providesDJIUnitSettings(
        @ApplicationContext application: Context,
        coroutineScope: CoroutineScope,
        sharedPrefsHelper: SharedPreferencesHelper
    ): DJIUnitSettings {
        return DJIUnitSettingsImp(
            application = application,
            coroutineScope = coroutineScope,
            sharedPrefsHelper = sharedPrefsHelper
        )
    }

    /**
     * The parameter named evtalixApiService is an EvtalixMapboxService, not EvtalixApiService:
     * Dagger matches by type, and the name only labels it. The repository thus receives both the
     * unauthenticated Mapbox service and the token-refreshing EvtalixAuthenticatedService.
     */
    @Provides
    @Singleton
    fun provideMapboxRepository(
        coroutineScope: CoroutineScope,
        evtalixApiService: EvtalixMapboxService,
        evtalixAuthenticatedService: EvtalixAuthenticatedService,
        evtalixAccountRepository: EvtalixAccountRepository,
        networkConnection: NetworkConnection,
        sharedPrefsHelper: SharedPreferencesHelper
    ): EvtalixMapboxRepository = EvtalixMapboxRepositoryImp(
        coroutineScope = coroutineScope,
        service = evtalixApiService,
        authenticatedService = evtalixAuthenticatedService,
        evtalixAccountRepository = evtalixAccountRepository,
        networkConnection = networkConnection,
        sharedPreferencesHelper = sharedPrefsHelper
    )

    /**
     * Many repositories and managers in this module take EvtalixAccountRepository, so the branch
     * chosen here sets the account behaviour seen by all of them.
     */
    @Provides
    @Singleton
    fun provideAccountRepository(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        evtalixApiService: EvtalixApiService,
        evtalixCognitoService: EvtalixCognitoService,
        sharedPrefsHelper: SharedPreferencesHelper,
        streamingDataStore: StreamingDataStore,
        evtalixTokenService: EvtalixTokenService

    ): EvtalixAccountRepository {
        // The repository implementation is chosen once, when the singleton is first built, from a
        // boolean resource. Changing the resource at runtime has no effect until the process
        // restarts, and every consumer of EvtalixAccountRepository shares the choice made here.
        val authenticationEnabled = context.resources.getBoolean(R.bool.authenticationEnabled)

        // Dagger builds every parameter before this method runs, so EvtalixApiService,
        // EvtalixCognitoService, StreamingDataStore and EvtalixTokenService are created even when
        // the unauthenticated branch then discards them.
        return if (authenticationEnabled) {
            EvtalixAccountRepositoryImp(
                context = context,
                coroutineScope = coroutineScope,
                service = evtalixApiService,
                cognitoService = evtalixCognitoService,
                sharedPrefsHelper = sharedPrefsHelper,
                streamingDataStore = streamingDataStore,
                evtalixTokenService = evtalixTokenService
            )
        } else {
            // This branch ignores all the injected dependencies. Code that depends on
            // EvtalixAccountRepository must therefore work with an implementation that never talks
            // to the API, the Cognito service or the token service.
            UnauthenticatedEvtalixAccountRepositoryImp()
        }
    }

    /**
     * AdvisoryCacheRepository needs OfflineMapManager, which needs EvtalixMapboxRepository. The
     * Mapbox repository must not come to depend on the airspace repository, or the graph becomes
     * cyclic.
     */
    @Provides
    @Singleton
    fun provideAirspaceRepository(
        coroutineScope: CoroutineScope,
        evtalixApiService: EvtalixApiService,
        locationService: LocationService,
        evtalixAuthenticatedService: EvtalixAuthenticatedService,
        evtalixAccountRepository: EvtalixAccountRepository,
        networkConnection: NetworkConnection,
        advisoryCacheRepository: AdvisoryCacheRepository
    ): EvtalixAirspaceRepository = EvtalixAirspaceRepositoryImp(
        coroutineScope = coroutineScope,
        service = evtalixApiService,
        locationService = locationService,
        authenticatedService = evtalixAuthenticatedService,
        evtalixAccountRepository = evtalixAccountRepository,
        networkConnection = networkConnection,
        advisoryCacheRepository = advisoryCacheRepository
    )

    /**
     * Shares the one AppDatabase with OfflineMapManager, which also receives it, and takes
     * OfflineMapManager itself, so building this repository also builds the Mapbox repository and
     * both Mapbox-facing services.
     */
    @Provides
    @Singleton
    fun providesAdvisoryCacheRepository(
        appDatabase: AppDatabase,
        offlineMapManager: OfflineMapManager,
        evtalixAccountRepository: EvtalixAccountRepository
    ): AdvisoryCacheRepository = AdvisoryCacheRepositoryImp(
        database = appDatabase,
        offlineMapManager = offlineMapManager,
        evtalixAccountRepository = evtalixAccountRepository
    )

    /**
     * Unlike the airspace and Mapbox repositories it receives only EvtalixApiService, not
     * EvtalixAuthenticatedService; both refresh tokens but use different base paths.
     */
    @Provides
    @Singleton
    fun provideWeatherRepository(
        coroutineScope: CoroutineScope,
        evtalixApiService: EvtalixApiService,
        locationService: LocationService,
        evtalixAccountRepository: EvtalixAccountRepository,
        networkConnection: NetworkConnection
    ): EvtalixWeatherRepository = EvtalixWeatherRepositoryImp(
        coroutineScope = coroutineScope,
        service = evtalixApiService,
        locationService = locationService,
        evtalixAccountRepository = evtalixAccountRepository,
        networkConnection = networkConnection
    )

    /**
     * The arguments are passed by position, so their order has to match the constructor of
     * EvtalixLaancRepositoryImp.
     */
    @Provides
    @Singleton
    fun providesLaancRepository(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        evtalixApiService: EvtalixApiService,
        evtalixAirspaceRepository: EvtalixAirspaceRepository,
        evtalixAccountRepository: EvtalixAccountRepository
    ): EvtalixLaancRepository = EvtalixLaancRepositoryImp(
        context,
        coroutineScope,
        evtalixApiService,
        evtalixAirspaceRepository,
        evtalixAccountRepository
    )

    /**
     * Every service that takes CoroutineScope gets this one instance, and nothing in this module
     * cancels it, so coroutines launched in it can run until the process ends.
     */
    @Provides
    @Singleton
    fun providesCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps a failed child from cancelling the scope and its siblings, which
        // matters because unrelated services share it. Dispatchers.Default runs on a shared pool
        // sized to the CPU cores. With no CoroutineExceptionHandler installed, an exception
        // escaping a launch still reaches the thread's uncaught-exception handler, which on
        // Android ends the process.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    /**
     * Builds on the airspace repository, so the advisory cache and offline map chain come along.
     * OfflineMapManager also reaches both mission services, so all three hold the same instance.
     * Named arguments map sharedPrefsHelper to sharedPreferencesHelper and
     * evtalixAccountRepository to accountRepository, keeping the differing names aligned.
     */
    @Provides
    @Singleton
    fun providesMissionRepository(
        sharedPrefsHelper: SharedPreferencesHelper,
        evtalixAirspaceRepository: EvtalixAirspaceRepository,
        evtalixAccountRepository: EvtalixAccountRepository,
        networkConnection: NetworkConnection,
        gson: Gson,
        onlineMissionService: OnlineMissionService,
        offlineMissionService: OfflineMissionService,
        appDatabase: AppDatabase,
        offlineMapManager: OfflineMapManager,
        locationService: LocationService
    ): EvtalixMissionRepository = EvtalixMissionRepositoryImp(
        sharedPreferencesHelper = sharedPrefsHelper,
        evtalixAirspaceRepository = evtalixAirspaceRepository,
        accountRepository = evtalixAccountRepository,
        networkConnection = networkConnection,
        gson = gson,
        onlineMissionService = onlineMissionService,
        offlineMissionService = offlineMissionService,
        appDatabase = appDatabase,
        offlineMapManager = offlineMapManager,
        locationService = locationService

    )

    /**
     * The only dependency is the shared DJIManager, passed by position.
     */
    @Provides
    @Singleton
    fun providesDJICameraSettingRepository(djiManager: DJIManager): CameraSettingsRepository =
        CameraSettingsRepositoryImp(djiManager)

    /**
     * One NetworkConnection serves every repository and manager here that checks connectivity,
     * including the offline upload and offline mission managers.
     */
    @Provides
    @Singleton
    fun providesNetworkConnectionService(@ApplicationContext context: Context): NetworkConnection {
        return NetworkConnectionImp(context)
    }

    /**
     * Takes ManualFlightRepository, so the first request also builds the manual flight chain:
     * DJIManager, both equipment services and the API service. FSSetupManagerFactory and
     * FlyService take this repository in turn.
     */
    @Provides
    @Singleton
    fun providesFlightSessionRepository(
        evtalixApiService: EvtalixApiService,
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        networkConnection: NetworkConnection,
        fsEventManagerFactory: FSEventManagerFactory,
        manualFlightRepository: ManualFlightRepository
    ): FlightSessionRepository = FlightSessionRepositoryImp(
        evtalixApiService = evtalixApiService,
        evtalixAccountRepository = evtalixAccountRepository,
        appDatabase = appDatabase,
        networkConnection = networkConnection,
        fsEventManagerFactory = fsEventManagerFactory,
        manualFlightRepository = manualFlightRepository
    )

    /**
     * No declared return type, so Dagger binds the concrete FSEventManagerFactory and consumers
     * must inject that class. Arguments are positional and reordered from the parameter list, with
     * appDatabase first and gson last, to match the factory's constructor.
     */
    @Provides
    @Singleton
    fun providesFSEventFactory(
        evtalixApiService: EvtalixApiService,
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        gson: Gson,
        networkConnection: NetworkConnection
    ) = FSEventManagerFactory(
        appDatabase,
        evtalixApiService,
        evtalixAccountRepository,
        networkConnection,
        gson
    )

    /**
     * Gets the same FSMediaManagerFactory instance as the log repository and the offline upload
     * manager.
     */
    @Provides
    @Singleton
    fun providesFileTransferRepository(
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        djiManager: DJIManager,
        fsMediaManagerFactory: FSMediaManagerFactory
    ): FileTransferRepository = FileTransferRepositoryImp(
        evtalixAccountRepository = evtalixAccountRepository,
        appDatabase = appDatabase,
        djiManager = djiManager,
        fsMediaManagerFactory = fsMediaManagerFactory
    )

    /**
     * Positional arguments in the order context, database, API service, network, gson. The
     * parameter named apiService here resolves to the same EvtalixApiService singleton that other
     * methods call evtalixApiService.
     */
    @Provides
    @Singleton
    fun providesFSMediaManagerFactory(
        @ApplicationContext context: Context,
        appDatabase: AppDatabase,
        apiService: EvtalixApiService,
        networkConnection: NetworkConnection,
        gson: Gson
    ) = FSMediaManagerFactory(context, appDatabase, apiService, networkConnection, gson)

    /**
     * Gathers both mission services and both flight session factories; because arguments are
     * named, their order here is free. These are the same instances the mission repository, log
     * repository and FSSetupManagerFactory receive.
     */
    @Provides
    @Singleton
    fun providesOfflineUploadManager(
        @ApplicationContext context: Context,
        networkConnection: NetworkConnection,
        evtalixAccountRepository: EvtalixAccountRepository,
        offlineMissionService: OfflineMissionService,
        onlineMissionService: OnlineMissionService,
        appDatabase: AppDatabase,
        gson: Gson,
        fsMediaManagerFactory: FSMediaManagerFactory,
        fsEventManagerFactory: FSEventManagerFactory
    ) = OfflineUploadManager(
        networkConnection = networkConnection,
        offlineMissionService = offlineMissionService,
        onlineMissionService = onlineMissionService,
        evtalixAccountRepository = evtalixAccountRepository,
        appDatabase = appDatabase,
        fsEventManagerFactory = fsEventManagerFactory,
        fsMediaManagerFactory = fsMediaManagerFactory,
        gson = gson,
        context = context
    )

    /**
     * Dagger ignores method names, so the missing provides prefix changes nothing; the binding is
     * keyed by the inferred return type OnlineMissionService.
     */
    @Provides
    @Singleton
    fun onlineMissionService(
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        evtalixApiService: EvtalixApiService,
        sharedPrefsHelper: SharedPreferencesHelper,
        offlineMapManager: OfflineMapManager
    ) = OnlineMissionService(
        appDatabase = appDatabase,
        apiService = evtalixApiService,
        sharedPreferencesHelper = sharedPrefsHelper,
        accountRepository = evtalixAccountRepository,
        offlineMapManager = offlineMapManager
    )

    /**
     * Has no API or network dependency, only the database, the account repository and the shared
     * OfflineMapManager.
     */
    @Provides
    @Singleton
    fun providesOfflineMissionService(
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        offlineMapManager: OfflineMapManager
    ) = OfflineMissionService(
        appDatabase = appDatabase,
        evtalixAccountRepository = evtalixAccountRepository,
        offlineMapManager = offlineMapManager
    )

    /**
     * Takes eleven dependencies, more than any other method here. Through FlightSessionRepository
     * and EvtalixMissionRepository it pulls in the manual flight, mission, airspace, advisory
     * cache and offline map chains. In this module only FlyService consumes it.
     */
    @Provides
    @Singleton
    fun providesFSSetupManagerFactory(
        @ApplicationContext context: Context,
        appDatabase: AppDatabase,
        flightSessionRepository: FlightSessionRepository,
        locationService: LocationService,
        evtalixAccountRepository: EvtalixAccountRepository,
        evtalixMissionRepository: EvtalixMissionRepository,
        networkConnection: NetworkConnection,
        apiService: EvtalixApiService,
        gson: Gson,
        onlineMissionService: OnlineMissionService,
        offlineMissionService: OfflineMissionService
    ) = FSSetupManagerFactory(
        context = context,
        flightSessionRepository = flightSessionRepository,
        appDatabase = appDatabase,
        apiService = apiService,
        locationService = locationService,
        evtalixAccountRepository = evtalixAccountRepository,
        evtalixMissionRepository = evtalixMissionRepository,
        networkConnection = networkConnection,
        onlineMissionService = onlineMissionService,
        offlineMissionService = offlineMissionService,
        gson = gson
    )

    /**
     * One instance is shared by the download folder repository, the aircraft media service and the
     * import repository.
     */
    @Provides
    @Singleton
    fun providesScopedStorageService(@ApplicationContext context: Context): ScopedStorageService {
        return ScopedStorageService(context)
    }

    /**
     * Built with no arguments and no context, and no other method in this module takes it as a
     * parameter.
     */
    @Provides
    @Singleton
    fun providesInternalStorageService(): InternalStorageService {
        return InternalStorageService()
    }

    /**
     * Gson is immutable once created and can be shared across threads, so one instance serves
     * every consumer. registerTypeAdapter matches the exact class: a subclass instance serialized
     * by its runtime type would not pass through FlightSessionEventSerializer or
     * SearchWrapperTypeAdapter.
     */
    @Provides
    @Singleton
    fun providesGson(): Gson {
        val gsonBuilder = GsonBuilder()
            .registerTypeAdapter(
                CreateFlightSessionEventDto::class.java,
                FlightSessionEventSerializer()
            )
            .registerTypeAdapter(
                SearchWrapper::class.java,
                SearchWrapperTypeAdapter()
            )
            .create()

        return gsonBuilder
    }

    /**
     * Positional arguments. This manager consumes EvtalixMapboxRepository and is consumed by the
     * advisory cache, the mission repository and both mission services, so it links the map and
     * mission sides of the graph.
     */
    @Provides
    @Singleton
    fun providesOfflineMapManager(
        @ApplicationContext context: Context,
        appDatabase: AppDatabase,
        evtalixMapboxRepository: EvtalixMapboxRepository
    ): OfflineMapManager = OfflineMapManager(
        context,
        appDatabase,
        evtalixMapboxRepository
    )

    /**
     * Building MapService builds MapStateMachine first, and through it the mission, LAANC,
     * advisory cache and airspace repositories.
     */
    @Provides
    @Singleton
    fun providesMapService(
        @ApplicationContext context: Context,
        mapStateMachine: MapStateMachine,
        evtalixAccountRepository: EvtalixAccountRepository
    ): MapService {
        return MapServiceImp(context, mapStateMachine, evtalixAccountRepository)
    }

    /**
     * The inferred return type binds the concrete MapStateMachine class; in this module MapService
     * is its only consumer.
     */
    @Provides
    @Singleton
    fun providesMapStateMachine(
        networkConnection: NetworkConnection,
        advisoryCacheRepository: AdvisoryCacheRepository,
        locationService: LocationService,
        missionRepository: EvtalixMissionRepository,
        evtalixLaancRepository: EvtalixLaancRepository,
        @ApplicationContext context: Context
    ) = MapStateMachine(
        networkConnection = networkConnection,
        advisoryCacheRepository = advisoryCacheRepository,
        locationService = locationService,
        missionRepository = missionRepository,
        evtalixLaancRepository = evtalixLaancRepository,
        context = context
    )

    /**
     * Uses CognitoApiService, not EvtalixCognitoService, together with the shared Gson and its two
     * custom adapters.
     */
    @Provides
    @Singleton
    fun providesNativeLoginRepository(
        cognitoApiService: CognitoApiService,
        gson: Gson
    ): NativeLoginRepository {
        return NativeLoginRepositoryImp(
            cognitoApiService = cognitoApiService,
            gson = gson
        )
    }

    /**
     * Gets OnlineMissionService but not OfflineMissionService, and the same NetworkConnection and
     * AppDatabase as the offline upload manager.
     */
    @Provides
    @Singleton
    fun providesOfflineMissionManager(
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        networkConnection: NetworkConnection,
        onlineMissionService: OnlineMissionService
    ) = OfflineMissionManager(
        networkConnection = networkConnection,
        evtalixAccountRepository = evtalixAccountRepository,
        onlineMissionService = onlineMissionService,
        appDatabase = appDatabase
    )

    /**
     * Exposes the DAO as its own binding, so a class needing only saved audio can inject
     * SavedAudioDao instead of AppDatabase; the DAO comes from the single database instance.
     */
    @Provides
    @Singleton
    fun providesSavedEntityDao(
        appDatabase: AppDatabase
    ): SavedAudioDao = appDatabase.savedAudioDao()

    /**
     * The album, flight folder and shared media repositories all receive one AircraftMediaService
     * instance.
     */
    @Provides
    @Singleton
    fun providesMediaAlbumLibrary(
        @ApplicationContext context: Context,
        appDatabase: AppDatabase,
        sharedPrefsHelper: SharedPreferencesHelper,
        aircraftMediaService: AircraftMediaService
    ): MediaAlbumRepository = MediaAlbumRepositoryImp(
        context = context,
        appDatabase = appDatabase,
        aircraftMediaService = aircraftMediaService,
        sharedPreferencesHelper = sharedPrefsHelper,
    )

    @Provides
    @Singleton
    fun providesMediaFlightLibrary(
        appDatabase: AppDatabase,
        aircraftMediaService: AircraftMediaService
    ): MediaFlightRepository = MediaFlightRepositoryImp(
        appDatabase = appDatabase,
        aircraftMediaService = aircraftMediaService
    )

    @Provides
    @Singleton
    fun providesDownloadFolderRepository(
        appDatabase: AppDatabase,
        scopedStorageService: ScopedStorageService
    ): DownloadFolderRepository = DownloadFolderRepositoryImp(
        appDatabase = appDatabase,
        scopedStorageService = scopedStorageService
    )

    @Provides
    @Singleton
    fun providesSharedMediaRepository(
        sharedPrefsHelper: SharedPreferencesHelper,
        aircraftMediaService: AircraftMediaService
    ): SharedMediaRepository = SharedMediaRepositoryImp(
        aircraftMediaService = aircraftMediaService,
        sharedPreferencesHelper = sharedPrefsHelper
    )

    /**
     * Links the media repositories to DJIManager: it takes DJIManager and ScopedStorageService,
     * and three media repositories take it.
     */
    @Provides
    @Singleton
    fun providesAircraftService(
        @ApplicationContext context: Context,
        djiManager: DJIManager,
        scopedStorageService: ScopedStorageService
    ): AircraftMediaService = AircraftMediaServiceImp(
        djiManager = djiManager,
        scopedStorageService = scopedStorageService,
        context = context
    )

    /**
     * Built with no dependencies; as a singleton, every consumer shares one DialogServiceImp and
     * whatever state it holds.
     */
    @Provides
    @Singleton
    fun providesDialogService(): DialogService =
        DialogServiceImp()

    /**
     * Every consumer gets the same PromptQueueImp instance.
     */
    @Provides
    @Singleton
    fun providesPromptQueue(): PromptQueue = PromptQueueImp()

    /**
     * The only consumer of GoogleApiService in this module, so the only path here to the client
     * using DnsSelector.
     */
    @Provides
    @Singleton
    fun providesTTSRepository(
        @ApplicationContext context: Context,
        googleApiService: GoogleApiService
    ): TTSRepository = TTSRepositoryImp(
        googleApiService = googleApiService,
        context = context
    )

    /**
     * Positional arguments in constructor order. waypointBuilderManager is read from DJIManager
     * once, when this singleton is built, and the repository receives whatever that property
     * returned at that moment.
     */
    @Provides
    @Singleton
    fun provideFlightPlanRepository(
        evtalixAccountRepository: EvtalixAccountRepository,
        @ApplicationContext application: Context,
        db: AppDatabase,
        djiManager: DJIManager,
        flightPlanXmlRepository: FlightPlanXmlRepository
    ): FlightPlanRepository = FlightPlanRepositoryImpl(
        evtalixAccountRepository,
        application,
        db.flightPlanDao(),
        flightPlanXmlRepository,
        djiManager.waypointBuilderManager
    )

    /**
     * No dependencies; the flight plan and import repositories share this one instance.
     */
    @Provides
    @Singleton
    fun provideFlightPlanXmlRepository(): FlightPlanXmlRepository {
        return FlightPlanXmlRepositoryImpl()
    }

    /**
     * Bound through IFlightPlanMapManager, so consumers inject the interface and
     * FlightPlanMapPointManager is named only here.
     */
    @Provides
    @Singleton
    fun providesFlightPlanMapManager(): IFlightPlanMapManager {
        return FlightPlanMapPointManager()
    }

    /**
     * Positional arguments ordered for ImportRepositoryImpl's constructor, not the parameter list:
     * flightPlanRepository comes second and scopedStorageService third. waypointBuilderManager is
     * read from the same DJIManager the flight plan repository uses.
     */
    @Provides
    @Singleton
    fun providesImportRepository(
        @ApplicationContext application: Context,
        djiManager: DJIManager,
        flightPlanRepository: FlightPlanRepository,
        flightPlanXmlRepository: FlightPlanXmlRepository,
        scopedStorageService: ScopedStorageService
    ): ImportRepository = ImportRepositoryImpl(
        application,
        flightPlanRepository,
        scopedStorageService,
        flightPlanXmlRepository,
        djiManager.waypointBuilderManager
    )

    /**
     * Bound through IWaypointListManager; every consumer shares the one WaypointListManager.
     */
    @Provides
    @Singleton
    fun providesWaypointListManager(): IWaypointListManager {
        return WaypointListManager()
    }

    /**
     * Receives the shared Gson with both custom adapters. The account repository takes this store,
     * so it is built before EvtalixAccountRepository.
     */
    @Provides
    @Singleton
    fun providesStreamingDataStore(
        @ApplicationContext context: Context,
        gson: Gson
    ): StreamingDataStore {
        return StreamingDataStoreImp(context = context, gson = gson)
    }

    /**
     * Built with no arguments, and no other method in this module takes WhitelistManager.
     */
    @Provides
    @Singleton
    fun providedWhitelistManager(): WhitelistManager = WhitelistManagerImp()

    /**
     * FlightSessionRepository reaches FlyService both directly and through FSSetupManagerFactory;
     * Dagger passes the same singleton on both paths.
     */
    @Provides
    @Singleton
    fun providesFlyService(
        @ApplicationContext context: Context,
        evtalixAccountRepository: EvtalixAccountRepository,
        flightSessionRepository: FlightSessionRepository,
        fsSetupManagerFactory: FSSetupManagerFactory
    ): FlyService {
        return FlyServiceImp(
            context = context,
            fsSetupManagerFactory = fsSetupManagerFactory,
            evtalixAccountRepository = evtalixAccountRepository,
            flightSessionRepository = flightSessionRepository
        )
    }

    /**
     * No dependencies; the singleton scope yields one navigation service for the whole process.
     */
    @Provides
    @Singleton
    fun providesHomeTabNavigationService(): HomeTabNavigationService = HomeTabNavigationServiceImp()

    /**
     * Both equipment services are bound as their concrete classes and are both handed to
     * ManualFlightRepository.
     */
    @Provides
    @Singleton
    fun providesOfflineEquipmentService(
        appDatabase: AppDatabase
    ) = OfflineEquipmentService(
        appDatabase = appDatabase
    )

    /**
     * Uses EvtalixApiService, so its requests go through the token-refreshing client.
     */
    @Provides
    @Singleton
    fun providesOnlineEquipmentService(
        evtalixApiService: EvtalixApiService
    ) = OnlineEquipmentService(
        evtalixApiService = evtalixApiService
    )

    /**
     * FlightSessionRepository consumes this repository, so it must not come to depend on
     * FlightSessionRepository or anything built from it, such as FSSetupManagerFactory or
     * FlyService, or Dagger reports a cycle.
     */
    @Provides
    @Singleton
    fun providesManualFlightRepository(
        @ApplicationContext context: Context,
        evtalixAccountRepository: EvtalixAccountRepository,
        appDatabase: AppDatabase,
        djiManager: DJIManager,
        networkConnection: NetworkConnection,
        evtalixApiService: EvtalixApiService,
        onlineEquipmentService: OnlineEquipmentService,
        offlineEquipmentService: OfflineEquipmentService,
        gson: Gson
    ): ManualFlightRepository = ManualFlightRepositoryImpl(
        context = context,
        evtalixAccountRepository = evtalixAccountRepository,
        appDatabase = appDatabase,
        djiManager = djiManager,
        evtalixApiService = evtalixApiService,
        gson = gson,
        networkConnection = networkConnection,
        onlineEquipmentService = onlineEquipmentService,
        offlineEquipmentService = offlineEquipmentService
    )

    /**
     * One authenticator serves the OkHttp clients of both EvtalixAuthenticatedService and
     * EvtalixApiService, so a refresh triggered by a 401 on either goes through the same
     * EvtalixTokenService.
     */
    @Provides
    @Singleton
    fun providesEvtalixAuthenticator(
        evtalixTokenService: EvtalixTokenService
    ): EvtalixTokenAuthenticator = EvtalixTokenAuthenticator(evtalixTokenService)

    /**
     * Token refresh goes through EvtalixCognitoService, which has no authenticator, so refreshing a
     * token cannot itself trigger the authenticator again and loop.
     */
    @Provides
    @Singleton
    fun providesTokenService(
        evtalixCognitoService: EvtalixCognitoService,
        sharedPrefsHelper: SharedPreferencesHelper
    ): EvtalixTokenService = EvtalixTokenServiceImp(
        evtalixCognitoService,
        sharedPrefsHelper
    )
}
