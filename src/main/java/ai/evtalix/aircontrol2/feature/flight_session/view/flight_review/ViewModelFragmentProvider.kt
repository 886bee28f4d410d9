/*
 * Supplier that returns the same fragment, given at construction, every time it is invoked.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.flight_review

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
