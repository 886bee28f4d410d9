/*
 * Serializable colour with optional name, hex string and RGB list defaulting empty.
 */
package ai.evtalix.aircontrol2.models

import kotlinx.serialization.Serializable

@Serializable
data class EvtalixColor(
    val name: String?,
    val hex: String,
    val rgb: List<Int>? = listOf()
)
