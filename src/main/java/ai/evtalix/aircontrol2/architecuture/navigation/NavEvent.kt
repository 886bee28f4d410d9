/*
 * Navigation requests a view model emits; NavigationObserver turns each one into a NavController
 * call on its fragment.
 */
package ai.evtalix.aircontrol2.architecuture.navigation

import android.os.Bundle

sealed class NavEvent {

    data class To(
        val directions: Int, // R.id.destination
        val bundle: Bundle? = null
    ) : NavEvent()

    data class Clear(
        val direction: Int
    ) : NavEvent()

    object Up : NavEvent()
    object Back : NavEvent()
}
