/*
 * Wraps a single header string so it can be handled as its own item type.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

data class EvtalixLaancHeader(val header: String)
