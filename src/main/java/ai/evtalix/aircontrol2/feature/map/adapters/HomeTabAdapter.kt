/*
 * Supplies a fixed two-page pager: position 0 is the home advisory page and position 1 is the
 * weather page.
 */
package ai.evtalix.aircontrol2.feature.map.adapters

import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeAdvisoryTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherTabFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {

        // These branches must change together with getItemCount, because any other position
        // throws.
        return when (position) {
            0 -> HomeAdvisoryTabFragment()
            1 -> WeatherTabFragment()
            else -> throw Exception("Not a valid Tab Fragment")
        }
    }
}
