/*
 * Records whether the LAANC type dialog closed through a type button or through cancel.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type

enum class LaancDialogDismissAction {
    BUTTON_CHOICE, CANCEL
}
