/*
 * Groups an airport string with lists of its airspace classes, compliance entries, sections and
 * terms.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancContext(
    val airport: String,
    val airspace_classes: List<String>,
    val compliance: List<String>,
    val sections: List<EvtalixLaancSection>,
    val terms: List<String>,
)
