/*
 * Holds a button's label and whether it is enabled.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

data class ButtonConfiguration(val text: String, val enabled: Boolean)
