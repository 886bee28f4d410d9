/*
 * Hosts the manual-flight screens as a Compose navigation graph inside a view-binding layout and
 * links them to the fragment navigation graph around it. The Compose screens call back into the
 * fragment to open post-flight or to cancel and return to the airspace map. While resumed, the
 * fragment watches view-model flows, jumping to the pilot screen or routing the physical back key
 * to whichever Compose screen is current. The back-key handling reads navHostController, which is
 * set only once the Compose content has first composed.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentConnectAircraftBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.validateHost
import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus
import ai.evtalix.aircontrol2.feature.manual_flight.model.FlightLogMethod
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightNavigation
import ai.evtalix.aircontrol2.feature.manual_flight.navigation.ManualFlightScreen
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

@AndroidEntryPoint
class ManualFlightFragment :
    Hilt_ManualFlightFragment() {

    // view binding
    private lateinit var binding: FragmentConnectAircraftBinding

    // view model
    private val viewModel by viewModels<ManualFlightViewModel>()

    // nav host
    lateinit var navHostController: NavHostController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentConnectAircraftBinding.inflate(inflater, container, false)

        binding.connectAircraftComposeView.setContent {
            EvtalixTheme {
                // rememberNavController keeps one controller across recompositions; storing it in
                // the field lets the back-key handler in onResume inspect and pop the Compose back
                // stack.
                navHostController = rememberNavController()
                ManualFlightNavigation(
                    navController = navHostController,
                    navigateToPostFlight = { navigateToPostFlight() },
                    navigateToAirspace = { navigateToAirspace() }
                )
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            launchUntilPaused(this@ManualFlightFragment) {
                // combine emits only after both flows have a value, then on every later change;
                // for example droneReady true with any method other than MANUAL opens the pilot
                // screen.
                combine(viewModel.droneReady, viewModel.flightLogType) { droneReady, method ->
                    if (droneReady && method != FlightLogMethod.MANUAL) {
                        navigateToPilot()
                    }
                }.collect()
            }
            launch { launchUntilPaused(this@ManualFlightFragment) {
                // Key events pass through validateHost with this fragment's class, and the block
                // receives the key code.
                viewModel.physicalButtonEvent.collect { event -> event?.validateHost(this@ManualFlightFragment::class) {
                    if (it == KeyEvent.KEYCODE_BACK) {
                        val backstack = navHostController.currentBackStackEntry
                        // Route arguments are cut off so a route such as "screen/42" compares as
                        // "screen"; a null entry or an unmatched route falls through the when and
                        // the key does nothing.
                        val route = backstack?.destination?.route?.substringBefore("/")

                        when (route) {
                            // On these two screens the view model handles back instead of the
                            // Compose back stack being popped.
                            ManualFlightScreen.ConnectAircraft.route -> viewModel.sendConnectAircraftBackEvent()

                            ManualFlightScreen.FlightDetails.route -> viewModel.sendManualBackEvent()

                            ManualFlightScreen.MapView.route -> navHostController.popBackStack()

                            ManualFlightScreen.Search.route -> navHostController.popBackStack()
                        }
                    }
                } }
            } }
        }
    }

    private fun navigateToPilot() {
        findNavController().navigate(
            R.id.action_connectAircraftFragment_to_pilotFragment
        )
    }

    private fun navigateToPostFlight() {
        // The view model is told about post-flight before the fragment leaves this screen.
        viewModel.setPostFlight()
        findNavController().navigate(
            R.id.action_connectAircraftFragment_to_flightSessionFragment
        )
    }

    private fun backToAirspace() {
        // With inclusive false the airspace map stays on the stack and everything above it is
        // removed.
        findNavController().popBackStack(R.id.airspaceMapFragment, false)
    }

    private fun navigateToAirspace() {
        // The CANCELED status is sent on the IO dispatcher first, then navigation switches to
        // Main, because fragment navigation must run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.sendStatusEvent(GetFlightSessionStatus.CANCELED)
            withContext(Dispatchers.Main) {
                backToAirspace()
            }
        }
    }

    override fun getScreenOrientation(): Int {
        // Keeps the screen in landscape, letting the user turn it either way.
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    companion object {
        private const val TAG = "ConnectAircraftFragment"
    }
}
