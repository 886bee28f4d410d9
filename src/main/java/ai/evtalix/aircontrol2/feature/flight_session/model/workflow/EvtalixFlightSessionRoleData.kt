/*
 * A role with a required numeric id plus an optional name and workflow, nested in the flight
 * session response data.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.Workflow

data class EvtalixFlightSessionRoleData(val id: Int,
                                      val name: String?,
                                      val workflow: Workflow?)
