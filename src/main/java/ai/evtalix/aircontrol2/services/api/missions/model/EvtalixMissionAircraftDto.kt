/*
 * Holds an aircraft's identity, registration and firmware details; only id and identifier are
 * required, airworthy defaults to true, and selected_timestamp and parent_id stay mutable.
 */
package ai.evtalix.aircontrol2.services.api.missions.model

data class EvtalixMissionAircraftDto(
	val id: Long,
	val identifier: String,
	val manufacturer: String? = null,
	val model: String? = null,
	val user_id: Int? = null,
	val serial_number: String? = null,
	val firmware: String? = null,
	val faa_drone_id: String? = null,
	val registration_expiration: String? = null,
	val created_at: Long? = null,
	val updated_at: Long? = null,
	val airworthy: Boolean = true,
	var selected_timestamp: Long? = null,
	var parent_id: Int = 0,
)
