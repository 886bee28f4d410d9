package ai.evtalix.aircontrol2.feature.pilot

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the view model store owner. */
class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always returns the same fragment it was given.
     */
    override fun invoke(): Fragment = fragment
}
