/*
 * Function object that returns the wrapped fragment on every call.
 */
package ai.evtalix.aircontrol2.feature.map

import androidx.fragment.app.Fragment

class ViewModelFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
