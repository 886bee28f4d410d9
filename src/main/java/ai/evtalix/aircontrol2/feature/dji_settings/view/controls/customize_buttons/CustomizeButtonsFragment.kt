/*
 * Shows three groups of remote-controller buttons (C, D and LR), each in an included layout with
 * its own title, description, RecyclerView and adapter. Tapping a button row opens an action
 * picker dialog for it. onCreateView sets up the views and adapters with empty lists. onResume
 * then collects the view model's flows and pushes each emitted list into the matching adapter,
 * while a fourth flow, the controller type, decides whether the LR group is shown at all. The
 * adapters already exist by then because onCreateView runs before onResume.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.customize_buttons

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentCustomizeButtonsFragmentBinding
import ai.evtalix.aircontrol2.databinding.LayoutCustomizeRcButtonsBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.adapters.CustomRCButtonsAdapter
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal.DJIActionModal
import ai.evtalix.aircontrol2.util.launchUntilPaused
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import dji.sdk.keyvalue.value.remotecontroller.RemoteControllerType
import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomizeButtonsFragment : Hilt_CustomizeButtonsFragment() {
    private lateinit var binding: FragmentCustomizeButtonsFragmentBinding
    lateinit var lrButtonsBinding: LayoutCustomizeRcButtonsBinding
    private lateinit var cButtonsBinding: LayoutCustomizeRcButtonsBinding
    private lateinit var dButtonsBinding: LayoutCustomizeRcButtonsBinding

    private lateinit var cButtonsRecyclerView: RecyclerView
    private lateinit var dButtonsRecyclerView: RecyclerView
    private lateinit var lrButtonsRecyclerView: RecyclerView

    /**
     * These adapters stay unset until onCreateView runs, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cButtonsAdapter: CustomRCButtonsAdapter
    lateinit var dButtonsAdapter: CustomRCButtonsAdapter
    lateinit var lrButtonsAdapter: CustomRCButtonsAdapter

    override fun getLayoutId() = R.layout.fragment_customize_buttons_fragment

    private val viewModel: CustomizeButtonsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomizeButtonsFragmentBinding.inflate(inflater, container, false)

        cButtonsBinding = binding.cButtonsLayout
        cButtonsRecyclerView = cButtonsBinding.recyclerView
        // The adapter starts with an empty list so the RecyclerView can attach at once. The real
        // options arrive later from the cButtons flow in onResume.
        cButtonsAdapter = CustomRCButtonsAdapter(listOf())
        // The click handler passes the tapped item's type on to showModalWithArg; the D and LR
        // groups below are wired the same way.
        cButtonsAdapter.onItemClicked = { showModalWithArg(it.type) }
        cButtonsRecyclerView.adapter = cButtonsAdapter
        cButtonsBinding.title.text = requireContext().getText(R.string.customize_c_buttons)
        cButtonsBinding.description.text =
            requireContext().getText(R.string.customize_c_buttons_desc)

        dButtonsBinding = binding.dButtonsLayout
        dButtonsRecyclerView = dButtonsBinding.recyclerView
        dButtonsAdapter = CustomRCButtonsAdapter(listOf())
        dButtonsAdapter.onItemClicked = { showModalWithArg(it.type) }
        dButtonsRecyclerView.adapter = dButtonsAdapter
        dButtonsBinding.title.text = requireContext().getText(R.string.customize_d_buttons)
        dButtonsBinding.description.text =
            requireContext().getText(R.string.customize_d_buttons_desc)

        lrButtonsBinding = binding.lrButtonsLayout
        lrButtonsRecyclerView = lrButtonsBinding.recyclerView
        lrButtonsAdapter = CustomRCButtonsAdapter(listOf())
        lrButtonsAdapter.onItemClicked = { showModalWithArg(it.type) }
        lrButtonsRecyclerView.adapter = lrButtonsAdapter
        lrButtonsBinding.title.text = requireContext().getText(R.string.customize_lr_buttons)
        lrButtonsBinding.description.text =
            requireContext().getText(R.string.customize_lr_buttons_desc)


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // All four collectors are children of this single launch and run side by side. Because
        // this call sits in onResume, collection starts again on every resume.
        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.cButtons.collect {
                    cButtonsAdapter.options = it
                    // Each emission replaces the whole list, so the entire RecyclerView is redrawn
                    // rather than individual rows.
                    cButtonsAdapter.notifyDataSetChanged()
                }
            }
            launch {
                viewModel.dButtons.collect {
                    dButtonsAdapter.options = it
                    dButtonsAdapter.notifyDataSetChanged()
                }
            }
            launch {
                viewModel.lrButtons.collect {
                    lrButtonsAdapter.options = it
                    lrButtonsAdapter.notifyDataSetChanged()
                }
            }
            launch {
                // The LR buttons exist only on the RC Plus controller
                viewModel.controllerType.collect {
                    // Any controller type other than DJI_RC_PLUS hides the LR group. Until the
                    // first value arrives, the group keeps whatever visibility the layout gives
                    // it.
                    if (it == RemoteControllerType.DJI_RC_PLUS) {
                        lrButtonsBinding.root.visibility = View.VISIBLE
                    } else {
                        // GONE rather than INVISIBLE, so the hidden group takes no space in the
                        // layout.
                        lrButtonsBinding.root.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun getPreferencesTitle(): String {
        // The title string is resolved through the DJI SDK's ContextUtil context rather than
        // requireContext.
        return StringUtils.getResStr(ContextUtil.getContext(), R.string.customize_rc_buttons)
    }


    /**
     * The modal receives only the button's name, under the "BUTTON" key. DJIActionModal must read
     * that same key, so renaming either side breaks the link. The dialog is added to the child
     * fragment manager under the tag "DJIActionModal".
     */
    private fun showModalWithArg(button: CustomButton) {
        val modal = DJIActionModal()
        val bundle = Bundle()
        bundle.putString("BUTTON", button.name)
        modal.arguments = bundle
        modal.show(childFragmentManager, "DJIActionModal")
    }

}
