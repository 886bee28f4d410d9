/*
 * Wraps a single term string so it can be handled as its own item type.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

data class EvtalixLaancTerm(val term: String)
