package ai.evtalix.aircontrol2.feature.flight_plan.listener.waypoint

/**
 * No-op map listener; reversing, edit toggling, layer changes and deletion all do nothing.
 */
class PreviewWaypointFlightPlanMapListener : IWaypointFlightPlanMapListener {
    override fun onReverseWaypoints() {
        // Left Empty Intentionally
    }

    override fun onToggleEditMap() {
        // Left Empty Intentionally
    }

    override fun onChangeLayers() {
        // Left Empty Intentionally
    }

    override fun onDeleteSelectedPoint() {
        // Left Empty Intentionally
    }
}
