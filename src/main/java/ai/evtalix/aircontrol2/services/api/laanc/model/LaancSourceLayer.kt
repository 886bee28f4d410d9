/*
 * Bundles three strings, none of which may be null when built from Kotlin.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class LaancSourceLayer(
        val source: String,
        val layer: String,
        val line: String
)
