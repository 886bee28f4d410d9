/*
 * Imports area and waypoint flight plans from KML templates or KMZ archives and saves them into a
 * destination folder. Each public import method loads a plan through a private loader and rejects
 * plans that are unreadable, unsupported or empty with a string-resource error. It then gives the
 * plan a file name unique in the destination and hands it to FlightPlanRepository to save. Stream
 * content is first copied to temporary files, because the zip reader and the XML parsers take
 * files. Waypoint KMZ archives are read by the DJI waypoint builder, while the other formats are
 * parsed through xmlRepo.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.managers.DJIWaypointBuilderManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.ImportFlightPlanResult
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.ParsedFlightPlanInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.services.file_service.FileService
import ai.evtalix.aircontrol2.util.FileUtils
import android.content.Context
import android.net.Uri
import android.util.Log
import com.gitlab.mvysny.konsumexml.KonsumerException
import dji.v5.utils.common.DocumentUtil
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportRepositoryImpl(
    private val context: Context,
    private val flightPlanRepository: FlightPlanRepository,
    private val storageService: FileService,
    private val xmlRepo: FlightPlanXmlRepository,
    private val waypointBuilderManager: DJIWaypointBuilderManager,
) : ImportRepository {
    /**
     * Imports a single area template KML. Successful results pair the new plan id with -1 in the
     * error slot.
     */
    override suspend fun importAreaKml(
        kmzDestination: Uri,
        kmlPath: Uri
    ): ImportFlightPlanResult {
        // The elvis applies to the whole try expression. A parse exception gives cannot_parse,
        // while a null from the loader (no readable stream) gives cannot_import.
        val (areaFlightPlan, flightPlanVertices) = try {
            loadAreaPlanTemplate(kmlPath)
        } catch (e: KonsumerException) {
            Log.d(TAG, "Failed to parse KML: ${e.stackTraceToString()}")
            return ImportFlightPlanResult("", R.string.cannot_parse_flight_plan)
        } ?: return ImportFlightPlanResult("", R.string.cannot_import_flight_plan)

        // Smart-oblique plans are refused before anything is written to the destination.
        if (areaFlightPlan.hasSmartOblique) {
            return ImportFlightPlanResult(
                flightPlanId = "",
                errorMessageId = R.string.imported_flight_plan_not_supported
            )
        }

        if (flightPlanVertices.isEmpty()) {
            return ImportFlightPlanResult(
                flightPlanId = "",
                errorMessageId = R.string.imported_flight_plan_missing_polygon
            )
        }

        // The name comes from the parsed template itself, because loadAreaPlanTemplate does not
        // rename from the Uri the way loadAreaPlan does.
        val kmzFileName = storageService.getUniqueFileName(
            kmzDestination,
            areaFlightPlan.name
        )

        val kmzSaveResult = saveAreaKmz(
            areaFlightPlan.updateCommonDetails(name = kmzFileName),
            flightPlanVertices,
            kmzDestination
        )

        return ImportFlightPlanResult(kmzSaveResult, -1)
    }

    /**
     * Imports a zipped area plan, which must hold both a template and a waylines entry.
     */
    override suspend fun importAreaKmz(
        destinationUri: Uri,
        originalUri: Uri
    ): ImportFlightPlanResult {
        val parsed = try {
            loadAreaPlan(originalUri)
        } catch (e: KonsumerException) {
            Log.d(TAG, "Failed to parse KMZ: ${e.stackTraceToString()}")
            return ImportFlightPlanResult("", R.string.cannot_parse_flight_plan)
        } ?: return ImportFlightPlanResult("", R.string.cannot_import_flight_plan)

        val areaFlightPlan = parsed.areaFlightPlan
        if (areaFlightPlan.hasSmartOblique) {
            return ImportFlightPlanResult(
                flightPlanId = "",
                errorMessageId = R.string.imported_flight_plan_not_supported
            )
        }
        // Only polygon-less plans are caught here; a plan missing its template or waylines already
        // came back null from loadAreaPlan.
        if (parsed.isMissingFlightPathInfo) {
            return ImportFlightPlanResult(
                flightPlanId = "",
                errorMessageId = R.string.imported_flight_plan_missing_polygon
            )
        }

        val kmzFileName = storageService.getUniqueFileName(
            destinationUri,
            areaFlightPlan.name
        )

        val kmzSaveResult = saveAreaKmz(
            areaFlightPlan.updateCommonDetails(name = kmzFileName),
            parsed.polygonVertexList,
            destinationUri
        )

        return ImportFlightPlanResult(kmzSaveResult, -1)
    }

    /**
     * Unlike the area imports, parse failures are caught around the whole body. They return -1
     * with an empty id, not a string resource.
     */
    override suspend fun importWaypointKml(
        filePath: Uri,
        folderPath: Uri,
    ): ImportFlightPlanResult {
        try {
            // Null means the file stream could not be opened.
            val (waypointFlightPlan, waypointList) = loadWaypointPlanTemplate(filePath)
                ?: return ImportFlightPlanResult("", R.string.cannot_import_flight_plan)

            if (waypointList.isEmpty()) {
                return ImportFlightPlanResult(
                    flightPlanId = "",
                    errorMessageId = R.string.imported_flight_plan_missing_waypoints
                )
            }

            // Generate a unique filename
            val kmzFileName = storageService.getUniqueFileName(
                folderPath,
                waypointFlightPlan.name
            )

            val kmzSaveResult = saveWaypointKmz(
                folderPath,
                waypointFlightPlan.updateCore(name = kmzFileName),
                waypointList
            )

            return ImportFlightPlanResult(kmzSaveResult, -1)
        } catch (e: KonsumerException) {
            Log.d(TAG, "Failed to parse waypoint mission: ${e.stackTraceToString()}")
            return ImportFlightPlanResult("", -1)
        }
    }

    /**
     * Hands the KMZ to the DJI waypoint builder. The builder yields a pair of the plan and its
     * waypoint list.
     */
    override suspend fun importWaypointKmz(
        destinationUri: Uri,
        originalUri: Uri
    ): ImportFlightPlanResult {
        val originalPath = DocumentUtil.getPath(context, originalUri)
        // The first attempt uses the filesystem path resolved from the document Uri. This can fail
        // for Uris the resolver cannot map, which triggers the stream fallback below.
        var flightPlan = waypointBuilderManager.loadKmzFile(originalPath)

        // There's a couple of Uri -> path conversions needed
        if (flightPlan == null) {
            val inputStream = storageService.getFile(originalUri.toString())
            if (inputStream == null) {
                Log.e(TAG, "Can't import file via service")
                return ImportFlightPlanResult("", -1)
            }

            // Save the file to a temp location which the SDK can use
            val sdkImportFile = File.createTempFile("mission_", ".kmz")
            // The whole archive is read into memory and written to the temp file before the second
            // SDK attempt.
            sdkImportFile.writeBytes(inputStream.readBytes())
            inputStream.close()

            // Now the SDK can import the kmz
            flightPlan = waypointBuilderManager.loadKmzFile(sdkImportFile.path)
        }

        // If it still doesn't exist, we don't have the right plan
        // (or the SDK wouldn't import it)
        if (flightPlan == null) {
            return ImportFlightPlanResult("", -1)
        }

        // Also check the plan has waypoints
        if (flightPlan.second.isEmpty()) {
            return ImportFlightPlanResult("", -1)
        }

        // Save the flight plan using the repository
        val kmzFileName = storageService.getUniqueFileName(
            destinationUri,
            flightPlan.first.name
        )

        // Only the name is changed, to the unique one. The summary is then computed from this
        // renamed plan and its waypoints.
        val plan = flightPlan.first.updateCore(name = kmzFileName)
        val summary = WaypointFlightPlanSummary().updateSummary(
            plan, flightPlan.second
        )

        flightPlanRepository.saveWaypointFlightPlan(
            plan,
            destinationUri,
            storageService,
            summary,
            flightPlan.second
        )

        // Returns the id of the plan as loaded by the SDK.
        return ImportFlightPlanResult(flightPlan.first.id, -1)
    }

    /**
     * Copies the stream into outFile in 4096-byte chunks. It appends, so outFile must start empty,
     * as the fresh temp files passed by callers do. It does not close the stream.
     */
    private fun extractFile(outFile: File, inputStream: InputStream): File {
        val buffer = ByteArray(4096)
        var bytes = inputStream.read(buffer)
        while (bytes != -1) {
            // copyOf(bytes) keeps only the bytes filled by this read. For example, a 10000-byte
            // stream appends 4096, 4096 and then 1808 bytes.
            outFile.appendBytes(buffer.copyOf(bytes))
            bytes = inputStream.read(buffer)
        }

        return outFile
    }

    /**
     * Load area flight path and related data, including plan's waylines.
     */
    @Throws(KonsumerException::class)
    private suspend fun loadAreaPlan(
        uri: Uri,
    ): ParsedFlightPlanInfo? {
        // Any exception inside, including parse errors, ends in a logged null. This means
        // importAreaKmz reports cannot_import for them.
        try {
            val inputStream = storageService.getFile(uri.toString())
            if (inputStream == null) {
                return null
            }

            // Save a copy to a temporary file for processing
            val tempFile = File.createTempFile("mission_", ".zip")
            // ZipFile needs a File, so the stream is copied to a temp .zip first.
            tempFile.writeBytes(inputStream.readBytes())
            inputStream.close()

            val zipFile = withContext(Dispatchers.IO) {
                ZipFile(tempFile)
            }
            var xml: Pair<AreaFlightPlan, List<FlightPlanMapPointInfo>>? = null
            var wayline: Pair<List<WaypointExecutionActionInfo>?, List<List<FlightPlanMapPointInfo>>>? = null

            for (entry in zipFile.entries()) {
                if (entry.isDirectory) continue

                // Matching is by substring. An entry whose name contains both words is treated as
                // a template, and if several entries match, the last one parsed wins.
                if (entry.name.contains("template")) {
                    val zipIs = zipFile.getInputStream(entry)
                    val templateTempFile = File.createTempFile("template_", ".kml")

                    xml = xmlRepo.parseAreaTemplate(extractFile(templateTempFile, zipIs))
                    zipIs.close()
                    templateTempFile.delete()
                } else if (entry.name.contains("waylines")) {
                    val zipIs = zipFile.getInputStream(entry)
                    val waylineTempFile = File.createTempFile("waylines_", ".wpml")

                    wayline = xmlRepo.parseAreaWaylines(extractFile(waylineTempFile, zipIs))
                    zipIs.close()
                    waylineTempFile.delete()
                }
            }

            zipFile.close()

            // Both parts are required; either missing yields null.
            val template = xml ?: return null
            val waylines = wayline ?: return null

            // The plan is renamed after the source KMZ. Null action info from the waylines becomes
            // an empty list.
            return ParsedFlightPlanInfo(
                waypointList = waylines.second,
                areaFlightPlan = template.first.updateCommonDetails(name = FileUtils.getKmzName(uri)),
                polygonVertexList = template.second,
                actionInfoList = waylines.first.orEmpty()
            )
        } catch (e: Exception) {
            Log.d(TAG, "loadAreaPlan: Failed to load area plan: ${e.message}")
            return null
        }
    }

    /**
     * Load an area plan template from a KML file.
     */
    @Throws(KonsumerException::class)
    private fun loadAreaPlanTemplate(uri: Uri): Pair<AreaFlightPlan, List<FlightPlanMapPointInfo>>? {
        // Parse exceptions are not caught here, so they propagate to importAreaKml's catch.
        val inputStream = storageService.getFile(uri.toString())
        if (inputStream == null) return null

        // use closes the stream once extraction and parsing finish, even if parsing throws.
        return inputStream.use { stream ->
            val templateTempFile = File.createTempFile("template_", ".kml")
            xmlRepo.parseAreaTemplate(extractFile(templateTempFile, stream))
        }
    }

    /**
     * Load just the template.kml for a waypoint mission
     */
    private fun loadWaypointPlanTemplate(
        uri: Uri,
    ): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>>? {
        // No catch here either, so KonsumerException reaches importWaypointKml.
        val inputStream = storageService.getFile(uri.toString())
        if (inputStream == null) return null

        val results = inputStream.use { stream ->
            val templateTempFile = File.createTempFile("template_", ".kml")
            xmlRepo.parseWaypointTemplate(extractFile(templateTempFile, stream))
        }

        // The plan name is replaced with the name derived from the source Uri before unique naming
        // happens in importWaypointKml.
        return Pair(
            results.first.updateCore(name = FileUtils.getKmzName(uri)),
            results.second
        )
    }

    /**
     * Builds the flight path geometry from the plan and its polygon before saving. The caller gets
     * back the plan id for the result.
     */
    private suspend fun saveAreaKmz(
        areaFlightPlan: AreaFlightPlan,
        polygonVertices: List<FlightPlanMapPointInfo>,
        uri: Uri
    ): String {
        // Parse the area flight path
        val flightPath = AreaFlightPath()
        // The path is filled from the already-renamed plan and its vertices, so it must run before
        // the repository save.
        flightPath.import(areaFlightPlan, polygonVertices)

        flightPlanRepository.saveAreaFlightPlan(
            flightPath,
            areaFlightPlan,
            polygonVertices,
            uri,
            storageService
        )
        return areaFlightPlan.id
    }

    /**
     * Derives the summary from the plan and its waypoints, saves all three through the repository,
     * and returns the plan id.
     */
    private suspend fun saveWaypointKmz(
        uri: Uri,
        waypointFlightPlan: WaypointFlightPlan,
        waypointList: List<SingleFlightPlanWaypoint>
    ): String {
        // Save the flight plan using the repository

        val flightPlanSummary = WaypointFlightPlanSummary().updateSummary(
            waypointFlightPlan, waypointList
        )

        flightPlanRepository.saveWaypointFlightPlan(
            waypointFlightPlan,
            uri,
            storageService,
            flightPlanSummary,
            waypointList
        )

        return waypointFlightPlan.id
    }

    companion object {
        private const val TAG = "ImportRepositoryImpl"
    }
}
