/*
 * Builds the pieces of the mission create/edit form and turns the form's states into the request
 * body. The form pieces are the divider, status dropdown, title, start and duration rows with the
 * all-day switch, location, and the crew rows. The pieces hold no state of their own: they read
 * the `MutableState` and state objects they are given and report changes through update callbacks.
 * The start and duration rows only raise flags so that the caller shows the matching picker.
 * `requestBodyPayload` then reads the same states to build the body.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionAddress
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionBody
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionDefaults
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionRole
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.states.DateState
import ai.evtalix.aircontrol2.feature.mission.states.DurationState
import ai.evtalix.aircontrol2.feature.mission.states.GeometryState
import ai.evtalix.aircontrol2.feature.mission.states.TextState
import ai.evtalix.aircontrol2.models.Point
import ai.evtalix.aircontrol2.util.common.models.Loc
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.TimeZone

/** The thin rule between the groups of the mission form. */
@Composable
fun DividerBlock() {
    // The rule uses the variant colour at 20% alpha, so it stays faint on both light and dark
    // surfaces.
    HorizontalDivider(
        modifier = Modifier.padding(vertical = 4.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.2f)
    )
}

/** The mission status, chosen from the statuses the mission may take. */
@Composable
fun MissionStatusItem(
    statusOptions: MutableState<List<EvtalixMissionStatus>>,
    status: MutableState<TextState>,
    updateMissionStatus: (EvtalixMissionStatus) -> Unit,
) {
    // The menu lists status names, and `fromString` maps the picked name back to a status before
    // it is reported.
    ItemDropDown(
        items = statusOptions.value.map { it.name },
        value = status.value,
        onItemClicked = { updateMissionStatus(EvtalixMissionStatus.fromString(it)) }
    )
}

/** The mission title; blank is flagged by the field's own check. */
@Composable
fun MissionTitleItem(
    missionTitle: TextState,
    updateMissionTitle: (TextState) -> Unit,
) {
    EvtalixTextField(
        modifier = Modifier.fillMaxWidth(),
        label = R.string.title,
        textState = missionTitle,
        onValueChange = { updateMissionTitle(missionTitle) }
    )
}

/** The start (date, then time) and the duration of the mission, and whether it lasts all day. */
@Composable
fun MissionDateItem(
    allDayMission: MutableState<Boolean>,
    missionDate: DateState,
    showDurationPicker: MutableState<Boolean>,
    showTimePicker: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    missionDuration: DurationState,
    updateMissionDuration: (DurationState) -> Unit,
) {
    // The lambda is remembered per state and callback, so it is not rebuilt on every
    // recomposition.
    val onAllDay = remember(allDayMission, missionDuration, updateMissionDuration) {
        { allDay: Boolean ->
            allDayMission.value = allDay
            val duration = missionDuration.value
            // Turning all-day on raises the first duration part to at least 1 and clears the other
            // two. For example, (0, 3, 30) becomes (1, 0, 0) and (2, 5, 0) becomes (2, 0, 0).
            // Turning it off keeps the duration as it is.
            updateMissionDuration(
                DurationState(
                    if (allDay) duration.copy(first = maxOf(1, duration.first), second = 0, third = 0) else duration
                )
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "All day", style = MaterialTheme.typography.bodyLarge)
        Switch(checked = allDayMission.value, onCheckedChange = onAllDay)
    }
    // Each row clears the other two picker flags before raising its own, so at most one picker is
    // requested at a time.
    DetailRowButton(
        label = "Start",
        value = DateUtils.formatMissionFullStartTime(missionDate.value).toString(),
        onClick = {
            showDurationPicker.value = false
            showTimePicker.value = false
            showDatePicker.value = true
        }
    )
    // The text is formatted with the all-day flag. `.text` drops the light span style, because the
    // row takes a plain string.
    DetailRowButton(
        label = "Duration",
        value = missionDuration.value.formatAsDaysHoursMinuets(
            allDayMission.value,
            SpanStyle(fontWeight = FontWeight.Light)
        ).text,
        onClick = {
            showDatePicker.value = false
            showTimePicker.value = false
            showDurationPicker.value = true
        }
    )
}

/**
 * `clickable` comes before `padding`, so the whole padded row is the tap target.
 */
@Composable
private fun DetailRowButton(label: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
        Text(text = value, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.primary)
    }
}

