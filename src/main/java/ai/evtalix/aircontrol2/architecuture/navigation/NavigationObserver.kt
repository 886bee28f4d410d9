/*
 * Connects a view model's navEvent stream to a fragment's NavController: each SingleEvent is
 * consumed once, and its NavEvent is sent to navigate, navigateUp or popBackStack. register must
 * run only after the fragment has a view, because it observes with viewLifecycleOwner; unregister
 * removes that same observer instance.
 */
package ai.evtalix.aircontrol2.architecuture.navigation

import ai.evtalix.aircontrol2.architecuture.viewmodels.BaseViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

class NavigationObserver(
    private val viewModel: BaseViewModel,
    private val fragment: Fragment
) {

    private val observer: Observer<SingleEvent<NavEvent>> =
        Observer { request ->
            val navigationCommand = request.getContentIfNotHandled()
            // An event that was already consumed returns null and is ignored, so delivering the
            // same event to this observer again causes no second navigation.
            if(navigationCommand != null) {
                when(navigationCommand) {
                    is NavEvent.To -> navigateTo(navigationCommand, fragment)
                    is NavEvent.Clear -> navigateAndClear(navigationCommand.direction)
                    NavEvent.Up -> navigateUp(fragment)
                    NavEvent.Back -> navigateBack(fragment)
                }
            }
        }

    fun register() {
        viewModel.navEvent.observe(fragment.viewLifecycleOwner, observer)
    }

    fun unregister() {
        viewModel.navEvent.removeObserver(observer)
    }


    private fun navigateTo(event: NavEvent.To, fragment: Fragment) {
        fragment.findNavController().navigate(
            event.directions,
            event.bundle
        )
    }

    private fun navigateUp(fragment: Fragment) {
        fragment.findNavController().navigateUp()
    }

    private fun navigateBack(fragment: Fragment) {
        // This pops only the current destination from the back stack, whereas navigateUp follows
        // the graph's Up behaviour.
        fragment.findNavController().popBackStack()
    }

    // Pops the back stack down to the given destination, keeping that destination.
    private fun navigateAndClear(path: Int) {
        fragment.findNavController().popBackStack(path, false)
    }

}
