/*
 * Maps a list index to the content type computed for that item.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

class ItemContentTypeLambda(private val contentType: (item: Any) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
