package ai.evtalix.aircontrol2.util.ext

/**
 * Splits the list into runs of equal consecutive selector results; a result of 0 always starts a
 * new group, even after another 0. Example: keys 1,1,0,0,2 give [a,b],[c],[d],[e].
 */
fun <T> List<T>.groupConsecutiveBy(selector: (T) -> Int): List<List<T>> {
    // Empty input gives an empty list, never a single empty group.
    if (this.isEmpty()) return emptyList()

    val result = mutableListOf<MutableList<T>>()
    var currentGroup = mutableListOf(this[0])

    for (i in 1 until size) {
        val currentElement = this[i]
        val currentSelectorResult = selector(currentElement)
        val selectorResultBefore = selector(this[i-1])

        if (currentSelectorResult == 0) {
            // If selector result is 0, create a new sublist
            result.add(currentGroup)
            currentGroup = mutableListOf(currentElement)
        } else if (currentSelectorResult == selectorResultBefore) {
            // If selector result matches the previous element, add to the current group
            currentGroup.add(currentElement)
        } else {
            // If selector result has changed, start a new sublist
            result.add(currentGroup)
            currentGroup = mutableListOf(currentElement)
        }
    }

    // Add the last group to the result list
    result.add(currentGroup)
    return result
}
