/*
 * Holds an advisory count, its display color, and an optional airport and class.
 */
package ai.evtalix.aircontrol2.feature.map.model

import ai.evtalix.aircontrol2.models.EvtalixColor

data class UiEvtalixAdvisory(
    val numberOfAdvisories: Int,
    val color: EvtalixColor,
    val airport: String?,
    val aClass: String?,
)
