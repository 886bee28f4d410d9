package ai.evtalix.aircontrol2.managers

import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import android.content.Context
import android.util.Log
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.common.LocationCoordinate3D
import dji.sdk.keyvalue.value.common.Velocity3D
import dji.sdk.keyvalue.value.flightcontroller.GPSSignalLevel
import dji.sdk.keyvalue.value.flightcontroller.GoHomeState
import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.et.cancelListen
import dji.v5.et.listen
import dji.v5.manager.aircraft.flightrecord.FlightLogManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.io.deleteRecursively

/**
 * Listens to DJI SDK keys and exposes flight, telemetry, battery and aircraft information as StateFlows.
 * Also locates and manages the DJI flight log files.
 */
class DJILogManager(
    private val context: Context,
    private val droneConnected: StateFlow<Boolean>,
    val productType: StateFlow<ProductType?>
) {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the rest of the scope.
     * Nothing here cancels the scope, so the collector in init runs for as long as this object is
     * alive.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Whether the drone is currently in flight */
    private val isFlyingKey = KeyTools.createKey(FlightControllerKey.KeyIsFlying)
    /** Whether the drone is currently connected to the controller */
    private val connectedKey = KeyTools.createKey(ProductKey.KeyConnection)
    /** Boolean state of whether the drone is currently flying */
    internal val _isFlying = MutableStateFlow(false)
    /** Exposes isFlying state for external observation */
    val isFlying: StateFlow<Boolean> get() = _isFlying

    /** Whether the camera is currently recording video */
    private val videoCaptureKey = KeyTools.createKey(CameraKey.KeyIsRecording)
    /** Boolean state of whether video capture has ended */
    internal val _onVideoCaptured = MutableStateFlow(false)
    /** Exposes video capture end state for external observation */
    val onVideoCaptured: StateFlow<Boolean> get() = _onVideoCaptured
    /** Whether the camera is currently capturing photos */
    private val pictureCaptureKey = KeyTools.createKey(CameraKey.KeyIsTakingPhoto)
    /** Current 3D position of the aircraft */
    private val positionKey = KeyTools.createKey(FlightControllerKey.KeyAircraftLocation3D)
    /** Aircraft's current position coordinates */
    internal val _position = MutableStateFlow<LocationCoordinate3D?>(null)
    val position: StateFlow<LocationCoordinate3D?> get() = _position

    /** Number of GPS satellites currently connected */
    private val satelliteKey = KeyTools.createKey(FlightControllerKey.KeyGPSSatelliteCount)
    /** Current GPS satellite connection count */
    internal val _satelliteCount = MutableStateFlow<Int?>(null)
    val satelliteCount: StateFlow<Int?> get() = _satelliteCount

    /** GPS signal strength indicator */
    private val gpsSignalKey = KeyTools.createKey(FlightControllerKey.KeyGPSSignalLevel)
    /** Current GPS signal strength level */
    internal val _gpsSignal = MutableStateFlow<GPSSignalLevel?>(null)
    val gpsSignal: StateFlow<GPSSignalLevel?> get() = _gpsSignal

    /** Current velocity across X, Y, and Z axes */
    private val velocityKey = KeyTools.createKey(FlightControllerKey.KeyAircraftVelocity)
    /** Aircraft's current velocity vector */
    internal val _velocity = MutableStateFlow<Velocity3D?>(null)
    val velocity: StateFlow<Velocity3D?> get() = _velocity

    /** Whether the home point has been set */
    private val rthSetKey = KeyTools.createKey(FlightControllerKey.KeyIsHomeLocationSet)
    /** Return-to-home point set state */
    internal val _rthSet = MutableStateFlow<Boolean?>(null)
    val rthSet: StateFlow<Boolean?> get() = _rthSet
    /** Return-to-home (RTH) status */
    private val rthTriggeredKey = KeyTools.createKey(FlightControllerKey.KeyGoHomeStatus)
    /** Return-to-home trigger state */
    internal val _rthTriggered = MutableStateFlow<GoHomeState?>(null)
    val rthTriggered: StateFlow<GoHomeState?> get() = _rthTriggered

    /** Current compass heading direction */
    private val compassHeadingKey = KeyTools.createKey(FlightControllerKey.KeyCompassHeading)
    /** Aircraft's compass heading */
    internal val _compassHeading = MutableStateFlow<Double?>(null)
    val compassHeading: StateFlow<Double?> get() = _compassHeading

    /** Home point latitude and longitude coordinates */
    private val homePointKey = KeyTools.createKey(FlightControllerKey.KeyHomeLocation)
    /** Takeoff/home point location */
    internal val _homePoint = MutableStateFlow<LocationCoordinate2D?>(null)
    val homePoint: StateFlow<LocationCoordinate2D?> get() = _homePoint

    /** Current battery voltage */
    private val voltageKey = KeyTools.createKey(BatteryKey.KeyVoltage)
    /** Battery's current voltage level */
    internal val _voltage = MutableStateFlow<Int?>(null)
    val voltage: StateFlow<Int?> get() = _voltage

    /** Current battery draw */
    private val currentKey = KeyTools.createKey(BatteryKey.KeyCurrent)
    /** Battery's current electrical current flow */
    internal val _current = MutableStateFlow<Int?>(null)
    val current: StateFlow<Int?> get() = _current

    /** Unique identifier for each battery */
    private val batterySerialNumberKey = KeyTools.createKey(BatteryKey.KeySerialNumber)
    /** Battery's unique serial identification number */
    internal val _batterySerialNumber = MutableStateFlow<String?>(null)
    val batterySerialNumber: StateFlow<String?> get() = _batterySerialNumber

    /** Current battery temperature */
    private val temperatureKey = KeyTools.createKey(BatteryKey.KeyBatteryTemperature)
    /** Battery's current temperature */
    internal val _temperature = MutableStateFlow<Double?>(null)
    val temperature: StateFlow<Double?> get() = _temperature
    /** Current remaining battery charge */
    private val chargeValueKey = KeyTools.createKey(BatteryKey.KeyChargeRemaining)
    /** Battery's remaining charge capacity */
    internal val _chargeValue = MutableStateFlow<Int?>(null)
    val chargeValue: StateFlow<Int?> get() = _chargeValue

    /** Battery charge level as percentage of full capacity */
    private val chargePercentKey = KeyTools.createKey(BatteryKey.KeyChargeRemainingInPercent)
    /** Battery's current charge remaining in percentage */
    internal val _chargePercent = MutableStateFlow<Int?>(null)
    val chargePercent: StateFlow<Int?> get() = _chargePercent
    /** Aircraft's firmware version */
    private val aircraftFirmwareKey = KeyTools.createKey(FlightControllerKey.KeyFirmwareVersion)
    /** Aircraft's installed firmware version */
    internal val _aircraftFirmware = MutableStateFlow<String?>(null)
    val aircraftFirmware: StateFlow<String?> get() = _aircraftFirmware
    /** Aircraft's unique serial identification number */
    private val aircraftSerialNumberKey = KeyTools.createKey(FlightControllerKey.KeySerialNumber)
    /** Aircraft's unique serial identification number */
    internal val _aircraftSerialNumber = MutableStateFlow<String?>(null)
    val aircraftSerialNumber: StateFlow<String?> get() = _aircraftSerialNumber
    /** Aircraft's name assigned by the user */
    private val nameKey = KeyTools.createKey(FlightControllerKey.KeyAircraftName)
    /** Aircraft's name assigned by the user */
    internal val _name = MutableStateFlow<String?>(null)
    val name: StateFlow<String?> get() = _name
    /** Battery's current full charge capacity */
    private val batteryCurrentCapacityKey = KeyTools.createKey(BatteryKey.KeyFullChargeCapacity)
    /** Battery's current full charge capacity */
    internal val _batteryCurrentCapacity = MutableStateFlow<Int?>(null)
    val batteryCurrentCapacity: StateFlow<Int?> get() = _batteryCurrentCapacity
    /** Battery's remaining lifetime as percentage */
    private val lifetimeRemainingPercentKey = KeyTools.createKey(BatteryKey.KeyLifetimeRemainingInPercent)
    /** Battery's remaining lifetime capacity */
    internal val _lifetimeRemainingPercent = MutableStateFlow<Int?>(null)
    val lifetimeRemainingPercent: StateFlow<Int?> get() = _lifetimeRemainingPercent
    /** Number of discharge cycles the battery has completed */
    private val cyclesKey = KeyTools.createKey(BatteryKey.KeyNumberOfDischarges)
    /** Battery's total number of charge/discharge cycles */
    internal val _cycles = MutableStateFlow<Int?>(null)
    val cycles: StateFlow<Int?> get() = _cycles
    /** Battery's firmware version */
    private val batteryFirmwareKey = KeyTools.createKey(BatteryKey.KeyFirmwareVersion)
    /** Battery's installed firmware version */
    internal val _batteryFirmware = MutableStateFlow<String?>(null)
    val batteryFirmware: StateFlow<String?> get() = _batteryFirmware

    private val newMediaKey = KeyTools.createKey(CameraKey.KeyNewlyGeneratedMediaFile)
    private val _newlyGeneratedMedia = MutableStateFlow<GeneratedMediaFileInfo?>(null)
    val newlyGeneratedMedia:  StateFlow<GeneratedMediaFileInfo?> get() = _newlyGeneratedMedia

    private val djiFlightLogIndexKey = KeyTools.createKey(FlightControllerKey.KeyFlightLogIndex)
    private val _djiFlightLogIndex = MutableStateFlow<Int?>(null)
    /**
     * This stays null until the SDK reports an index, or again after clearFlightLogIndex.
     */
    val djiFlightLogIndex: StateFlow<Int?> get() = _djiFlightLogIndex

    internal val newlyGeneratedMediaSubject = PublishSubject.create<GeneratedMediaFileInfo>()
    val newlyGeneratedMediaObserver: Observable<GeneratedMediaFileInfo> = newlyGeneratedMediaSubject

    /** The manufacturing company of the drone */
    val manufacturer: String = "DJI"

    init {
        // Follow the connection state to set up or remove the SDK listeners
        coroutineScope.launch(Dispatchers.IO) {
            // Each true value registers every listener and each false removes them, so the
            // connection flow drives the listener lifecycle. All listeners are keyed by this
            // manager as holder, and removeListeners cancels by that same holder.
            droneConnected.collect { connected ->
                if (connected) {
                    // The four setup calls register independent keys, so their order does not
                    // matter. Every key set up here also has a matching cancelListen in
                    // removeListeners.
                    setupEquipmentListeners()
                    setupMetaDataListeners()
                    setupTelemetryListeners()
                    setupTakeOffLandListeners()
                } else {
                    removeListeners()
                }
            }
        }
    }

    /**
     * Sets up listeners for the flying and connection state.
     */
    internal fun setupTakeOffLandListeners() {
        // Bind to flying state updates
        isFlyingKey.listen(this, false) {
            // Each callback launches its own coroutine on the IO pool. Launches are not ordered,
            // so two quick updates may be applied out of order.
            coroutineScope.launch(Dispatchers.IO) {
                // A null from the SDK leaves the last known flying state in place instead of
                // clearing it.
                it?.let { flying -> _isFlying.value = flying }
            }
        }

        // Bind to connection status updates
        connectedKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
            }
        }
    }

    /**
     * Sets up listeners for the flight log index, video recording and newly generated media.
     */
    internal fun setupMetaDataListeners() {
        // Unlike the other listeners, this one writes straight from the SDK callback without
        // launching a coroutine. A null from the SDK is stored as well, so the index can go back
        // to null.
        djiFlightLogIndexKey.listen(this, false) {
            this._djiFlightLogIndex.value = it
        }

        // Bind to video capture updates
        videoCaptureKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                // Only a transition to not recording sets the flag. Nothing here sets it back to
                // false, so once it becomes true it stays true.
                if (it == false) {
                    // A StateFlow does not re-emit an equal value. Later recordings therefore
                    // produce no new emission while the flag is already true.
                    _onVideoCaptured.value = true
                }
            }
        }

        newMediaKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                // Null values are ignored, so neither the StateFlow nor the subject is ever set to
                // null by the SDK.
                it?.let { info ->
                    _newlyGeneratedMedia.value = info
                    // The subject emits every media file, even one equal to the last, while the
                    // StateFlow only emits when the value changes. A PublishSubject gives nothing
                    // to late subscribers, so they miss earlier files.
                    newlyGeneratedMediaSubject.onNext(info)
                }
            }
        }
    }

    /**
     * Sets up DJI telemetry listeners to update the drone state StateFlows.
     */
    internal fun setupTelemetryListeners() {
        // Bind to position updates
        positionKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                // Unlike isFlying, nulls are written through, so a value returns to null when the
                // SDK reports none.
                _position.value = it
            }
        }

        // Bind to satellite count updates
        satelliteKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _satelliteCount.value = it
            }
        }

        // Bind to GPS signal level updates
        gpsSignalKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _gpsSignal.value = it
            }
        }

        // Bind to velocity updates
        velocityKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _velocity.value = it
            }
        }

        // Bind to Home Point updates
        rthSetKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _rthSet.value = it
            }
        }

        // Bind to return-to-home status updates
        rthTriggeredKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _rthTriggered.value = it
            }
        }

        // Bind to compass heading updates
        compassHeadingKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _compassHeading.value = it
            }
        }

        // Bind to home point updates
        homePointKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _homePoint.value = it
            }
        }

        // Bind to voltage updates
        voltageKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _voltage.value = it
            }
        }

        // Bind to current updates
        currentKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _current.value = it
            }
        }

        // Bind to battery serial number updates
        batterySerialNumberKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _batterySerialNumber.value = it
            }
        }

        // Bind to temperature updates
        temperatureKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _temperature.value = it
            }
        }

        // Bind to charge updates
        chargeValueKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _chargeValue.value = it
            }
        }

        // Bind to charge percentage updates
        chargePercentKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _chargePercent.value = it
            }
        }
    }

    /**
     * Sets up listeners for equipment-related metadata such as firmware, serial numbers, and battery details.
     */
    internal fun setupEquipmentListeners() {
        // Bind to firmware updates
        aircraftFirmwareKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _aircraftFirmware.value = it
            }
        }

        aircraftSerialNumberKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _aircraftSerialNumber.value = it
            }
        }

        nameKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _name.value = it
            }
        }

        batteryCurrentCapacityKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _batteryCurrentCapacity.value = it
            }
        }

        lifetimeRemainingPercentKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _lifetimeRemainingPercent.value = it
            }
        }

        cyclesKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _cycles.value = it
            }
        }

        // Bind to battery firmware updates
        batteryFirmwareKey.listen(this, false) {
            coroutineScope.launch(Dispatchers.IO) {
                _batteryFirmware.value = it
            }
        }
    }

    /**
     * Removes all SDK key listeners registered by this manager.
     */
    internal fun removeListeners() {
        // Remove flight listeners
        isFlyingKey.cancelListen(this)
        connectedKey.cancelListen(this)
        djiFlightLogIndexKey.cancelListen(this)

        // Remove media listeners
        videoCaptureKey.cancelListen(this)
        // No listener is ever registered on pictureCaptureKey in this class.
        pictureCaptureKey.cancelListen(this)
        newMediaKey.cancelListen(this)

        // Remove telemetry listeners
        positionKey.cancelListen(this)
        satelliteKey.cancelListen(this)
        gpsSignalKey.cancelListen(this)
        velocityKey.cancelListen(this)
        rthSetKey.cancelListen(this)
        rthTriggeredKey.cancelListen(this)
        compassHeadingKey.cancelListen(this)
        homePointKey.cancelListen(this)
        voltageKey.cancelListen(this)
        currentKey.cancelListen(this)
        batterySerialNumberKey.cancelListen(this)
        temperatureKey.cancelListen(this)
        chargeValueKey.cancelListen(this)
        chargePercentKey.cancelListen(this)

        // Remove equipment listeners
        aircraftFirmwareKey.cancelListen(this)
        aircraftSerialNumberKey.cancelListen(this)
        nameKey.cancelListen(this)
        batteryCurrentCapacityKey.cancelListen(this)
        lifetimeRemainingPercentKey.cancelListen(this)
        cyclesKey.cancelListen(this)
        batteryFirmwareKey.cancelListen(this)
    }

    /**
     * Resets the newly generated media value to null.
     */
    fun clearNewlyGeneratedMediaVariable() {
        // The StateFlow drops equal values, so resetting to null lets a repeated media file emit
        // again.
        _newlyGeneratedMedia.value = null
    }

    /**
     * Resets the flight log index to null so that a new index can be observed.
     */
    fun clearFlightLogIndex() {
        // The StateFlow drops equal values, so resetting to null lets a later report of the same
        // index emit again.
        this._djiFlightLogIndex.value = null
    }

    /**
     * Reads the path from the SDK singleton on every call, so the methods below always see the
     * SDK's current record path.
     */
    fun getFlightLogPath(): String = FlightLogManager.getInstance().flightRecordPath

    /**
     * Finds the flight log file whose name timestamp lies within FLIGHT_LOG_THRESHOLD of the given start time,
     * taking the most recently modified one if several match.
     * @return - The matching log file, or null if there is none or the lookup fails
     */
    fun getLogFile(startTime: Long?): File? {
        return try {
            // A missing start time means there is nothing to match against, so no lookup is
            // attempted.
            if (startTime == null) return null
            val logDirectory = File(getFlightLogPath())
            val timeThreshold = FLIGHT_LOG_THRESHOLD
            // listFiles returns null when the directory is missing or unreadable, which makes the
            // whole chain yield null. Directories are skipped, and among several matches the most
            // recently modified file wins.
            logDirectory.listFiles()?.filter { it.isFile }?.filter { file ->
                val fileTimestamp = getTimestampFromLogFile(file.name) ?: return@filter false
                // Keeps files whose name timestamp is within FLIGHT_LOG_THRESHOLD on either side
                // of startTime, inclusive. With startTime 100000 and the 5000 ms threshold, names
                // from 95000 to 105000 match.
                fileTimestamp >= startTime - timeThreshold && fileTimestamp <= startTime + timeThreshold
            }?.maxByOrNull { it.lastModified() }
        } catch (e: Exception) {
            Log.d(TAG, "getLogPathFromIndex: Failed to get path: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Parses the date and time from the second and third "_"-separated parts of a log file name
     * and returns it in milliseconds, or null if the name can't be parsed.
     */
    private fun getTimestampFromLogFile(fileName: String): Long? {
        return try {
            val timeString = fileName.split("_")
            if (timeString.size < 3) return null

            // Rebuilds "date_time" from the second and third underscore parts so it matches
            // logDateFormat; brackets and a trailing ".txt" are stripped from the time part. For a
            // name like "X_2024-01-02_[03-04-05].txt" this gives "2024-01-02_03-04-05". Names with
            // fewer than three parts were already rejected above.
            val dateTimeString = timeString.getOrNull(1)?.plus("_")?.plus(timeString[2].removePrefix("[").removeSuffix("].txt"))
            // A name that does not fit the pattern makes parse throw, which the catch below turns
            // into null, so such files simply drop out of the search in getLogFile.
            logDateFormat.parse(dateTimeString)?.time
        } catch (e: Exception) {
            Log.d(TAG, "getTimestampFromLogFile: Failed to parse log name: ${e.localizedMessage}")
            null
        }
    }

    /**
     * Deletes the encrypted DJI log directories.
     */
    fun removeEncryptedLogs() {
        val visibleFilesDirectory = getVisibleFilesDirectory()
        val flightLogPath = getFlightLogPath()
        try {
            // The CSDK log folder is resolved relative to the directory two levels above the
            // flight record path. If that directory does not exist, the step is skipped.
            val oldEncryptedLogsDirectory = visibleFilesDirectory?.let { File("$it/LOG/CSDK/Logs") }

            // Delete the CSDK logs directory if it exists
            oldEncryptedLogsDirectory?.also {
                if (it.exists()) {
                    // The Boolean result of deleteRecursively is ignored, so a partial delete is
                    // not reported. deleteRecursively reports failure through its return value
                    // rather than by throwing IOException.
                    it.deleteRecursively()
                }
            }

            // Delete the encrypted flight logs path
            File(flightLogPath).apply {
                if (exists()) {
                    // This removes the whole flight record directory, so getLogFile will find
                    // nothing until new logs are written.
                    deleteRecursively()
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the path of the directory two levels above the flight log path, or null if there is none.
     */
    private fun getVisibleFilesDirectory(): String? {
        // Returns null when the flight record path has fewer than two parent levels.
        return File(getFlightLogPath()).parentFile?.parentFile?.absolutePath
    }

    /**
     * Returns the directory for saving converted flight logs: logs/[date]/[uuid] next to the DJI flight log directory,
     * created if missing. Falls back to the app's files directory if that fails.
     * @return - The local directory for the captured flight log segments
     */
    fun getLogSaveDirectory(): String {
        // The folder name comes from the current time. Calls made around midnight may therefore
        // return different directories.
        val date = DateUtils.formatFlightRecordDirectory(System.currentTimeMillis())

        return try {
            // Get the actual DJI log path directory
            val djiLogPath = File(getFlightLogPath())
            // A path with no parent falls back to the app's files directory.
            val djiLogParentDir = djiLogPath.parent ?: context.filesDir.absolutePath

            // Create logs folder at the same level as the DJI logs: one of its own for each flight,
            // in the day's folder, since every flight's files have the same names (log.json, ...)
            val logsDirectory = File("$djiLogParentDir/logs/$date/${UUID.randomUUID()}")

            // Ensure the logs directory exists
            if (!logsDirectory.exists()) {
                // The result of mkdirs is ignored, so the path returned below may not exist.
                logsDirectory.mkdirs()
            }

            logsDirectory.absolutePath

        } catch (e: Exception) {
            Log.d(TAG, "startCapturing: failed to set log folder: ${e.localizedMessage}")
            // Fall back to the app's internal storage
            "${context.filesDir.absolutePath}/logs/$date"
        }
    }

    companion object {
        private const val TAG = "LogManager"
        /**
         * SimpleDateFormat is not thread-safe, and this single instance is shared by every caller
         * of getTimestampFromLogFile. The pattern has no zone, so names are read in the device's
         * default time zone.
         */
        private val logDateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss")
        /**
         * Half-width of the match window in milliseconds. startTime and the parsed name timestamps
         * are both compared in milliseconds.
         */
        private val FLIGHT_LOG_THRESHOLD: Long = 5000L
    }

}
