/*
 * Tests the flight plan feature end to end under Robolectric. PlansFolderProvider serves a
 * temporary directory as a documents tree, so the app's document code reads and writes real files.
 * The single test builds the real repositories over an in-memory Room database. It then takes one
 * plan through the editor, the library, PilotViewModel and SimulatedAircraft, and after that
 * imports, copies and deletes through the library. Each step depends on the earlier ones: the
 * library sees only what the editor saved, the template import reuses the KMZ that the save wrote,
 * and the file counts assume every earlier file was created or removed.
 */
package ai.evtalix.aircontrol2.feature.flight_plan

import ai.evtalix.aircontrol2.AppDatabase
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanMapPointManager
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.FlightPlanXmlRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.ImportRepositoryImpl
import ai.evtalix.aircontrol2.feature.flight_plan.repository.WaypointListManager
import ai.evtalix.aircontrol2.feature.flight_plan.waypoint.CreateEditWaypointFlightPlanViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepositoryImp
import ai.evtalix.aircontrol2.services.EvtalixTokenServiceImp
import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.DJIWaypointBuilderManager
import ai.evtalix.aircontrol2.managers.interfaces.CustomActionListener
import ai.evtalix.aircontrol2.models.flight_plan.progress.FlightPlanExecutionState
import ai.evtalix.aircontrol2.models.flight_plan.MultiInputFieldType
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionAltitudeModeOption
import ai.evtalix.aircontrol2.models.flight_plan.options.WaypointMissionCameraModelOption
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.action.WaypointActionType
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.file_service.ScopedStorageService
import ai.evtalix.aircontrol2.services.location.LocationServiceImp
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.prefs.await
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import androidx.room.Room
import com.mapbox.geojson.Point
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.manager.SimulatedAircraft
import java.lang.reflect.Proxy
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The folder the user picks for flight plans (a tree URI of the system's documents UI), backed by a directory whose paths it reports. */
class PlansFolderProvider : ContentProvider() {
    /**
     * Shared between the test and the provider instance: the test sets folder before registering
     * the provider, and tree is the URI given to the app as the picked folder.
     */
    companion object {
        const val AUTHORITY = "test.plans.documents"
        /**
         * Must be set before any query, call or openFile, or the lateinit read throws.
         */
        lateinit var folder: File
        /**
         * The tree's document ID is "plans", which file maps back to folder itself.
         */
        val tree: Uri get() = DocumentsContract.buildTreeDocumentUri(AUTHORITY, "plans")
    }

    /**
     * The ID "plans" means the folder; any other ID is taken as a file name inside it.
     */
    private fun file(uri: Uri) = DocumentsContract.getDocumentId(uri).let { if (it == "plans") folder else File(folder, it) }
    override fun onCreate() = true
    /**
     * Fills a cursor with the requested columns, or just the document ID when none are given. A
     * URI ending in "children" lists every file in folder, and any other URI describes the single
     * document it names.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)).apply {
            // listFiles returns null when folder does not exist, and the !! then fails the query.
            val files = if (uri.pathSegments.last() == "children") folder.listFiles()!!.toList() else listOf(file(uri))
            files.forEach { f ->
                addRow(columnNames.map { c ->
                    when (c) {
                        // A file's name doubles as its document ID, so the IDs listed here resolve
                        // back through file.
                        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME -> if (f == folder) "plans" else f.name
                        // Only directories get the directory MIME type; every file gets a generic
                        // binary type, whatever its extension.
                        Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                        "_data" -> f.path
                        else -> null
                    }
                }.toTypedArray())
            }
        }

    /**
     * Answers DocumentsContract's provider calls by method name. Every call must carry a URI in
     * extras under "uri", although only deletion uses it.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val uri = extras!!.getParcelable<Uri>("uri")!!
        return Bundle().apply {
            when (method) {
                "android:createDocument" -> {
                    // An existing file with this name is left as it is, because createNewFile's
                    // false result is ignored; its URI is still returned.
                    val name = extras.getString(Document.COLUMN_DISPLAY_NAME)!!
                    File(folder, name).createNewFile()
                    // The new URI sits under tree with the name as its ID, so later opens and
                    // deletes map back to this file.
                    putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(tree, name))
                }
                "android:deleteDocument" -> check(file(uri).delete())
            }
        }
    }

    /**
     * Opens the mapped file directly, with a mode such as "r" or "rw" parsed as the framework
     * parses it.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri): String? = null
    /**
     * Insert, delete and update do not touch the folder and report no change.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/**
 * A waypoint plan with three points and an action is created and saved; the pilot screen runs it on the connected
 * aircraft; the library lists it, imports its KMZ back, refuses a broken file, imports a route template at the route's
 * height, copies and deletes them.
 */
@RunWith(RobolectricTestRunner::class)
class WaypointPlanEditorTest {
    /**
     * A fresh temporary folder for each test backs the plans folder and is removed afterwards.
     */
    @get:Rule val tmp = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns a proxy whose every method returns null; it stands in for constructor arguments
     * whose methods return objects or nothing.
     */
    private inline fun <reified T> none(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun waypointPlanIsCreatedSavedRunImportedCopiedAndDeleted() {
        // Installs the test key store before SharedPreferencesHelper and the account classes are
        // built.
        TestAndroidKeyStore.install()
        PlansFolderProvider.folder = tmp.newFolder("plans")
        // Registered only after folder is set, because queries and calls read it.
        Robolectric.setupContentProvider(PlansFolderProvider::class.java, PlansFolderProvider.AUTHORITY)
        // An in-memory database, so the saved plans exist only for this test; it is closed at the
        // end.
        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        val retrofit = Retrofit.Builder().baseUrl("https://api.service.example/v1/").build()
        val prefs = SharedPreferencesHelper(app)
        // Retrofit creates the service interfaces that the account repository and token service
        // take.
        val cognito = retrofit.create(EvtalixCognitoService::class.java)
        // The streaming store emits nothing and ignores writes; the account repository only needs
        // an instance of one.
        val accounts = EvtalixAccountRepositoryImp(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), retrofit.create(EvtalixApiService::class.java),
            cognito, prefs, object : StreamingDataStore {
                override val streamType = emptyFlow<StreamType>()
                override val aircraftCamera = emptyFlow<StreamCamera>()
                override suspend fun setStreamType(type: StreamType) {}
                override suspend fun setAircraftCamera(streamCamera: StreamCamera) {}
            }, EvtalixTokenServiceImp(cognito, prefs))
        val builder = DJIWaypointBuilderManager()
        // One repository, database and builder serve the editor, the library and the pilot, so
        // each later step sees what was saved before it.
        val plans = FlightPlanRepositoryImpl(accounts, app, db.flightPlanDao(), FlightPlanXmlRepositoryImpl(), builder)

        val editor = CreateEditWaypointFlightPlanViewModel(app, FlightPlanMapPointManager(), plans, WaypointListManager())
        editor.onCameraSelected(WaypointMissionCameraModelOption.MAVIC_3E)
        // Each pair is longitude then latitude. The await after each add waits until the new point
        // is selected and both lists hold i + 1 entries, so the next add does not race the
        // previous update.
        listOf(-122.401 to 37.801, -122.402 to 37.802, -122.403 to 37.801).forEachIndexed { i, (lng, lat) ->
            editor.addPoint(Point.fromLngLat(lng, lat))
            // the next tap comes once the map shows this point selected, as for the user
            await<Int>("point ${i + 1} selected") {
                editor.selectedWaypointIndex.value.takeIf { it == i && editor.mapPointList.value.size == i + 1 && editor.waypointList.value.size == i + 1 }
            }
        }
        // The hover goes on the middle waypoint, and the read-back below expects it there.
        editor.onAddAction(WaypointActionType.HOVER, editor.waypointList.value[1])
        // Saves into the picked tree; the await then polls the DAO until exactly one plan row
        // exists.
        editor.onSave(PlansFolderProvider.tree)
        await("saved plan") { kotlinx.coroutines.runBlocking { db.flightPlanDao().getFlightPlans() }.singleOrNull() }

        val library = FlightPlanLibraryViewModel(accounts, app, plans,
            ImportRepositoryImpl(app, plans, ScopedStorageService(app), FlightPlanXmlRepositoryImpl(), builder))
        // singleOrNull keeps waiting while the list is empty or holds more than one plan.
        val saved = await("listed plan") { library.flightPlans.value.singleOrNull() }
        // Reads the saved KMZ back; the latitudes and the hover on point 1 must survive the save.
        val (_, points) = plans.loadFlightPlanFromKml(saved, ScopedStorageService(app))!!
        assertEquals(listOf(37.801, 37.802, 37.801), points.map { it.latitude })
        assertEquals(listOf(WaypointActionType.HOVER), points[1].actionList.map { it.type })

        // The pilot screen uploads the saved plan to the aircraft the test connects and starts its wayline.
        val dji = DJIManager(app, CoroutineScope(SupervisorJob() + Dispatchers.IO), LocationServiceImp(app), object : CustomActionListener {
            override fun executeAction(action: CustomButtonAction) {}
        })
        // Uses the real accounts, dji and plans; every other dependency is a null-returning proxy
        // from none().
        val pilot = PilotViewModel(app, accounts, none(), dji, none(), plans, none(), none(), none(), none(), none())
        // Connected before the plan is set and uploaded, so the upload has an aircraft to reach.
        SimulatedAircraft.connect(ProductType.DJI_MAVIC_3_ENTERPRISE_SERIES)
        try {
            pilot.setFlightPlan(saved)
            // The upload must finish before the start, because startFlightPlan takes the wayline
            // IDs that the upload made available; here that is only 0.
            pilot.uploadFlightPlan()
            await("upload") { pilot.hasUploadedFlightPlan.value.takeIf { it } }
            assertEquals(listOf(0), pilot.availableWaylineIds.value)
            pilot.startFlightPlan(pilot.availableWaylineIds.value.toSet())
            await("start") { pilot.hasStartedFlightPlan.value.takeIf { it } }
            assertEquals(FlightPlanExecutionState.EXECUTING, pilot.flightPlanExecutionState.value)
        } finally {
            // Stops the mission and disconnects even after a failed assertion, so aircraft state
            // does not leak into the later steps or other tests.
            dji.waypointManager.stopMissionBlocking()
            SimulatedAircraft.disconnect()
        }

        // The KMZ the app wrote is imported back with the same points; a broken file is refused with a message.
        library.setKmlUri(Uri.parse(saved.savePath))
        library.import(PlansFolderProvider.tree)
        // A successful import navigates to the new plan, and its UUID is read from the event
        // bundle under "flightPlanUuid".
        val opened = await("imported plan opened") { library.navEvent.value?.peekContent() as? NavEvent.To }
        val imported = kotlinx.coroutines.runBlocking { plans.getFlightPlan(opened.bundle!!.getString("flightPlanUuid")!!) }!!
        assertEquals(points.map { it.latitude to it.longitude },
            plans.loadFlightPlanFromKml(imported, ScopedStorageService(app))!!.second.map { it.latitude to it.longitude })
        // Text in a .kmz file makes the import fail; the toast value stays -1 until a message is
        // posted.
        File(PlansFolderProvider.folder, "broken.kmz").writeText("<kml>not a zip</kml>")
        library.setKmlUri(DocumentsContract.buildDocumentUriUsingTree(PlansFolderProvider.tree, "broken.kmz"))
        library.import(PlansFolderProvider.tree)
        assertEquals(R.string.cannot_import_flight_plan, await("refusal") { library.toastMessage.value.takeIf { it != -1 } })
        // Removed so the later file counts include only plan files.
        File(PlansFolderProvider.folder, "broken.kmz").delete()

        // A route template in the app's own form (its saved template.kml, route height 45 m, the last point at its own
        // 100 m) opens with the route's points at 45 m in feet and is saved with 45 m.
        fun template(kmz: File) = ZipFile(kmz).use { it.getInputStream(it.getEntry("wpmz/template.kml")).reader().readText() }
        // Starts from the template of Waypoint1.kmz in the folder and sets its global height to
        // 45.
        val own = template(File(PlansFolderProvider.folder, "Waypoint1.kmz")).replace(Regex("globalHeight>[\\d.]+"), "globalHeight>45")
        // Only the last useGlobalHeight>1 becomes 0, so the other points follow the global height;
        // the result is written as a bare .kml file.
        File(PlansFolderProvider.folder, "route.kml").writeText(own.replaceRange(Regex("useGlobalHeight>1").findAll(own).last().range, "useGlobalHeight>0"))
        library.setKmlUri(DocumentsContract.buildDocumentUriUsingTree(PlansFolderProvider.tree, "route.kml"))
        library.import(PlansFolderProvider.tree)
        // Waits for a navigation event other than the earlier import's, so the old event is not
        // mistaken for this one.
        val route = await("imported route") { (library.navEvent.value?.peekContent() as? NavEvent.To)?.takeIf { it != opened } }
        val routePlan = kotlinx.coroutines.runBlocking { plans.getFlightPlan(route.bundle!!.getString("flightPlanUuid")!!) }!!
        // Heights come back in feet and are rounded to 0.1: 45 m × 3.28084 ≈ 147.6 for the first
        // two points, and 100 m ≈ 328.1 for the last.
        assertEquals(listOf(147.6, 147.6, 328.1), plans.loadFlightPlanFromKml(routePlan, ScopedStorageService(app))!!.second.map { Math.round(it.relativeAltitude * 10) / 10.0 })
        // The saved file's name is the last path segment of savePath; inside it, globalHeight must
        // still be 45 in meters.
        val savedHeight = Regex("globalHeight>([\\d.]+)").find(template(File(PlansFolderProvider.folder, Uri.parse(routePlan.savePath).lastPathSegment!!)))!!
        assertEquals(45.0, savedHeight.groupValues[1].toDouble(), 0.01)
        File(PlansFolderProvider.folder, "route.kml").delete()
        // Refetches so the list holds the saved plan plus the two imports, three in all.
        library.fetchFlightPlans()
        await("listed imports") { library.flightPlans.value.takeIf { it.size == 3 } }

        // Copy acts on the rows selected in edit mode, so edit mode is turned on before the
        // selection.
        library.isEditMode.value = true
        library.onRowSelected(saved)
        library.copy(PlansFolderProvider.tree)
        await("copy") { library.flightPlans.value.takeIf { it.size == 4 } }
        // The folder now holds four files, since the broken file and route.kml were deleted
        // earlier.
        assertEquals(4, PlansFolderProvider.folder.list()!!.size)

        library.isEditMode.value = true
        // Selects every listed plan; after the delete, both the list and the folder must be empty.
        library.flightPlans.value.forEach { library.onRowSelected(it) }
        library.delete()
        await("deleted") { library.flightPlans.value.takeIf { it.isEmpty() } }
        assertEquals(0, PlansFolderProvider.folder.list()!!.size)

        // In ASL mode a waypoint takes the altitude typed for it; a plan named with two letters is saved.
        editor.onAltitudeModeChange(WaypointMissionAltitudeModeOption.ASL)
        // Waits for ASL to reach the plan, then idles the main looper so queued updates land
        // before the altitude is typed.
        await("ASL") { editor.flightPlan.value.altitudeMode.takeIf { it == WaypointMissionAltitudeModeOption.ASL } }
        shadowOf(Looper.getMainLooper()).idle()
        // In ASL mode the typed 200 is stored unchanged as the waypoint's relativeAltitude.
        editor.onFieldChange(MultiInputFieldType.ALTITUDE, 200f, editor.waypointList.value[0])
        assertEquals(200.0, editor.waypointList.value[0].relativeAltitude, 0.01)
        // onNameDone must accept a two-letter name. The library delete left no rows, so the single
        // row found after this save must be this plan.
        editor.onNameUpdate("ab")
        editor.onNameDone()
        editor.onSave(PlansFolderProvider.tree)
        await("plan ab") { kotlinx.coroutines.runBlocking { db.flightPlanDao().getFlightPlans() }.singleOrNull()?.takeIf { it.missionName == "ab" } }
        // Closes the in-memory database once every step is done.
        db.close()
    }
}
