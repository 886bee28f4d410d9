/*
 * Shows a dialog listing the custom button actions for the button named in the "BUTTON" argument,
 * and passes the tapped action to the view model before closing. onCreateView reads the argument,
 * builds the list through getAdapterList, hooks up the adapter's click callback, then sets up the
 * recycler view. Both the click handler and the list filter parse the argument as a CustomButton.
 * When parsing fails, each one quietly skips its own step.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal

import ai.evtalix.aircontrol2.databinding.DialogDjiActionBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButton
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonAction
import ai.evtalix.aircontrol2.feature.dji_settings.model.CustomButtonGroups
import ai.evtalix.aircontrol2.feature.dji_settings.view.controls.adapters.RCActionsAdapter
import ai.evtalix.aircontrol2.util.setWidthPercent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DJIActionModal : Hilt_DJIActionModal() {

    private val viewModel: DJIActionViewModel by viewModels()

    private lateinit var binding: DialogDjiActionBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: RCActionsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDjiActionBinding.inflate(inflater, container, false)

        // The argument may be missing. A null value yields the full unfiltered list, and clicks
        // then only dismiss the dialog.
        val buttonType: String? = arguments?.getString("BUTTON")

        val adapterList: List<CustomButtonAction> = getAdapterList(buttonType)

        recyclerView = binding.recyclerView
        adapter = RCActionsAdapter(adapterList)
        adapter.onItemClicked = { action ->

            buttonType?.let {
                try {
                    // A string that is not a CustomButton constant name makes valueOf throw, and
                    // the catch absorbs it. In that case nothing is saved, but the dialog still
                    // dismisses.
                    CustomButton.valueOf(it).let { type ->
                        viewModel.onActionSelected(type, action)
                    }
                } catch (ignored: Exception) { }
            }

            this.dismissAllowingStateLoss()
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        return binding.root
    }

    private fun getAdapterList(buttonTypeString: String?): List<CustomButtonAction> {
        // Starts from every action in declaration order. Only C4 narrows the list; any other
        // button name, or one that fails to parse, keeps all actions.
        var list: List<CustomButtonAction> = CustomButtonAction.values().toList()

        if (buttonTypeString != null) {
            try {
                // The C4 button only offers actions from the slide group
                if (CustomButton.valueOf(buttonTypeString) == CustomButton.C4) {
                    list = list.filter {
                        it.group == CustomButtonGroups.Slide
                    }
                }
            } catch (ignored: Exception) { }
        }
        return list
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWidthPercent(60)
    }

    companion object {
        const val TAG = "DJIActionModal"
    }
}
