/*
 * Declared as a fun interface, so a Kotlin lambda can receive each new justification text.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

fun interface OnJustificationChangeListener {
    fun onChange(text: String)
}
