/*
 * Wraps a fixed fragment as a no-argument function that returns it on every call.
 */
package ai.evtalix.aircontrol2.feature.map

import androidx.fragment.app.Fragment

private class FragmentProducer(val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
