/*
 * Battery reading carried as a battery log's data; Gson reads and writes its two charge fields
 * under snake_case keys.
 */
package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import com.google.gson.annotations.SerializedName

data class BatteryStateData(
    @SerializedName("charge_value")
    val chargeValue: Int,
    @SerializedName("charge_percent")
    val chargePercent: Int,
    val voltage: Int,
    val current: Int,
    val temperature: Double,
    val serial: String
)
