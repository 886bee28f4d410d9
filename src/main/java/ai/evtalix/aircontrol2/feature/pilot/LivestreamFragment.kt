/*
 * Shows the livestream screen, bound to a PilotViewModel shared with the host activity. The
 * view-scoped collector writes the viewer count into the layout. Each resume mirrors the current
 * account's stream feature into canStream. Destroying the fragment stops the stream.
 */
package ai.evtalix.aircontrol2.feature.pilot

import ai.evtalix.aircontrol2.databinding.FragmentLivestreamBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LivestreamFragment : Fragment() {

    companion object {
        private const val TAG = "LivestreamFragment"
    }

    /**
     * Scoped to the activity, so the stopStream call at onDestroy acts on state that other
     * fragments of the same activity see.
     */
    private val viewModel: PilotViewModel by activityViewModels()

    private lateinit var binding: FragmentLivestreamBinding
    private lateinit var viewerCountTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        binding = FragmentLivestreamBinding.inflate(inflater, container, false).apply{
            viewModel = this@LivestreamFragment.viewModel
            // Using the view's lifecycle owner lets observable values bound in the layout update
            // only while the view exists.
            lifecycleOwner = this@LivestreamFragment.viewLifecycleOwner
        }

        viewerCountTextView = binding.streamViewerCount
        // Tied to the view's lifecycle, so this collector is cancelled at onDestroyView along
        // with the binding it writes to.
        viewLifecycleOwner.lifecycleScope.launch {
            // Shows the size of each emitted participants collection, so three participants
            // display as "3".
            viewModel.concurrentViewers.collect{ participants->
                viewerCountTextView.text = participants.size.toString()
            }
        }


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setupListeners()
    }

    private fun setupListeners(){
        // Runs in the fragment's scope, not the view's, so this collector is cancelled only at
        // onDestroy.
        lifecycleScope.launch{
            launch{
                // A null account, null features or a stream flag other than true all set canStream
                // to false.
                viewModel.currentAccount.collect{account->
                    viewModel.canStream.value = account?.features?.stream == true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done at onDestroy rather than onDestroyView, so recreating only the view does not stop
        // the stream.
        viewModel.stopStream()
    }
}
