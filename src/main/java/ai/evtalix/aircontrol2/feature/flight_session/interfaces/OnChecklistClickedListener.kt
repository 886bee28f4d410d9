/*
 * Callback that receives the id string of a clicked checklist.
 */
package ai.evtalix.aircontrol2.feature.flight_session.interfaces

fun interface OnChecklistClickedListener {
    fun onClick(id: String)
}
