/*
 * Builds an audio file from text by requesting MP3 speech from the Google text-to-speech API,
 * base64-decoding it into an .mp3 file, passing that file to MP3Decoder, and encoding the
 * decoder's output with EvtalixOpusEncoder. getTTS runs these four steps in that fixed order, each
 * feeding the next, and tells the listener each TextToSpeechStep before the step starts. It stops
 * with null at the first step that returns null or throws. Every step writes into the same
 * outputPath under the same fileName, and deleteTempFiles removes whatever directory tree it is
 * given.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository

import ai.evtalix.aircontrol2.services.api.GoogleApiService
import ai.evtalix.aircontrol2.services.api.google_cloud.AudioConfig
import ai.evtalix.aircontrol2.services.api.google_cloud.TextToSpeechBody
import ai.evtalix.aircontrol2.services.api.google_cloud.TextToSpeechInput
import ai.evtalix.aircontrol2.services.api.google_cloud.TextToSpeechResponse
import ai.evtalix.aircontrol2.services.api.google_cloud.VoiceParameters
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.GetTTSListener
import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.TextToSpeechStep
import ai.evtalix.aircontrol2.util.audio.decoders.MP3Decoder
import ai.evtalix.aircontrol2.util.audio.encoders.EvtalixOpusEncoder
import ai.evtalix.aircontrol2.util.audio.encoders.EncoderData

import android.content.Context
import android.net.Uri
import android.util.Base64

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import retrofit2.Response

class TTSRepositoryImp(
    private val context: Context,
    private val googleApiService: GoogleApiService
) : TTSRepository {

    companion object {
        private const val TAG = "TTSRepositoryImp"
    }

    /**
     * Returns the encoded file, or null on failure; since each update comes before its step, the
     * last step the listener saw is the one that failed.
     */
    override suspend fun getTTS(
        text: String,
        outputPath: String,
        fileName: String,
        ttsListener: GetTTSListener
    ): File? {
        try {
            // get TTS from server
            ttsListener.onUpdate(TextToSpeechStep.GETTING)
            val ttsData = convertTextToSpeech(text) ?: return null

            // base 64 decode
            ttsListener.onUpdate(TextToSpeechStep.BASE64_DECODE)
            val decodedMp3File = decodeFromBase64(ttsData, outputPath, fileName) ?: return null

            // mp3 decode
            ttsListener.onUpdate(TextToSpeechStep.MP3_DECODE)
            val decodedPCMFile =
                decodeToPCM(decodedMp3File, outputPath, fileName) ?: return null

            // opus encode
            ttsListener.onUpdate(TextToSpeechStep.ENCODE)
            return encodeToOpus(decodedPCMFile.absolutePath, outputPath, fileName)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Deletes directoryPath with all its contents; does nothing when the path does not exist.
     */
    override suspend fun deleteTempFiles(directoryPath: String) {
        try {
            val folder = File(directoryPath)

            if (folder.exists()) {
                folder.deleteRecursively()
            }

        } catch (ioe: IOException) {
            ioe.printStackTrace()
        }
    }

    /**
     * Yields the parsed response only if the call did not throw, the HTTP status was successful
     * (2xx in Retrofit) and a body was parsed; otherwise null.
     */
    private suspend fun convertTextToSpeech(text: String): TextToSpeechResponse? {
        val request: Response<TextToSpeechResponse>? = try {
            // Output format and voice are fixed here: MP3 audio, US English, one named standard
            // voice.
            val body = TextToSpeechBody(
                audioConfig = AudioConfig(audioEncoding = "MP3"),
                input = TextToSpeechInput(text = text),
                voice = VoiceParameters(
                    languageCode = "en-us",
                    name = "en-US-Standard-A",
                    ssmlGender = "MALE"
                )
            )
            googleApiService.convertTextToSpeech(body)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return null
        }

        return try {
            // The null check comes first so that request is known non-null when isSuccessful is
            // read.
            if (request?.body() == null || !request.isSuccessful) null
            else request.body()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    private suspend fun decodeFromBase64(
        ttsData: TextToSpeechResponse,
        outputPath: String,
        fileName: String
    ): File? {
        // Malformed base64 makes decode throw IllegalArgumentException, which getTTS catches.
        val decodeString = Base64.decode(ttsData.audioContent, Base64.DEFAULT)
        // Named fileName plus ".mp3" inside outputPath; FileOutputStream overwrites any existing
        // file of that name.
        val decodedFile = File(outputPath, "$fileName.mp3")

        val outputStream = FileOutputStream(decodedFile)
        val bufferedOutputStream = BufferedOutputStream(outputStream)
        bufferedOutputStream.write(decodeString)
        // Closing the buffered stream flushes its buffer into the file before the file is
        // returned.
        bufferedOutputStream.close()
        outputStream.close()

        return decodedFile
    }

    private suspend fun decodeToPCM(
        mp3File: File,
        outputPath: String,
        fileName: String
    ): File? {
        val decoder = MP3Decoder()
        val pcm8File = decoder.decode(context, Uri.fromFile(mp3File), outputPath, fileName)

        return if (pcm8File != null) File(pcm8File)
        else null
    }

    private suspend fun encodeToOpus(
        pcmFile: String,
        outputPath: String,
        fileName: String
    ): File? {
        val encoder = EvtalixOpusEncoder()
        // pcmFile is the absolute path from decodeToPCM; the output directory and base name match
        // those of the earlier steps.
        val encoderData = EncoderData(
            inputFilePath = pcmFile,
            outputFileDirectory = outputPath,
            fileName = fileName
        )

        val opusFile = encoder.encode(encoderData)

        return if (opusFile != null) File(opusFile)
        else null
    }
}
