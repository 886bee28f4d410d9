/*
 * One status filter chip, made of a display name, its colour set and whether it is selected.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.models.ColorSet

data class FilterState(
    val name: String,
    val colorSet: ColorSet,
    val selected: Boolean = false
) {
    /**
     * Two filters are equal only when name, colorSet and selected all match. hashCode mixes the
     * same three fields, so equal filters hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterState

        if (name != other.name) return false
        if (colorSet != other.colorSet) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + colorSet.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }
}
