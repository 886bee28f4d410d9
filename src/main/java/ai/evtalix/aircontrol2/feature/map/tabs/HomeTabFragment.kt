/*
 * Inflates the home tab layout, finds the nested navigation host inside it, and passes each
 * destination change to a fragment-scoped view model as a HomeTabDestinations value.
 */
package ai.evtalix.aircontrol2.feature.map.tabs

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentHomeTabBinding
import ai.evtalix.aircontrol2.feature.map.tabs.home.HomeTabFragmentViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.home.model.HomeTabDestinations
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeTabFragment : Hilt_HomeTabFragment() {

    private lateinit var binding: FragmentHomeTabBinding
    private lateinit var navController: NavController
    /**
     * Scoped to this fragment, so it is kept across configuration changes for as long as the
     * fragment is.
     */
    private val viewModel: HomeTabFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeTabBinding.inflate(inflater, container, false)

        // The cast throws if home_tab_container holds no fragment, or holds one that is not a
        // NavHostFragment.
        val navController = (childFragmentManager.findFragmentById(R.id.home_tab_container) as NavHostFragment).navController
        this.navController = navController

        // Keep the view model in sync with the nested nav graph's current screen
        this.navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.label) {
                "HomeMainFragment" -> {
                    // Matching uses the destination's label text, so a renamed label stops
                    // updating the view model; labels not listed leave the previous value in
                    // place.
                    viewModel.setCurrentDestination(HomeTabDestinations.AIRSPACE)
                }
                "SearchFragment" -> {
                    viewModel.setCurrentDestination(HomeTabDestinations.SEARCH)
                }
                "LaancDetailFragment" -> {
                    viewModel.setCurrentDestination(HomeTabDestinations.LAANC_DETAIl)
                }
            }
        }

        // The root is not attached here because inflate was called with attachToParent false; the
        // fragment framework adds it.
        return binding.root
    }
}
