/*
 * Selectable grid style, from no grid to line or diagonal patterns.
 */
package ai.evtalix.aircontrol2.managers.model

enum class GridType() {
    None, Lines, Diagonals
}
