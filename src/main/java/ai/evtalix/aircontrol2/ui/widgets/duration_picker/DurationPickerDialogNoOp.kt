/*
 * Empty lambda for callback parameters where nothing should happen.
 */
package ai.evtalix.aircontrol2.ui.widgets.duration_picker

internal val DurationPickerDialogNoOp = {}
