/*
 * Pilot record that has both a firstname/lastname pair and a first_name/last_name pair, plus
 * contact and FAA 107 fields; only timezone may be null.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancPilot(
    val id: Int,
    val firstname: String,
    val lastname: String,
    val first_name: String,
    val last_name: String,
    val locale: String,
    val email: String,
    val phone_number: String,
    val faa_107_number: String,
    val timezone: String?,
    val verified_phone: Boolean,
    val faa_107_issued: Long,
    val created_at: Long,
    val updated_at: Long,
)
