/*
 * Shows stored log entries in a sortable table and keeps the table in step with the signed-in
 * profile and account. onCreateView builds the table and sorts its first column newest-first by
 * date, and the back button pops the navigation stack. Each onResume restarts two collectors under
 * one job. The first picks headers and a log flow from profile and account state and hands that
 * flow to the view model. The second turns each log list from viewModel.logs into a new table data
 * adapter.
 */
package ai.evtalix.aircontrol2.feature.log

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.log.adapters.LogTableDataAdapter
import ai.evtalix.aircontrol2.feature.log.adapters.LogTableHeaderAdapter
import ai.evtalix.aircontrol2.feature.log.room.LogEntity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import de.codecrafters.tableview.SortableTableView
import de.codecrafters.tableview.SortingOrder
import de.codecrafters.tableview.model.TableColumnWeightModel
import dji.v5.utils.common.ThreadUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LogFragment : Hilt_LogFragment() {

    /**
     * Assigned in onCreateView; the collectors started in onResume use it, so they rely on the
     * view having been created first.
     */
    internal lateinit var sortableTableView: SortableTableView<LogEntity>
    internal val viewModel: LogViewModel by viewModels()
    /**
     * Parent of both collector coroutines, so cancelling it stops the two of them together.
     */
    private var listenersJob: Job? = null

    companion object {
        const val TAG = "LogFragment"
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(
                inflater,
                container,
                savedInstanceState
        )

        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_log, container, false)
        sortableTableView = view.findViewById<SortableTableView<LogEntity>>(R.id.tableView)
        val backButton = view.findViewById<ImageButton>(R.id.logs_back_button)
        backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        sortableTableView.setHeaderBackground(R.color.transparent)
        // Column 0 is compared by LogDateComparator, and the initial descending sort puts the
        // newest logs first.
        sortableTableView.setColumnComparator(0, LogDateComparator())
        sortableTableView.sort(0, SortingOrder.DESCENDING)

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; each resume replaces the collectors started by the previous one.
        setupListeners()
    }


    private fun setupListeners() {
        // Cancelling the previous job keeps a second resume from running duplicate collectors
        // against the same table.
        listenersJob?.cancel()
        listenersJob = lifecycleScope.launch {
            // Authenticate listener
            launch { authenticatedListener() }

            launch { tableHeaderListener() }
        }
    }

    internal suspend fun authenticatedListener() {
        viewModel
                .profile
                .combine(viewModel.currentAccount) { profile, account ->
                    val profileId = profile?.id
                    val accountId = account?.id
                    // Authenticated headers are used only when both ids are present; a profile
                    // with a null account, for example, falls back to the unauthenticated headers.
                    val headerIds =
                            if (profileId != null && accountId != null) viewModel.authenticatedHeaders else viewModel.unauthenticatedHeaders
                    // Either id may be null here and is passed to getLogs as is.
                    val logs: Flow<List<LogEntity>> = viewModel.getLogs(profileId, accountId)
                    // Column count follows the size of whichever header list was chosen.
                    sortableTableView.columnCount = headerIds.size
                    val adapter = LogTableHeaderAdapter(requireContext(), headerIds)
                    sortableTableView.headerAdapter = adapter
                    val columnCount = headerIds.size
                    val columnModel = TableColumnWeightModel(columnCount)
                    var calcId = 0
                    headerIds.forEach { columnModel.setColumnWeight(calcId, if (calcId++ == 0) 2 else 1) }
                    // Each combined emission hands a fresh log flow to the view model instead of
                    // collecting it here.
                    viewModel.setLogs(logs)
                }
                .collect()
    }

    internal suspend fun tableHeaderListener() {
        // Each emission is itself a flow of log lists; a newer outer emission cancels the
        // collection of the current inner flow and switches to the new one.
        viewModel.logs.collectLatest { collection -> collection.collect { observedLogs ->
            sortableTableView.dataAdapter = LogTableDataAdapter(requireContext(), observedLogs) { checkBox, log ->
                    checkBox.isEnabled = false
                    viewModel.retrySync(log) {
                        // The re-enable is posted to the UI thread because the view is touched
                        // from the retry callback.
                        ThreadUtil.runOnUiThread { checkBox.isEnabled = true }
                    }
            }
            // Every emitted list gets a brand-new adapter, which is then notified so the table
            // redraws.
            sortableTableView.dataAdapter.notifyDataSetChanged()
        } }
    }

    override fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }
}
