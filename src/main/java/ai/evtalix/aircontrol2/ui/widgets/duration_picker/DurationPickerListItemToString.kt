/*
 * Converts any list item to display text with toString; null becomes "null".
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

internal val DurationPickerListItemToString: (Any?) -> String = { item ->
    item.toString()
}
