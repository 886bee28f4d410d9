/*
 * Callable action that does nothing, for slots requiring a callback.
 */
package ai.evtalix.aircontrol2.feature.pilot.waypoint

class NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
