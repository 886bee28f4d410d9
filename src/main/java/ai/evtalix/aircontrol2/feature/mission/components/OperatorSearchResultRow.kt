/*
 * Draws one row of an operator search list. The row shows the operator's full name, styled against
 * the search query. Its background marks whether this row's operator is the first entry of the
 * results list. The row only renders and takes no click input.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionParticipant
import ai.evtalix.aircontrol2.util.common.extensions.toAnnotatedString

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * results must be non-empty, because results[0] is read for every row and throws
 * IndexOutOfBoundsException on an empty list.
 */
@Composable
fun OperatorSearchResultRow(
    operator: EvtalixMissionParticipant,
    results: List<EvtalixMissionParticipant>,
    searchQuery: String
) {
    // The first search result is highlighted
    val bgColor: Color = if (operator.user_id == results[0].user_id) {
        // A matching user_id gets surfaceVariant: operator 7 is highlighted when results start
        // with 7, and so is any other row with the same user_id.
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.surface
    }
    // getFullName(true) gives the plain text, which toAnnotatedString turns into annotated text
    // using the query and a bold SpanStyle.
    val name = operator.getFullName(true)
    // The background is applied before fillMaxWidth, so the colour spans the full width while
    // wrapContentSize keeps the text at the start.
    Row(
        modifier = Modifier
            .background(bgColor)
            .fillMaxWidth()
            .wrapContentSize(Alignment.CenterStart),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            name.toAnnotatedString(
                searchQuery,
                SpanStyle(fontWeight = FontWeight.Bold)
            ),
            modifier = Modifier
                .padding(10.dp)
                .wrapContentSize(Alignment.CenterStart),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp
        )
    }
}
