/*
 * Maps each type to its string id: Commercial uses laanc-107 and Recreational uses laanc-44809.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.model

enum class LaancType(val id: String) {
    Commercial("laanc-107"),
    Recreational("laanc-44809")
}
