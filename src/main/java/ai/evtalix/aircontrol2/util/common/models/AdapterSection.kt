/*
 * Holds one header entry for SectionedAdapter: the caller sets firstPosition, and setSections
 * overwrites sectionedPosition.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.R

/**
 * The color defaults are resource ids, not color values.
 */
data class AdapterSection(var firstPosition: Int,
                          var title: String,
                          var sectionedPosition: Int = 0,
                          var alternateStyle: Boolean = false,
                          var extraText: String = "",
                          var titleTextColor: Int = R.color.kh_black,
                          var extraTextTextColor: Int = R.color.kh_black,
                          var extra: Any? = null)
