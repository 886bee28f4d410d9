/*
 * Maps an index to the key computed for the item there.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

class ItemKeyLambda(private val key: (item: Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
