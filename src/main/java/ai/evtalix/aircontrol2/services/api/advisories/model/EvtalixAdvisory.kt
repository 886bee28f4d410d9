/*
 * Describes a single advisory with its name, type, color, text, mixed-type detail rows, distance
 * information and raw JSON properties.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

import ai.evtalix.aircontrol2.models.EvtalixColor

import com.google.gson.JsonObject

data class EvtalixAdvisory(
    val name: String,
    val type: String,
    val color: EvtalixColor,
    val description: String,
    val details: List<EvtalixDetail<*>>,
    val distance: EvtalixDistance,
    val properties: JsonObject
)
