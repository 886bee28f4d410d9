/*
 * Lists the two actions, CREATE and CLOSE, that ModifiedLaancData carries.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

enum class LaancAction {
    CREATE,
    CLOSE
}
