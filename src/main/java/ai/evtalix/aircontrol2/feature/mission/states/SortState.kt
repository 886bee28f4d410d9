/*
 * Holds a sort field and direction, defaulting to start date descending; each option carries a
 * display label and a separate key string.
 */
package ai.evtalix.aircontrol2.feature.mission.states

data class SortState(
    val sortBy: SortBy = SortBy.StartDate,
    val sortOrder: SortOrder = SortOrder.Descending,
) {
    enum class SortBy(val displayName: String, val key: String) {
        Title("Title", "title"),
        StartDate("Start Date", "starts_at"),
        Distance("Distance", "distance")
    }

    enum class SortOrder(val displayName: String, val key: String) {
        Ascending("Ascending", "asc"),
        Descending("Descending", "desc")
    }
}
