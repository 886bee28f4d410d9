/*
 * Converts a picker number to plain decimal text, without padding.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

internal val DurationPickerNumberToString: (Int) -> String = { number ->
    number.toString()
}
