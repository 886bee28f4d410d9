/*
 * Content-type function that ignores its item and always returns null.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

class NullContentTypeLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
