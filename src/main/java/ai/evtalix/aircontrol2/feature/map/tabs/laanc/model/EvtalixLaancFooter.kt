/*
 * Carries the starting justification text and count, which default to empty and zero, plus a
 * required editable flag.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

data class EvtalixLaancFooter(
    val initialJustification: String = "",
    val initialCount: Int = 0,
    val isEditable: Boolean
)
