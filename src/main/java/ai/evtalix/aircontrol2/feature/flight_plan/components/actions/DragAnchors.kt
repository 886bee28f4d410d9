package ai.evtalix.aircontrol2.feature.flight_plan.components.actions

/**
 * Resting positions of a swipeable waypoint action row: Center shows the row in place, End has it
 * shifted left to uncover the delete button.
 */
enum class DragAnchors {
    Center,
    End,
}
