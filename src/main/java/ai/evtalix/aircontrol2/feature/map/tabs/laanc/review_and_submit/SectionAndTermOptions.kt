/*
 * Maps integer view-type codes to list item kinds; getFrom returns UNKNOWN for any code with no
 * match.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit

enum class SectionAndTermOptions(val number: Int ) {
    UNKNOWN(-1),
    TYPE_HEADER(0),
    TYPE_SECTION(1),
    TYPE_TERM(2),
    TYPE_FOOTER(3),
    TYPE_SECTION_HEADER(4);

    companion object {
        fun getFrom(fromValue: Int): SectionAndTermOptions
                = values().firstOrNull{ it.number == fromValue } ?: UNKNOWN
    }
}
