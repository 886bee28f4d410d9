/*
 * Pairs an optional role with an optional list of existing flight sessions; either may be null.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow

data class EvtalixFlightSessionResponseData(val role: EvtalixFlightSessionRoleData?,
                                          val flight_sessions: List<EvtalixExistingFlightSession>?)
