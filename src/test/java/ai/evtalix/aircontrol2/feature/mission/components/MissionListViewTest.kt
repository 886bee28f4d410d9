/*
 * Composes the mission list and its filter sheet in a Robolectric activity, with callbacks that
 * append what they report to the lists below, and then drives them through the semantics tree.
 * `nodes` walks the activity's views to the first Compose root and reads its merged semantics
 * nodes. `click` invokes a node's click action and then runs the main looper, so each assertion
 * sees the state after the tap. Nodes are looked up by their text or content description.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMissionStatus
import ai.evtalix.aircontrol2.feature.mission.states.ButtonState
import ai.evtalix.aircontrol2.feature.mission.states.FilterAndSortState
import ai.evtalix.aircontrol2.feature.mission.states.FilterState
import ai.evtalix.aircontrol2.feature.mission.states.SortState
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfilePermission
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The mission list shows the missions paged to it; its status chips, rows and action buttons report taps. */
@RunWith(RobolectricTestRunner::class)
class MissionListViewTest {
    /**
     * Both missions are approved, so the default filter shows both; u2 is marked as queued through
     * `buttonStateMap`.
     */
    private val missions = listOf(
        EvtalixMission(id = 1, uuid = "u1", title = "Bridge survey", status = EvtalixMissionStatus.Approved, startsAt = 1_700_000_000),
        EvtalixMission(id = 2, uuid = "u2", title = "Roof inspection", status = EvtalixMissionStatus.Approved, startsAt = 1_700_100_000),
    )
    /**
     * New, empty lists for each test, since JUnit builds a new instance per test method.
     */
    private val filters = mutableListOf<FilterState>()
    private val selected = mutableListOf<EvtalixMission>()
    private val actions = mutableListOf<ButtonState>()

    @Test
    fun listShowsMissionsAndReportsFilterSelectAndDownload() {
        // `setup()` runs the activity through to resumed, so `setContent` composes right away.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // Nothing is offline on the device, so u1 shows its download button and u2 shows the
            // queued state it was given.
            EvtalixMissionListView(
                missionCreate = true,
                loadingState = mutableStateOf(false),
                onLoadChange = {},
                lazyMissionItems = flowOf(PagingData.from(missions)).collectAsLazyPagingItems(),
                online = mutableStateOf(true),
                scrollState = rememberLazyListState(),
                toolbarHeight = 56.dp,
                filterAndSortStates = mutableStateOf(FilterAndSortState()),
                filterSheetState = BottomSheetState(),
                onFilterChange = { filters += it },
                onSortChange = {},
                onMissionViewChange = {},
                onRestoreDefaults = {},
                onCreateMission = {},
                onShowFilterSheet = {},
                onRefresh = {},
                onSelect = { selected += it },
                onToggleSheetLock = {},
                offlineMissions = emptyList(),
                buttonStateMap = mapOf("u2" to ButtonState.Queued("u2")),
                handleMissionAction = { _, state -> actions += state },
                missionPermissions = EvtalixProfilePermission(true, EvtalixPermissionRoleType.ALL, EvtalixPermissionRoleType.ALL, EvtalixPermissionRoleType.ALL)
            )
        }
        // The paging items arrive asynchronously; the rows exist only after the looper has run.
        settle()
        val nodes = nodes(activity)
        assertTrue(nodes.any { it.texts().contains("Bridge survey") })
        assertTrue(nodes.any { it.texts().contains("Roof inspection") })

        // The "Completed" chip is off by default: tapping it asks for it on.
        click(nodes.first { it.texts() == listOf("Completed") })
        // The chip reports its own name and its new selected state.
        assertEquals(listOf("Completed" to true), filters.map { it.name to it.selected })

        // A row's title can also appear on a node that is not clickable; `clickable()` picks the
        // row itself.
        click(nodes.first { it.texts().contains("Roof inspection") && it.clickable() })
        assertEquals(listOf(2), selected.map { it.id })

        // A mission not on the device offers its download; a queued one offers to cancel.
        click(nodes.first { it.description() == "Download" })
        // The two actions are recorded in tap order, each carrying its mission's uuid.
        click(nodes.first { it.description() == "Queued" })
        assertEquals(listOf(ButtonState.Normal("u1"), ButtonState.Queued("u2")), actions)
    }

    @Test
    fun filterSheetReportsSortChoicesAndStatusChips() {
        val sorts = mutableListOf<SortState>()
        // Expanded before composition, so the sheet's content is composed and present in the
        // semantics tree.
        val sheet = BottomSheetState().also { runBlocking { it.expand() } }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // A profile that may see only its own missions.
            Filter(
                type = FilterType.Sheet,
                onFilterChange = { filters += it },
                onSortChange = { sorts += it },
                onFilterSheetState = sheet,
                onRestoreDefaults = {},
                missionPermissions = EvtalixProfilePermission(false, EvtalixPermissionRoleType.OWN, null, null),
                onMissionViewChange = {}
            )
        }
        // Runs the main looper so the sheet's content is laid out before its nodes are read.
        settle()
        val nodes = nodes(activity)
        // Only who may view all missions chooses between all and own missions.
        assertTrue(nodes.none { it.texts().contains("All Missions") })

        // Each tap reports one complete SortState: the title tap reports Title with Descending,
        // and the order tap reports StartDate with Ascending, as asserted below.
        click(nodes.first { it.texts() == listOf("Title") })
        click(nodes.first { it.texts() == listOf("Ascending") })
        assertEquals(
            listOf(SortState(SortState.SortBy.Title, SortState.SortOrder.Descending), SortState(SortState.SortBy.StartDate, SortState.SortOrder.Ascending)),
            sorts
        )
        // The filter sheet's status chip reports the same way the list's chip does.
        click(nodes.first { it.texts() == listOf("Completed") })
        assertEquals(listOf("Completed" to true), filters.map { it.name to it.selected })
    }

    /**
     * Twenty steps of 20 ms, about 400 ms of main-looper time, in which posted work and frames
     * run.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /**
     * A depth-first search from the decor view for the first Compose root; the `!!` fails the test
     * if nothing was composed.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // With merging on, a clickable row's child texts merge into the row's node, so a row can
        // be found by its title.
        return find(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Empty when the node has no text, so the `contains` checks above simply fail to match.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()
    /**
     * Only the first description counts; null when the node has none.
     */
    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    /**
     * Runs the node's click action directly, without a touch event; the `!!` fails the test if the
     * node has no click action.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
