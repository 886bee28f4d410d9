/*
 * Holds the constant PAGE_SIZE, fifteen, in a single shared object.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

object ChoiceDefaults {
    val PAGE_SIZE: Int = 15
}
