/*
 * Implements the flight-plan repository by pairing KMZ mission files, reached through a
 * FileService, with Room rows that hold each plan's metadata. Saving builds the KMZ content,
 * writes it under a unique name and then inserts an entity whose savePath points at the new file.
 * Area plans get their content as template and wayline XML from xmlRepo, and waypoint plans get a
 * temp KMZ from the waypoint builder. Updating deletes the old file, writes into the same
 * directory and rewrites the row under the same id. Loading reads the file from a resolved path,
 * or copies its stream into a temp file, then parses it. The current account and profile ids scope
 * listings and are stamped onto newly saved rows.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanDao
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanEntity
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanExtraData
import ai.evtalix.aircontrol2.feature.flight_plan.room.FlightPlanProgressEntity
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.managers.DJIWaypointBuilderManager
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanType
import ai.evtalix.aircontrol2.models.flight_plan.WaypointExecutionActionInfo
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPath
import ai.evtalix.aircontrol2.models.flight_plan.area.AreaFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.area.ParsedFlightPlanInfo
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.SingleFlightPlanWaypoint
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlan
import ai.evtalix.aircontrol2.models.flight_plan.waypoint.WaypointFlightPlanSummary
import ai.evtalix.aircontrol2.services.file_service.FileService
import ai.evtalix.aircontrol2.util.ext.convertFeetToMeters

import android.content.Context
import android.net.Uri
import android.util.Log

import dji.v5.manager.aircraft.waypoint3.model.BreakPointInfo
import dji.v5.utils.common.DocumentUtil

import java.io.File
import java.io.InputStream
import java.util.Date
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own. Every file operation goes through the FileService passed to
 * each call, and every metadata change goes through flightPlanDAO.
 */
