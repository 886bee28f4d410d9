/*
 * Shows a search field with a scrolling list of predictions beneath it, generic over the
 * prediction type. The caller owns the query and the predictions: edits go out through
 * onQueryChanged, and new values come back in on recomposition. Picking a card or pressing done
 * first clears focus from the hosting view and then calls the matching callback.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView

@Composable
fun <T> EvtalixAutoCompleteTextView(
    modifier: Modifier,
    query: String,
    @StringRes queryLabel: Int = -1,
    onQueryChanged: (String) -> Unit = {},
    predictions: List<T>,
    onDoneActionClick: () -> Unit = {},
    onItemClick: (T) -> Unit = {},
    itemContent: @Composable (T) -> Unit = {}
) {
    val view: View = LocalView.current
    // Remembered, so the list keeps its scroll position across recompositions.
    val state = rememberLazyListState()

    EvtalixQuerySearch(
        modifier = modifier,
        query = query,
        label = queryLabel,
        onDoneActionClick = {
            if (predictions.isNotEmpty()) {
                view.clearFocus()
                onDoneActionClick()
            }
        },
        onQueryChanged = onQueryChanged
    )

    // The list reserves at least six text-field heights, so a 56.dp height gives at least 336.dp.
    LazyColumn(
        modifier = Modifier
            .heightIn(min = TextFieldDefaults.MinHeight * 6)
            .wrapContentSize(align = Alignment.TopCenter),
        state = state,
    ) {
        // A non-empty query with no predictions shows one empty item; every other case, including
        // an empty query, shows one card per prediction.
        if (query.isNotEmpty() && predictions.isEmpty()) {
            item {
            }
        } else {
            items(predictions) { prediction ->
                Card(
                    onClick = {
                        view.clearFocus()
                        onItemClick(prediction)
                    },
                ) {
                    itemContent(prediction)
                }
            }
        }
    }
}
