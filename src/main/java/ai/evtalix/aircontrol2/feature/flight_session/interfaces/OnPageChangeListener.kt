/*
 * Callback that receives the new page number when the page changes.
 */
package ai.evtalix.aircontrol2.feature.flight_session.interfaces

fun interface OnPageChangeListener {
    fun onChange(pageNumber: Int)
}
