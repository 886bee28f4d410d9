/*
 * Shows unit settings as a RecyclerView list driven by a Hilt-provided view model. onCreateView
 * inflates the layout and attaches an adapter that starts empty, with item clicks routed to the
 * view model's updateSetting. onResume then feeds each unitList emission into the adapter.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.databinding.FragmentDjiUnitSettingsBinding
import ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsAdapter
import ai.evtalix.aircontrol2.feature.dji_settings.view.common.unit_settings.adapters.UnitSettingsViewModel
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import dji.v5.utils.common.ContextUtil
import dji.v5.utils.common.StringUtils

@AndroidEntryPoint
class UnitSettingsFragment : Hilt_UnitSettingsFragment() {
    private val viewModel: UnitSettingsViewModel by viewModels()
    lateinit var adapter : UnitSettingsAdapter
    private lateinit var binding: FragmentDjiUnitSettingsBinding
    private lateinit var recyclerView : RecyclerView

    override fun getPreferencesTitle(): String {
        return StringUtils.getResStr(ContextUtil.getContext(), R.string.unit_settings)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_dji_unit_settings
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDjiUnitSettingsBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView

        // Starts with no rows so the list can be shown before unitList has emitted anything.
        adapter = UnitSettingsAdapter(emptyList())
        adapter.onItemClicked = viewModel::updateSetting
        recyclerView.adapter = adapter

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a new collection is launched, handed this fragment, each time
        // the screen returns.
        lifecycleScope.launchUntilPaused(this) {
            viewModel.unitList.collect() {
                adapter.options = it
                // options is replaced as a whole list with no diffing, so every row is rebound.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
