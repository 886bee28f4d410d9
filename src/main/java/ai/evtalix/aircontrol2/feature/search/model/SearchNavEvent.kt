/*
 * Lists the two navigation targets, home and search, for the search feature.
 */
package ai.evtalix.aircontrol2.feature.search.model

enum class SearchNavEvent {
    HOME,
    SEARCH
}
