package ai.evtalix.aircontrol2.feature.mission.components

// Default crew list key: items get no explicit key.
private object CrewItemKeyDefault : (Any?) -> Nothing? {
    /**
     * Returning null for every item means no item has a stable key of its own.
     */
    override fun invoke(item: Any?): Nothing? = null
}
