/*
 * Gson fills this from a response's audioConfig, matching JSON keys to property names directly.
 */
package ai.evtalix.aircontrol2.services.api.google_cloud

data class ResponseAudioConfig (
        val audioEncoding: String,
        val speakingRate: Double,
        val pitch: Double,
        val volumeGainDb: Double,
        val sampleRateHertz: Int
)
