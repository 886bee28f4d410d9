/*
 * Halves an inset with integer division, truncating toward zero: 7 gives 3.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

object ContentView1_11 : (Int) -> Int {
    override fun invoke(inset: Int): Int {
        return inset / 2
    }
}
