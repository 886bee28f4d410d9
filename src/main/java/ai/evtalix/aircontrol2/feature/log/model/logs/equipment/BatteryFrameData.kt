package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

import com.google.gson.annotations.SerializedName

// The capacity fields use snake_case keys in JSON.
data class BatteryFrameData(
    val model: String?,
    @SerializedName("rated_capacity") val ratedCapacity: Int?,
    @SerializedName("current_capacity") val currentCapacity: Int?,
    val cycles: Int?,
    val manufacturer: String?,
    val firmware: String?,
    val serial: String?)
