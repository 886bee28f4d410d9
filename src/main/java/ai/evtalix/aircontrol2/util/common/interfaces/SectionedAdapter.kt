/*
 * Maps between item positions and positions in a list that mixes in section headers, with headers
 * kept in a SparseArray keyed by sectioned position. setSections must run first, since every other
 * method reads that array, and the conversions rely on its keys being in the same order as
 * firstPosition.
 */
package ai.evtalix.aircontrol2.util.common.interfaces

import ai.evtalix.aircontrol2.util.common.models.AdapterSection
import android.util.SparseArray

interface SectionedAdapter {

    /**
     * Each header pushes all later ones down by one. For example, sections at firstPosition 0 and
     * 3 get sectioned positions 0 and 4, so items 0 to 2 show at 1 to 3.
     */
    fun setSections(newSections: Array<AdapterSection>) {
        getSections().clear()

        val sectionsSorted = newSections.clone()
        sectionsSorted.sortWith(Comparator { (firstPosition1), (firstPosition2) ->
            when {
                firstPosition1 == firstPosition2 -> 0
                firstPosition1 < firstPosition2 -> -1
                else -> 1
            }
        })

        var offset = 0
        for (section in sectionsSorted) {
            section.sectionedPosition = section.firstPosition + offset
            getSections().append(section.sectionedPosition, section)
            offset++
        }
    }

    fun getSections(): SparseArray<AdapterSection>

    fun setSections(sections: SparseArray<AdapterSection>)

    fun isSectionHeaderPosition(position: Int): Boolean {
        return getSections().get(position) != null
    }

    fun getNearestAdapterSection(position: Int): AdapterSection? {
        return getSections().get(getNearestSectionHeader(position))
    }

    /**
     * Steps back one position at a time until it reaches a header key.
     */
    fun getNearestSectionHeader(sectionedPosition: Int): Int {
        return if (isSectionHeaderPosition(sectionedPosition))
            sectionedPosition else getNearestSectionHeader(sectionedPosition - 1)
    }

    /**
     * Subtracts the count of headers at or before the position. With headers at 0 and 4, sectioned
     * 5 gives item 3, and a header position itself returns -1.
     */
    fun sectionedPositionToPosition(sectionedPosition: Int): Int {
        if (isSectionHeaderPosition(sectionedPosition)) {
            return -1
        }
        var offset = 0
        val nSections = getSections().size()
        var i = 0
        while (i < nSections && getSections().valueAt(i).sectionedPosition <= sectionedPosition) {
            offset--
            i++
        }
        return sectionedPosition + offset
    }


    /**
     * Adds one for each section starting at or before the item, so item 3 above maps to 5.
     */
    fun positionToSectionedPosition(position: Int): Int {
        var offset = 0
        val nSections = getSections().size()
        for (i in 0 until nSections) {
            if (getSections().valueAt(i).firstPosition <= position) {
                offset++
            } else {
                break
            }
        }
        return position + offset
    }

}
