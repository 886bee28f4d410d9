package ai.evtalix.aircontrol2.feature.flight_plan.listener.area

/**
 * No-op implementation, so a map view can be built without a real handler; every callback is
 * ignored.
 */
class PreviewAreaFlightPlanMapListener : IAreaFlightPlanMapListener {
    override fun onChangeLayers() {
        // Left Empty Intentionally
    }

    override fun onDeleteSelectedPoint() {
        // Left Empty Intentionally
    }

    override fun onDeleteAll() {
        // Left Empty Intentionally
    }
}
