/*
 * Defines the two system events, DISCARD and COMPELTE, as separate enum constants.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

enum class LaancSystemEvent {
    DISCARD,
    COMPELTE
}
