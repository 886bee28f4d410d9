/*
 * Appends each name part that is not null. Before the second part it adds a space, or a comma and
 * a space when useComma is set, but only if the builder already holds text.
 */
package ai.evtalix.aircontrol2.util.common.extensions

fun StringBuilder.appendName(
    first: String?,
    second: String?,
    useComma: Boolean = false
) {
    if (first != null) {
        append(first)
    }

    if (second != null) {
        if (this.isNotEmpty()) {
            if (useComma) append(", ")
            else append(" ")
        }
        append(second)
    }
}
