/*
 * Describes one map source by its id, name, description, image URL and default flag.
 */
package ai.evtalix.aircontrol2.services.api.mapbox.model

data class EvtalixSource(
    val id: String,
    val name: String,
    val description: String,
    val default: Boolean,
    val img_url: String
)
