package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import com.google.gson.annotations.SerializedName

/**
 * RTH (Return to Home) data
 */
data class RTHData(
    @SerializedName("altitude_meters")
    val altitudeMeters: Int,
    val latitude: Double,
    val longitude: Double,
    val status: String
)
