/*
 * Holds a user's id, names, locale and email, plus nullable phone, faa_107, timezone and role
 * fields.
 */
package ai.evtalix.aircontrol2.services.api.login.model

data class EvtalixProfile(
    val id: Int,
    val firstname: String,
    val lastname: String,
    val locale: String,
    val email: String,
    val phone_number: String?,
    val faa_107_number: String?,
    val timezone: String?,
    val verified_phone: Boolean,
    val faa_107_issued: Long?,
    val role: EvtalixProfileRole?,
)
