package ai.evtalix.aircontrol2.models.flight_plan.area

/**
 * Maps route starting positions to stored integer indices. Declaration order differs from
 * indexValue: ORIGINAL_END has ordinal 0 but index 3.
 */
enum class RouteStartPoint(val indexValue: Int) {
    ORIGINAL_END(3),
    ORIGINAL_START(0),
    SECOND(1),
    SECOND_TO_END(2);

    companion object {
        /**
         * An unknown index such as -1 or 7 falls back to ORIGINAL_START instead of throwing.
         */
        fun fromIndex(indexValue: Int): RouteStartPoint {
            return when (indexValue) {
                1 -> SECOND
                2 -> SECOND_TO_END
                3 -> ORIGINAL_END
                else -> ORIGINAL_START
            }
        }
    }
}
