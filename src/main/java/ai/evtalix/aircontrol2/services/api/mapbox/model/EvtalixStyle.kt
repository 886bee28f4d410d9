/*
 * Describes one map style by its id, name, description, image URL and mapbox_path.
 */
package ai.evtalix.aircontrol2.services.api.mapbox.model

data class EvtalixStyle(
    val id: String,
    val name: String,
    val description: String,
    val img_url: String,
    val mapbox_path: String
)
