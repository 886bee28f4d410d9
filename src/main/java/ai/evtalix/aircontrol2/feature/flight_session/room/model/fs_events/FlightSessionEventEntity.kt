/*
 * Defines the Room table row for one flight session event: when and by which account and profile
 * it was made, its type, and a string payload, plus optional links to a workflow step, form,
 * mission, session status or flight.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.model.fs_events

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id left at 0 lets Room assign the next key on insert, and the index on flightSessionUUID
 * serves lookups by session.
 */
@Entity
data class FlightSessionEventEntity(@PrimaryKey(autoGenerate = true) val id: Int=0,
                                    val createdAt: Long,
                                    val accountId: Int,
                                    val profileId: Int,
                                    @ColumnInfo(index = true) val flightSessionUUID: String?,
                                    val eventType: FSEventType,
                                    val data: String,
                                    val workflowStepId: Int? = null,
                                    val executionFormId: Int? = null,
                                    val missionId: Int? = null,
                                    val missionUUID: String? = null,
                                    val sessionUpdateStatus: GetFlightSessionStatus? = null,
                                    val flightId: String? = null)
