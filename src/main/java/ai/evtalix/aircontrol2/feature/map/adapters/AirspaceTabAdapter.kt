/*
 * Supplies the pages of a ViewPager2 tab bar. The constructor flag picks the pages: Home, Missions
 * and LAANC when true, or only Home when false. The init block fills a page list and a title list
 * in the same order, so one position maps to both a fragment and its title.
 */
package ai.evtalix.aircontrol2.feature.map.adapters

import ai.evtalix.aircontrol2.feature.map.tabs.HomeTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.MissionTabFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class AirspaceTabAdapter(fragment: Fragment, authenticated: Boolean) : FragmentStateAdapter(fragment) {

    var authenticated: Boolean = authenticated

    /**
     * Holds templates only: createFragment builds a new instance from each template's class, and
     * the templates themselves are never handed out.
     */
    private val fragmentList: List<Fragment>
    val fragmentTitleList: List<String>

    override fun getItemCount(): Int = fragmentList.size
    /**
     * Builds a fresh instance of the page's fragment class; a position out of range throws.
     */
    override fun createFragment(position: Int): Fragment =
        fragmentList[position].javaClass.getDeclaredConstructor().newInstance()

    /**
     * Index i of one list always matches index i of the other. For example, when authenticated is
     * true, position 2 gives a LaancTabFragment titled LAANC.
     */
    init {
        if (authenticated) {
            fragmentList = listOf(
                HomeTabFragment(), MissionTabFragment(), LaancTabFragment()
            )

            fragmentTitleList = listOf(
                RefactorAirspaceTab.Home.displayName,
                RefactorAirspaceTab.Missions.displayName,
                RefactorAirspaceTab.LAANC.displayName
            )
        } else {
            fragmentList = listOf(
                HomeTabFragment()
            )
            fragmentTitleList = listOf(RefactorAirspaceTab.Home.displayName)
        }

    }

    fun getPageTitle(position: Int): CharSequence? {
        return this.fragmentTitleList[position]
    }

    /**
     * Returns -1 when no tab has that title. For example, Missions gives -1 when not
     * authenticated, because that list holds only Home.
     */
    fun getPosition(title: String): Int {
        return fragmentTitleList.indexOf(title)
    }
}
