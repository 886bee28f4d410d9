/*
 * Turns a string into an AnnotatedString and styles only the first case-insensitive match of query
 * with highlightStyle; if there is no match, the text stays unstyled.
 */
package ai.evtalix.aircontrol2.util.common.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun String.toAnnotatedString(
    query: String = "",
    highlightStyle: SpanStyle = SpanStyle(),
): AnnotatedString {
    // An empty query matches at index 0, which gives a style range of zero length.
    val startIndex = this.indexOf(query, 0, ignoreCase = true)
    val string = AnnotatedString.Builder(this)
        .apply {
            if (startIndex >= 0) {
                addStyle(
                    style = highlightStyle,
                    start = startIndex,
                    end = startIndex + query.length
                )
            }
        }.toAnnotatedString()

    return string
}
