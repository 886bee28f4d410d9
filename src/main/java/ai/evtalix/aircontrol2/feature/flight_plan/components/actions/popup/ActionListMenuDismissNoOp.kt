/*
 * Dismiss callback that does nothing when invoked and is visible only in this file.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components.actions.popup

private object ActionListMenuDismissNoOp {
    operator fun invoke() = Unit
}
