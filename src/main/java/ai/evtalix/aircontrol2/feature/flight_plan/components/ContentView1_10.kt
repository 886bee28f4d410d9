/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

object ContentView1_10 : () -> Unit {
    override fun invoke() {
    }
}
