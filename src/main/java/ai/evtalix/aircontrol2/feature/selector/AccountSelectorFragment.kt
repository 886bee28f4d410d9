/*
 * Shows the account picker. It inflates its layout through data binding and shares the view model
 * with its host activity. It lists accounts in a vertical RecyclerView, and taps go to that view
 * model as the adapter's listener. Navigation events are observed only while the fragment is
 * resumed.
 */
package ai.evtalix.aircontrol2.feature.selector

import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.databinding.FragmentAccountSelectBinding
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSelectorFragment : Hilt_AccountSelectorFragment() {

    private lateinit var binding: FragmentAccountSelectBinding
    /**
     * Scoped to the activity, so other fragments in that activity get the same instance.
     */
    private val viewModel: AccountSelectorViewModel by activityViewModels()
    private val navObserver: NavigationObserver by lazy {
        NavigationObserver(viewModel, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAccountSelectBinding.inflate(inflater, container, false)
        // Uses the view's lifecycle, so bound observers stop once the view is destroyed.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.accountSelectViewModel = viewModel
        binding.accountSelectRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.accountSelectRecycler.adapter = AccountListAdapter(viewModel)

        return binding.root
    }

    override fun getScreenOrientation(): Int {
        // Unspecified leaves the choice of orientation to the system.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps navigation from reacting while the
        // fragment is not in the foreground.
        navObserver.register()
    }

    override fun onPause() {
        super.onPause()
        navObserver.unregister()
    }
}
