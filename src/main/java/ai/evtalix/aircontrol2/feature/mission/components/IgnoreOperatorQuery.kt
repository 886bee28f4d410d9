/*
 * A no-op String callback for spots that need a query handler.
 */
package ai.evtalix.aircontrol2.feature.mission.components

object IgnoreOperatorQuery : (String) -> Unit {
    override fun invoke(query: String) { }
}
