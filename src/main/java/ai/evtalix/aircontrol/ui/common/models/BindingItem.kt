/*
 * Holds one selectable entry's label, selection flag, attached value and optional icon.
 */
package ai.evtalix.aircontrol.ui.common.models

data class BindingItem(
    var text: String,
    var selected: Boolean = false,
    var any: Any? = null,
    var icon: Int? = 0
)
