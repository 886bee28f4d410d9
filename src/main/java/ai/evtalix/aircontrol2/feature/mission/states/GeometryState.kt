/*
 * Mutable map geometry node, made of an optional center point and polygon, nested child states,
 * and flags for highlight, refresh and polygon need. Equality compares all six properties and
 * descends into the children through list equality.
 */
package ai.evtalix.aircontrol2.feature.mission.states

import ai.evtalix.aircontrol2.models.Polygon
import ai.evtalix.aircontrol2.util.common.models.Loc

class GeometryState(
    var center: Loc? = Loc(),
    var polygon: Polygon? = null,
    var children: MutableList<GeometryState> = mutableListOf(),
    var isHighlighted: Boolean = false,
    var isRefreshNeeded: Boolean = true,
    var isPolyNeeded: Boolean = true,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GeometryState

        if (center != other.center) return false
        if (polygon != other.polygon) return false
        if (children != other.children) return false
        if (isHighlighted != other.isHighlighted) return false
        if (isRefreshNeeded != other.isRefreshNeeded) return false
        if (isPolyNeeded != other.isPolyNeeded) return false

        return true
    }

    /**
     * The hash leaves out polygon. It still agrees with equals, but states that differ only in
     * polygon collide. Because the fields are mutable, a state used as a hash key must not be
     * changed.
     */
    override fun hashCode(): Int {
        var result = center?.hashCode() ?: 0
        result = 31 * result + children.hashCode()
        result = 31 * result + isHighlighted.hashCode()
        result = 31 * result + isRefreshNeeded.hashCode()
        result = 31 * result + isPolyNeeded.hashCode()
        return result
    }
}
