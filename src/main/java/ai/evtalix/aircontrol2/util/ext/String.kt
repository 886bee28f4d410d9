/*
 * Wraps a string as an AnnotatedString, applying highlightStyle to the first case-insensitive
 * occurrence of query.
 */
package ai.evtalix.aircontrol2.util.ext

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun String.toAnnotatedString(query: String = "", highlightStyle: SpanStyle = SpanStyle()): AnnotatedString {
    val startIndex = this.indexOf(query, 0, true)
    val attributedString = AnnotatedString.Builder(this)
    // A negative index means no match, so the text comes back unstyled.
    return if(startIndex < 0) {
        attributedString.toAnnotatedString()
    } else {
        attributedString.addStyle(highlightStyle, startIndex, startIndex + query.length)
        attributedString.toAnnotatedString()
    }
}
