/*
 * Defines two cancel outcomes, CLOSE and CANCEL, as separate enum constants.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

enum class LaancCancelEvent {
    CLOSE,
    CANCEL
}
