/*
 * Wraps onSearch in a lambda that passes each query through unchanged.
 */
package ai.evtalix.aircontrol2.feature.mission.components

fun SearchQueryForwarder(onSearch: (String) -> Unit) = { query: String ->
    onSearch(query)
}
