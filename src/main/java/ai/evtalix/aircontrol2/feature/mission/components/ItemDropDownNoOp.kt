/*
 * Ignores the given string and does nothing, serving as a no-op string callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

private object ItemDropDownNoOp : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