/** Where the mission takes place, as picked on the map. */
@Composable
fun MissionLocationItem(locationState: State<TextState>) {
    // Edits are ignored, so the field shows only the location state's text.
    EvtalixSimpleTextField(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        value = locationState.value.text,
        trailingIcon = false,
        onValueChange = {}
    )
}

/**
 * The crew rows of the mission form: a header with the add button (online only) and one row per
 * participant with its remove button. The last pilot in command cannot be removed.
 */
fun LazyListScope.CrewLayout(
    missionParticipants: List<EvtalixMissionParticipant>,
    onAdd: () -> Unit,
    onDelete: (Int?, String) -> Unit,
    online: Boolean,
    pilotCount: Int,
) {
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "Crew", style = MaterialTheme.typography.titleMedium)
            // Adding crew is disabled while offline.
            IconButton(onClick = onAdd, enabled = online) {
                Icon(imageVector = Icons.Filled.Add, contentDescription = "Add operator")
            }
        }
    }
    // A row counts as the last pilot only if its role string equals the pilot-in-command display
    // name and `pilotCount` is 1 or less. For example, with `pilotCount` = 1 that pilot cannot be
    // removed, while rows with any other role can always be removed.
    items(missionParticipants) { participant ->
        val lastPilot = participant.role == EvtalixMissionRole.PilotInCommand.displayName && pilotCount <= 1
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            DetailRow(participant.role, participant.getFullName())
            // The delete callback gets the participant's `user_id`, which may be null, together
            // with its role.
            TrailingCancelIconView(
                contentDescription = "Remove operator",
                enabled = !lastPilot,
                onClick = { onDelete(participant.user_id, participant.role) }
            )
        }
    }
}

/** The status dropdown of the mission form. */
@Composable
fun ItemDropDown(
    items: List<String>,
    value: TextState,
    onItemClicked: (String) -> Unit,
) {
    EvtalixOutlinedTextDropdown(
        modifier = Modifier.fillMaxWidth(),
        items = items,
        textState = value,
        onValueChange = onItemClicked
    )
}

/**
 * The body the backend takes for a new or edited mission, from the form's fields. The start is in
 * seconds; an all-day mission starts at local midnight of its day and lasts whole days.
 */
internal fun requestBodyPayload(
    missionUUID: String,
    selectedLocation: Loc,
    missionParticipants: List<EvtalixMissionParticipant>,
    geometryState: GeometryState,
    missionStatus: TextState,
    missionTitle: TextState,
    isAllDayMission: Boolean,
    missionDate: DateState,
    missionDuration: DurationState,
    missionNote: TextState,
): EvtalixMissionBody {
    // For an all-day mission, the start is truncated to midnight in the device's default time
    // zone. A start at 14:30 local time becomes 00:00 of the same local day.
    val startMillis = if (isAllDayMission) {
        Calendar.getInstance().apply {
            timeInMillis = missionDate.value
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    } else {
        missionDate.value
    }
    // The stop time is the start plus the duration in milliseconds, so for an all-day mission it
    // counts from that midnight.
    val stopMillis = startMillis + missionDuration.value.daysHoursMinutesAsTotalMillis()
    // The geometry's centre is used when it is set; otherwise the location picked in the form is
    // used.
    val location = geometryState.center ?: selectedLocation
    // Times are sent in whole seconds by integer division, so 90_500 ms becomes 90. The point
    // lists longitude before latitude. A status text that matches no status name is sent
    // unchanged.
    return EvtalixMissionBody(
        uuid = missionUUID,
        title = missionTitle.text,
        starts_at = startMillis / 1000,
        stops_at = stopMillis / 1000,
        timezone = TimeZone.getDefault().id,
        notes = missionNote.text,
        address = EvtalixMissionAddress(
            geometry = Point(listOf(location.longitude, location.latitude))
        ),
        mission_participants = missionParticipants,
        // The form's menu writes the status's display name; the backend takes its API form.
        status = EvtalixMissionDefaults.Status.values().firstOrNull { it.name == missionStatus.text }?.apiStatus ?: missionStatus.text
    )
}
