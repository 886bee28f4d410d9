/*
 * Turns text into a speech audio file through listener-reported steps, and deletes a directory of
 * temporary files.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository

import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.GetTTSListener

import java.io.File

interface TTSRepository {
    suspend fun getTTS(
        text: String,
        outputPath: String,
        fileName: String,
        ttsListener: GetTTSListener
    ): File?
    suspend fun deleteTempFiles(directoryPath: String)
}
