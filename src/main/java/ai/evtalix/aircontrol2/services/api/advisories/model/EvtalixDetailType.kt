/*
 * Lists the kinds of value that a detail row can carry.
 */
package ai.evtalix.aircontrol2.services.api.advisories.model

enum class EvtalixDetailType {
    string,
    link,
    timestamp,
    integer,
    bool
}
