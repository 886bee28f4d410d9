/*
 * Returns the given inset unchanged, an identity mapping over Int values.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

object ContentView1_12 : (Int) -> Int {
    override fun invoke(inset: Int): Int {
        return inset
    }
}
