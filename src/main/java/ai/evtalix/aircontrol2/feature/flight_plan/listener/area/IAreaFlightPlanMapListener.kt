/*
 * Declares three parameterless map callbacks for area flight plans.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener.area

interface IAreaFlightPlanMapListener {
    fun onChangeLayers()
    fun onDeleteSelectedPoint()
    fun onDeleteAll()
}
