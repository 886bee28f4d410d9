/*
 * Kinds of search, each mapped one-to-one onto a FieldItemType.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

enum class SearchType {
    AIRCRAFT,
    BATTERY;

    companion object {
        /**
         * The when is exhaustive, so a new constant won't compile until it is mapped.
         */
        fun toFieldType(type: SearchType): FieldItemType {
            return when (type) {
                AIRCRAFT -> FieldItemType.AIRCRAFT
                BATTERY -> FieldItemType.BATTERY
            }
        }
    }
}
