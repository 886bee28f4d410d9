package ai.evtalix.aircontrol2.feature.mission.components

// Maps a list index to the key of the crew item at that index.
private class CrewItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Looks up by index in the list captured at construction, so an index outside that list
     * throws.
     */
    override fun invoke(index: Int) = key(items[index])
}