class FlightPlanRepositoryImpl(
    private val evtalixAccountRepository: EvtalixAccountRepository,
    private val context: Context,
    private val flightPlanDAO: FlightPlanDao,
    private val xmlRepo: FlightPlanXmlRepository,
    private val waypointBuilderManager: DJIWaypointBuilderManager
) : FlightPlanRepository {

    /**
     * Removes the resume record stored by saveFlightPlanProgress for this plan id.
     */
    override suspend fun clearFlightPlanProgress(flightPlanId: String) = flightPlanDAO.deleteProgress(flightPlanId)

    /**
     * Duplicates both the KMZ file and its row. The copy gets a fresh random id, the current time
     * as lastModified, and " (Copy)" appended to both its file name and its mission name. All
     * other metadata is carried over unchanged.
     */
    override fun copyFlightPlan(
        entity: FlightPlanEntity,
        saveLocationUri: Uri,
        storageService: FileService
    ) {
        // If the source file can't be opened, nothing is written and no row is added.
        val sourceInputStream = storageService.getFile(entity.savePath) ?: return

        sourceInputStream.use {
            // The copy goes into saveLocationUri rather than the source's own directory. The name
            // is used as given, without the getUniqueFileName step that the save methods use.
            val fileTriple = storageService.createFile(
                rootDirectory = saveLocationUri.toString(),
                subDirectories = emptyList(),
                fileName = "${entity.missionName} (Copy).kmz",
                mimeType = ""
            )
            // The file is only created when a Triple comes back; its first value becomes the new
            // savePath and its second is the output stream.
            if (fileTriple == null) {
                return
            }

            // Reads the whole source into memory and writes it in one call. The output stream is
            // closed before the row is inserted, so the row is only added once the bytes are
            // written.
            fileTriple.second.write(sourceInputStream.readBytes())
            fileTriple.second.close()

            flightPlanDAO.addFlightPlan(
                FlightPlanEntity(
                    accountId = entity.accountId,
                    distanceMeters = entity.distanceMeters,
                    droneType = entity.droneType,
                    extraData = entity.extraData,
                    flightDurationSec = entity.flightDurationSec,
                    id = UUID.randomUUID().toString(),
                    lastModified = Date().time,
                    missionName = "${entity.missionName} (Copy)",
                    photoCount = entity.photoCount,
                    savePath = fileTriple.first,
                    type = entity.type,
                    userId = entity.userId,
                    waypointCount = entity.waypointCount
                )
            )
        }
    }

    /**
     * Tries the filesystem path that DocumentUtil resolves from the saved Uri first. If that
     * delete reports failure, it retries with the raw savePath string. The row is deleted whatever
     * the outcome of either file delete.
     */
    override suspend fun deleteFlightPlan(entity: FlightPlanEntity, storageService: FileService) {
        val uri = Uri.parse(entity.savePath)
        val success = storageService.deleteFile(DocumentUtil.getPath(context, uri))
        if (!success) {
            // delete the file directly...
            storageService.deleteFile(entity.savePath)
        }

        // delete the entity
        flightPlanDAO.delete(entity.id)
    }

    override suspend fun getFlightPlan(id: String): FlightPlanEntity? = flightPlanDAO.getFlightPlan(id = id)

    override suspend fun getFlightPlanProgress(flightPlanId: String) = flightPlanDAO.getFlightPlanProgress(flightPlanId = flightPlanId)

    /**
     * Filters by user and account only when both the current account and the profile are known. If
     * either is null, it falls back to the unfiltered DAO query.
     */
    override suspend fun getFlightPlans(): List<FlightPlanEntity> {
        val accountId = evtalixAccountRepository.currentAccount.value?.id
        val userId = evtalixAccountRepository.profile.value?.id

        return if (accountId != null && userId != null) {
            flightPlanDAO.getFlightPlans(userId, accountId)
        } else {
            flightPlanDAO.getFlightPlans()
        }
    }

    /**
     * Opens an area (mapping) plan's KMZ and parses its two XML parts. It returns null when the
     * file can't be read, when either part is missing, or when any step throws; the exception is
     * logged, not rethrown.
     */
    override suspend fun loadAreaFlightPlanFromFile(
        entity: FlightPlanEntity,
        storageService: FileService
    ): ParsedFlightPlanInfo? {
        try {
            val missionFile = storageService.getFile(path = entity.savePath) ?: return null

            // java.util.zip.ZipFile needs a File, so the stream from the FileService is first
            // copied into a temp .zip file.
            val missionTempFile = File.createTempFile("mission_", ".zip")
            missionTempFile.writeBytes(missionFile.readBytes())
            missionFile.close()

            // Opening the zip is moved onto the IO dispatcher.
            val missionZipFile = withContext(Dispatchers.IO) {
                ZipFile(missionTempFile)
            }

            var polygonVertexInfo: Pair<AreaFlightPlan, List<FlightPlanMapPointInfo>>? = null
            var waypointInfo: Pair<List<WaypointExecutionActionInfo>?, List<List<FlightPlanMapPointInfo>>>? = null

            val missionEntries = missionZipFile.entries()
            while (missionEntries.hasMoreElements()) {
                val entry = missionEntries.nextElement()
                if (!entry.isDirectory) {
                    // Entries are matched by substring, so "wpmz/template.kml" as written by the
                    // save methods is found here. Each matching entry is extracted to its own temp
                    // file, parsed and then deleted. If several entries match, the last one parsed
                    // wins.
                    if (entry.name.contains("template")) {
                        val info = missionZipFile.getInputStream(entry)
                        val template = extractFile(
                            File.createTempFile("template_", ".kml"),
                            info
                        )
                        polygonVertexInfo = xmlRepo.parseAreaTemplate(template)
                        info.close()
                        template.delete()
                    } else if (entry.name.contains("waylines")) {
                        val info = missionZipFile.getInputStream(entry)
                        val waylines = extractFile(
                            File.createTempFile("waylines_", ".wpml"),
                            info
                        )
                        waypointInfo = xmlRepo.parseAreaWaylines(waylines)
                        info.close()
                        waylines.delete()
                    }
                }
            }
            missionZipFile.close()

            // Both parts must have been found. The action list may come back null from the parser
            // and is turned into an empty list here.
            return if (polygonVertexInfo != null && waypointInfo != null) {
                ParsedFlightPlanInfo(
                    waypointList = waypointInfo.second,
                    areaFlightPlan = polygonVertexInfo.first,
                    polygonVertexList = polygonVertexInfo.second,
                    actionInfoList = waypointInfo.first.orEmpty()
                )
            } else {
                null
            }
        } catch (e: Exception) {
            Log.d(TAG, "loadAreaFlightPlanFromFile: Failed to load area flight plan: ${e.localizedMessage}")
            return null
        }
    }

    /**
     * Loads an editable waypoint plan together with its waypoints. The KMZ is parsed from the path
     * resolved out of savePath first. If that yields null, the bytes are fetched through the
     * FileService, copied to a temp .kmz and parsed from there.
     */
    override fun loadFlightPlanFromKml(
        entity: FlightPlanEntity,
        storageService: FileService
    ): Pair<WaypointFlightPlan, List<SingleFlightPlanWaypoint>>? {
        val path = DocumentUtil.getPath(context, Uri.parse(entity.savePath))

        // first try to load via direct path access
        val flightPlanInfo = waypointBuilderManager.loadKmzFile(path)
        if (flightPlanInfo != null) {
            return flightPlanInfo
        }

        // then try to load via file service
        val missionFile = storageService.getFile(entity.savePath)
        if (missionFile == null) {
            Log.e(TAG, "Can't get file via service")
            return null
        }

        val waypointTempFile = File.createTempFile("mission_", ".kmz")
        waypointTempFile.writeBytes(missionFile.readBytes())
        missionFile.close()

        return waypointBuilderManager.loadKmzFile(waypointTempFile.path)
    }

    /**
     * Follows the same two-step strategy as loadFlightPlanFromKml. The difference is that it asks
     * the builder for the execution form: waypoints plus the per-waypoint action info used when
     * flying.
     */
    override fun loadWaypointExecutableFlightPlanFromKml(
        entity: FlightPlanEntity,
        storageService: FileService
    ): Pair<List<SingleFlightPlanWaypoint>, List<WaypointExecutionActionInfo>>? {
        val path = DocumentUtil.getPath(context, Uri.parse(entity.savePath))

        // first try to load via direct path access
        val flightPlanInfo = waypointBuilderManager.loadExecutionKmzFile(path)
        if (flightPlanInfo != null) {
            return flightPlanInfo
        }

        // then try to load via file service
        val missionFile = storageService.getFile(entity.savePath)
        if (missionFile == null) {
            Log.e(TAG, "Can't get file via service")
            return null
        }

        val waypointTempFile = File.createTempFile("mission_", ".kmz")
        waypointTempFile.writeBytes(missionFile.readBytes())
        missionFile.close()

        return waypointBuilderManager.loadExecutionKmzFile(waypointTempFile.path)
    }

    /**
     * Serialises the area plan into template and wayline XML and packs both into a new KMZ in
     * saveLocationUri. It then inserts a MAPPING row. If file creation fails, only a log line is
     * written and no row is added.
     */
    override suspend fun saveAreaFlightPlan(
        areaFlightPath: AreaFlightPath,
        flightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>,
        saveLocationUri: Uri,
        storageService: FileService
    ) {
        // save template.kml & waylines.wpml to a kmz file in the specified directory
        val templateContents =
            xmlRepo.createTemplateContents(
                createdTimestamp = Date().time,
                areaFlightPlan = flightPlan,
                polygonVertexList = polygonVertexList
            )
        val waylineContents =
            xmlRepo.createWaylineContents(
                areaFlightPath = areaFlightPath,
                areaFlightPlan = flightPlan
            )

        // Asks the FileService for a name that does not clash in the target directory. That name
        // is used for both the .kmz file and the row's missionName.
        val missionName = storageService.getUniqueFileName(
            destinationUri = saveLocationUri,
            originalFileName = flightPlan.name
        )

        val fileTriple = storageService.createFile(
            rootDirectory = saveLocationUri.toString(),
            subDirectories = emptyList(),
            fileName = "$missionName.kmz",
            mimeType = ""
        )

        if (fileTriple != null) {
            // The archive layout is a "wpmz/" folder entry followed by wpmz/template.kml and
            // wpmz/waylines.wpml. loadAreaFlightPlanFromFile relies on those names to find the
            // parts. Both parts are written as UTF-8 bytes.
            ZipOutputStream(fileTriple.second).use { zos ->
                zos.putNextEntry(ZipEntry("wpmz/"))

                // template file
                zos.putNextEntry(ZipEntry("wpmz/template.kml"))
                val xmlBytes = templateContents.toByteArray(Charsets.UTF_8)
                zos.write(xmlBytes)
                zos.closeEntry()

                // waylines file
                zos.putNextEntry(ZipEntry("wpmz/waylines.wpml"))
                val wpmlBytes = waylineContents.toByteArray(Charsets.UTF_8)
                zos.write(wpmlBytes)
                zos.closeEntry()
                zos.close()
            }
            fileTriple.second.close()

            // Either id may be null when no account or profile is loaded. The row is then saved
            // with nulls, and getFlightPlans would only list it through its unfiltered query.
            val accountId = evtalixAccountRepository.currentAccount.value?.id
            val userId = evtalixAccountRepository.profile.value?.id

            // Distance and shoot height are converted from feet to meters for storage. Both
            // maxAltitude and minAltitude take the single global shoot height. The start
            // coordinates come from the first point of segment1, so that segment must not be
            // empty.
            val areaStats = areaFlightPath.getFullSummary(flightPlan = flightPlan)
            // The row reuses flightPlan.id, which is what lets updateAreaFlightPlan find it again
            // later.
            val saved = addFlightPlan(
                FlightPlanEntity(
                    accountId = accountId,
                    distanceMeters = areaStats.flightDistance.convertFeetToMeters(),
                    droneType = flightPlan.selectedCameraModel,
                    extraData = FlightPlanExtraData(
                        mappingArea = areaStats.mappingArea,
                        maxAltitude = flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters(),
                        minAltitude = flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters(),
                        obliqueGsd = flightPlan.altitudeInfo.obliqueGsd,
                        orthoGsd = flightPlan.altitudeInfo.orthoGsd,
                        startLatitude = areaFlightPath.segment1.first().latitude,
                        startLongitude = areaFlightPath.segment1.first().longitude
                    ),
                    flightDurationSec = areaStats.estimatedDurationSeconds.toLong(),
                    id = flightPlan.id,
                    lastModified = Date().time,
                    missionName = missionName,
                    photoCount = areaStats.photoCount,
                    savePath = fileTriple.first,
                    type = FlightPlanType.MAPPING,
                    userId = userId,
                    waypointCount = areaFlightPath.getTotalWaypointCount()
                )
            )

            if (saved) {
                Log.d(TAG, "saveFlightPlan: Created area flight plan")
            }
        } else {
            Log.d(TAG, "Failed to save area file")
        }
    }

    /**
     * Stores the aircraft's break point so a wayline mission can be resumed. The selected wayline
     * ids are flattened into a comma-separated string in the set's iteration order, for example
     * {0, 2, 3} becomes "0,2,3".
     */
    override suspend fun saveFlightPlanProgress(
        breakPointInfo: BreakPointInfo,
        flightPlanId: String,
        selectedWaylineIds: Set<Int>
    ) {
        flightPlanDAO.addFlightPlanProgress(
            FlightPlanProgressEntity(
                segmentProgress = breakPointInfo.segmentProgress,
                flightPlanId = flightPlanId,
                selectedSegmentList = selectedWaylineIds.joinToString(","),
                waylineId = breakPointInfo.waylineID,
                waypointId = breakPointInfo.waypointID,
            )
        )
    }

    /**
     * Copies the builder's temp KMZ into a uniquely named file and inserts a WAYPOINT row. The
     * temp file is deleted at the end whether or not the save succeeded.
     */
    override suspend fun saveWaypointFlightPlan(
        flightPlan: WaypointFlightPlan,
        saveLocationUri: Uri,
        storageService: FileService,
        summary: WaypointFlightPlanSummary,
        waypointList: List<SingleFlightPlanWaypoint>
    ) {
        val tempFile = waypointBuilderManager.getTempKmzFile(
            flightPlan = flightPlan,
            waypointList = waypointList
        )

        val missionName = storageService.getUniqueFileName(
            destinationUri = saveLocationUri,
            originalFileName = flightPlan.name
        )

        val fileTriple = storageService.createFile(
            rootDirectory = saveLocationUri.toString(),
            subDirectories = emptyList(),
            fileName = "$missionName.kmz",
            mimeType = ""
        )

        if (fileTriple != null) {
            fileTriple.second.write(tempFile.readBytes())
            fileTriple.second.close()

            var success = true
            val accountId = evtalixAccountRepository.currentAccount.value?.id
            val userId = evtalixAccountRepository.profile.value?.id
            // waypointList must not be empty: max(), min() and first() all throw on an empty list.
            // The altitudes are the highest and lowest relativeAltitude, converted from feet to
            // meters. For example, relative altitudes 100 and 200 store min about 30.48 and max
            // about 60.96. Area-only fields are zeroed.
            val saved = addFlightPlan(
                FlightPlanEntity(
                    accountId = accountId,
                    distanceMeters = summary.flightDistance.convertFeetToMeters(),
                    droneType = flightPlan.selectedCameraModel,
                    extraData = FlightPlanExtraData(
                        mappingArea = 0.0,
                        maxAltitude = (waypointList.map { it.relativeAltitude }.max()).convertFeetToMeters(),
                        minAltitude = (waypointList.map { it.relativeAltitude }.min()).convertFeetToMeters(),
                        obliqueGsd = 0.0,
                        orthoGsd = 0.0,
                        startLatitude = waypointList.first().latitude,
                        startLongitude = waypointList.first().longitude
                    ),
                    flightDurationSec = summary.estimatedDurationSeconds.toLong(),
                    id = flightPlan.id,
                    lastModified = Date().time,
                    missionName = missionName,
                    photoCount = summary.photoCount,
                    savePath = fileTriple.first,
                    type = FlightPlanType.WAYPOINT,
                    userId = userId,
                    waypointCount = waypointList.size
                )
            )
            success = success && saved

            if (success) {
                Log.d(TAG, "saveFlightPlan: Created flight plan")
            }
        } else {
            Log.d(TAG, "Failed to save file")
        }

        tempFile.delete()
    }

    /**
     * Rewrites an existing area plan in place. It looks up the row by the plan's id and returns
     * early if there is none. It then deletes the old file, writes a new KMZ into the old file's
     * directory and updates the row under the same id.
     */
    override suspend fun updateAreaFlightPlan(
        areaFlightPath: AreaFlightPath,
        flightPlan: AreaFlightPlan,
        polygonVertexList: List<FlightPlanMapPointInfo>,
        storageService: FileService
    ) {
        val flightPlanEntity = flightPlanDAO.getFlightPlan(id = flightPlan.id) ?: return

        // delete the old file...
        val oldPath = flightPlanEntity.savePath
        storageService.deleteFile(oldPath)

        // reuse the directory of the old file
        val dirPath = oldPath.replace("${flightPlanEntity.missionName}.kmz", "")
        val dirUri = Uri.parse(dirPath)
        // The old file is already deleted at this point, so its name is free again. A renamed plan
        // gets a unique name based on the new flightPlan.name.
        val missionName = storageService.getUniqueFileName(
            destinationUri = dirUri,
            originalFileName = flightPlan.name
        )

        // save template.kml & waylines.wpml to a kmz file in the specified directory
        val fileTriple = storageService.createFile(
            rootDirectory = dirPath,
            subDirectories = emptyList(),
            fileName = "$missionName.kmz",
            mimeType = ""
        )

        if (fileTriple != null) {
            val templateContents = xmlRepo.createTemplateContents(
                createdTimestamp = flightPlan.createdTimestamp,
                areaFlightPlan = flightPlan,
                polygonVertexList = polygonVertexList
            )
            val waylineContents = xmlRepo.createWaylineContents(
                areaFlightPath = areaFlightPath,
                areaFlightPlan = flightPlan
            )

            // Uses the same wpmz/ archive layout as saveAreaFlightPlan, so the loader can read
            // updated files the same way.
            ZipOutputStream(fileTriple.second).use { zos ->
                zos.putNextEntry(ZipEntry("wpmz/"))

                // template file
                zos.putNextEntry(ZipEntry("wpmz/template.kml"))
                val xmlBytes = templateContents.toByteArray(Charsets.UTF_8)
                zos.write(xmlBytes)
                zos.closeEntry()

                // waylines file
                zos.putNextEntry(ZipEntry("wpmz/waylines.wpml"))
                val wpmlBytes = waylineContents.toByteArray(Charsets.UTF_8)
                zos.write(wpmlBytes)
                zos.closeEntry()
            }
            fileTriple.second.close()

            // The row is only rewritten when a file was created and its path is available.
            // Otherwise only a log line is written.
            val newPath = fileTriple.first

            var success = newPath != null
            if (newPath != null) {
                val areaStats = areaFlightPath.getFullSummary(flightPlan = flightPlan)
                // Keeps the original accountId, userId and id from the stored row instead of the
                // currently signed-in ones. Every other field is recomputed from the edited plan.
                val saved = updateFlightPlan(
                    FlightPlanEntity(
                        accountId = flightPlanEntity.accountId,
                        distanceMeters = areaStats.flightDistance.convertFeetToMeters(),
                        droneType = flightPlan.selectedCameraModel,
                        extraData = FlightPlanExtraData(
                            mappingArea = areaStats.mappingArea,
                            maxAltitude = flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters(),
                            minAltitude = flightPlan.altitudeInfo.templateGlobalShootHeight.convertFeetToMeters(),
                            obliqueGsd = flightPlan.altitudeInfo.obliqueGsd,
                            orthoGsd = flightPlan.altitudeInfo.orthoGsd,
                            startLatitude = areaFlightPath.segment1.first().latitude,
                            startLongitude = areaFlightPath.segment1.first().longitude
                        ),
                        flightDurationSec = areaStats.estimatedDurationSeconds.toLong(),
                        id = flightPlanEntity.id,
                        lastModified = Date().time,
                        missionName = missionName,
                        photoCount = areaStats.photoCount,
                        savePath = newPath,
                        type = FlightPlanType.MAPPING,
                        userId = flightPlanEntity.userId,
                        waypointCount = areaFlightPath.getTotalWaypointCount()
                    )
                )
                success = success && saved
            } else {
                Log.d(TAG, "Failed to update area flight plan file")
            }

            if (success) {
                Log.d(TAG, "updateFlightPlan: Updated area flight plan")
            }
        } else {
            Log.d(TAG, "Failed to update area flight plan file")
        }
    }

    /**
     * Waypoint counterpart of updateAreaFlightPlan. It generates the KMZ through the builder,
     * deletes the old file, writes into the same directory under a unique name and updates the
     * row. Unlike saveWaypointFlightPlan, it does not delete the temp KMZ.
     */
    override suspend fun updateWaypointFlightPlan(
        flightPlan: WaypointFlightPlan,
        storageService: FileService,
        summary: WaypointFlightPlanSummary,
        waypointList: List<SingleFlightPlanWaypoint>
    ) {
        val flightPlanEntity = flightPlanDAO.getFlightPlan(id = flightPlan.id) ?: return

        val tempFile = waypointBuilderManager.getTempKmzFile(
            flightPlan = flightPlan,
            waypointList = waypointList
        )

        // delete the old file...
        val oldPath = flightPlanEntity.savePath
        storageService.deleteFile(oldPath)

        // write the generated kmz file into the old file's directory
        val dirPath = oldPath.replace("${flightPlanEntity.missionName}.kmz", "")
        val dirUri = Uri.parse(dirPath)
        val missionName = storageService.getUniqueFileName(
            destinationUri = dirUri,
            originalFileName = flightPlan.name
        )

        val fileTriple = storageService.createFile(
            rootDirectory = dirPath,
            subDirectories = emptyList(),
            fileName = "$missionName.kmz",
            mimeType = ""
        )

        if (fileTriple != null) {
            fileTriple.second.write(tempFile.readBytes())
            fileTriple.second.close()

            val newPath = fileTriple.first

            var success = newPath != null
            if (newPath != null) {
                // Uses the same metadata rules as saveWaypointFlightPlan, including the
                // requirement that waypointList is non-empty. Ownership fields and the id are
                // taken from the stored row.
                val saved = updateFlightPlan(
                    FlightPlanEntity(
                        accountId = flightPlanEntity.accountId,
                        distanceMeters = summary.flightDistance.convertFeetToMeters(),
                        droneType = flightPlan.selectedCameraModel,
                        extraData = FlightPlanExtraData(
                            mappingArea = 0.0,
                            maxAltitude = (waypointList.map { it.relativeAltitude }.max()).convertFeetToMeters(),
                            minAltitude = (waypointList.map { it.relativeAltitude }.min()).convertFeetToMeters(),
                            obliqueGsd = 0.0,
                            orthoGsd = 0.0,
                            startLatitude = waypointList.first().latitude,
                            startLongitude = waypointList.first().longitude
                        ),
                        flightDurationSec = summary.estimatedDurationSeconds.toLong(),
                        id = flightPlanEntity.id,
                        lastModified = Date().time,
                        missionName = missionName,
                        photoCount = summary.photoCount,
                        savePath = newPath,
                        type = FlightPlanType.WAYPOINT,
                        userId = flightPlanEntity.userId,
                        waypointCount = waypointList.size
                    )
                )
                success = success && saved
            } else {
                Log.d(TAG, "Failed to update file")
            }

            if (success) {
                Log.d(TAG, "updateFlightPlan: Updated flight plan")
            }
        } else {
            Log.d(TAG, "Failed to update file")
        }
    }

    /**
     * Turns any exception from the DAO insert into a logged false result, so the save methods can
     * report success without throwing.
     */
    private fun addFlightPlan(flightPlan: FlightPlanEntity): Boolean {
        return try {
            flightPlanDAO.addFlightPlan(flightPlan)
            true
        } catch (e: Exception) {
            Log.d(TAG, "addFlightPlan: Failed to add flight plan: ${e.localizedMessage}")
            false
        }
    }

    /**
     * Streams the input into the given file in 4096-byte chunks, appending each chunk. For
     * example, a 10,000-byte entry is written as 4096, 4096 and then 1808 bytes. Appending assumes
     * the file starts empty, which holds for the fresh temp files passed in here.
     */
    private fun extractFile(file: File, inputStream: InputStream): File {
        val bufferSize = 4096
        val buffer = ByteArray(bufferSize)
        var read = inputStream.read(buffer)
        while (read != -1) {
            // only the bytes actually read in this pass
            file.appendBytes(buffer.copyOf(read))
            read = inputStream.read(buffer)
        }
        return file
    }

    /**
     * Same pattern as addFlightPlan, but for the DAO update: failures are logged and reported as
     * false.
     */
    private fun updateFlightPlan(flightPlan: FlightPlanEntity): Boolean {
        return try {
            flightPlanDAO.updateFlightPlan(flightPlan)
            true
        } catch (e: Exception) {
            Log.d(TAG, "updateFlightPlan: Failed to update flight plan: ${e.localizedMessage}")
            false
        }
    }

    companion object {
        private const val TAG = "FlightPlanRepositoryImpl"
    }
}
