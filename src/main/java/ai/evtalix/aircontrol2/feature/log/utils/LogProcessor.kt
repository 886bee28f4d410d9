/*
 * Builds log.json inside a given directory by writing one JSON object by hand. The object holds
 * the id, the user and account ids and the manual flag. It then holds the lines of a telemetry
 * file joined into a "frames" array and the lines of an equipment file joined into an "equipment"
 * array. Each source line is copied unchanged, so each must already be a JSON value. The call
 * returns the written file's path, or null if any step throws.
 */
package ai.evtalix.aircontrol2.feature.log.utils

import android.util.Log

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

object LogProcessor {
    private const val TAG = "LogProcessor"

    fun createFormattedLogFile(
        id: String,
        path: String,
        equipmentPath: String?,
        telemetryPath: String?,
        manual: Boolean,
        userId: Int? = null,
        accountId: Int? = null
    ): String? {
        var fullPath = ""
        try {
            val logFilePath = path + "/log.json"
            fullPath = logFilePath
            val logFile = File(logFilePath)
            logFile.createNewFile()
            // Opened in overwrite mode, so if log.json already exists its old content is replaced
            // and the file holds a single JSON object.
            val fileOutputStream = FileOutputStream(logFile, false)
            val writer = OutputStreamWriter(fileOutputStream)
            writer.append("{")

            writer.append("\"uuid\": \"$id\",")
            // A null userId or accountId is written as the bare word null, which is still valid
            // JSON.
            writer.append("\"user_id\": $userId,")
            writer.append("\"account_id\": $accountId,")
            writer.append("\"manual\": $manual,")

            writer.append("\"frames\": [")
            if (telemetryPath != null) {
                val telemetryFile = File(telemetryPath)
                // A null path or a missing telemetry file leaves the frames array empty instead of
                // failing.
                if (telemetryFile.exists()) {
                    val telemetryStream = FileInputStream(telemetryFile)
                    val reader = BufferedReader(InputStreamReader(telemetryStream))

                    // The first line is written bare and each later line gets a comma before it,
                    // so lines a, b, c become "a, b, c" with no trailing comma, and an empty file
                    // leaves the array empty.
                    var nextLine = reader.readLine()
                    if (nextLine != null) writer.append(nextLine)

                    while (nextLine != null) {
                        nextLine = reader.readLine()
                        if (nextLine != null) writer.append(", " + nextLine)
                    }
                    reader.close()
                    telemetryStream.close()
                }
            }
            writer.append("],")

            writer.append("\"equipment\": [")
            if (equipmentPath != null) {
                val equipmentFile = File(equipmentPath)
                if (equipmentFile.exists()) {

                    val equipmentStream = FileInputStream(equipmentFile)

                    val reader = BufferedReader(InputStreamReader(equipmentStream))
                    var nextLine = reader.readLine()

                    if (nextLine != null) writer.append(nextLine)
                    while (nextLine != null) {
                        nextLine = reader.readLine()
                        if (nextLine != null) writer.append(", $nextLine")
                    }
                    reader.close()
                    equipmentStream.close()
                }
            }
            writer.append("]")

            writer.append("}")
            writer.close()
            fileOutputStream.close()
        } catch (e: Exception) {
            Log.d(TAG, "parseLog: Failed to parse file")
            Log.d(TAG, "parseLog: ${e.localizedMessage}")
            return null
        }

        return fullPath
    }
}
