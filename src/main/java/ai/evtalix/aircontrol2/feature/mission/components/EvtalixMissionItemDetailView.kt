/*
 * Builds the Compose detail screen for one mission and its weather and airspace summary.
 * EvtalixMissionItemDetailView reads singleMissionState to pick one of three bodies: a spinner
 * while loading, a retryable error when no mission arrived, or a scrolling column of details. It
 * keeps two pieces of local state: the toolbar title, and the last seen online flag, which it uses
 * to call onRetry when connectivity returns. The caller's permission role decides whether the edit
 * button is visible, and the fly button appears only in portrait for a flyable mission.
 * AdvisoryHeader combines LinearAdvisoryButton, AdvisoryText and AdvisoryIcon into one line, and
 * the previews render these pieces with sample missions.
 */
package ai.evtalix.aircontrol2.feature.mission.components

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.flight_session.LoadState
import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory
import ai.evtalix.aircontrol2.feature.mission.model.EvtalixMission
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspace
import ai.evtalix.aircontrol2.feature.mission.model.airspace.EvtalixMissionAirspaceWeather
import ai.evtalix.aircontrol2.feature.mission.model.airspace.toUiEvtalixAdvisory
import ai.evtalix.aircontrol2.models.EvtalixColor
import ai.evtalix.aircontrol2.feature.mission.model.getDuration
import ai.evtalix.aircontrol2.feature.mission.model.getFullStartAtFormatted
import ai.evtalix.aircontrol2.feature.mission.model.isFlyable
import ai.evtalix.aircontrol2.feature.mission.model.getStatusFormatted
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.MissionSyncStatusEntity
import ai.evtalix.aircontrol2.feature.mission.room.missions.model.offline.OfflineMissionEntity
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixPermissionRoleType
import ai.evtalix.aircontrol2.theme.EvtalixTheme
import ai.evtalix.aircontrol2.theme.graphicFontFamily
import ai.evtalix.aircontrol2.ui.compose.TimedErrorView
import ai.evtalix.aircontrol2.util.conversion.ConversionUtils
import ai.evtalix.aircontrol2.util.ext.toAnnotatedString
import ai.evtalix.aircontrol2.util.ext.trim
import ai.evtalix.aircontrol2.util.ext.convertMetersToMiles
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils
import ai.evtalix.aircontrol2.util.v1_utils.WeatherUtils

import android.content.res.Configuration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.NumberFormat
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.IconButton

/**
 * Hosts the mission detail screen. Loading, retry, edit and fly actions are all callbacks, so this
 * composable only renders state and reports user intent. The State parameters are read inside it,
 * so any change to them recomposes the screen.
 */
@Composable
fun EvtalixMissionItemDetailView(
    profileAccountId: Int,
    editPermission: EvtalixPermissionRoleType,
    onBack: () -> Unit,
    onEditMission: () -> Unit = {},
    toolbarHeight: Dp,
    isOnlineState: State<Boolean>,
    entity: OfflineMissionEntity?,
    initialMissionTitle: String,
    singleMissionState: State<SingleMissionViewState>,
    onRetry: () -> Unit,
    flightState: LoadState,
    onFlyMission: () -> Unit,
) {
    // Read from the current configuration, so rotating the device recomposes and can show or hide
    // the fly button.
    val isPortrait =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // Starts as the title passed in by the caller, so the bar has text before the mission loads.
    // It is then replaced by the loaded mission's title.
    val title = remember { mutableStateOf(initialMissionTitle) }
    val mission = singleMissionState.value.mission
    val isLoadingMission = singleMissionState.value.isLoadingMission
    // Reruns whenever a new view state object arrives. If that state has no mission or no title,
    // the previous title is kept rather than cleared.
    LaunchedEffect(singleMissionState.value) {
        mission?.title?.let {
            title.value = it
        }
    }

    // Retry loading once the connection comes back
    var isOnlineStateValue = remember { mutableStateOf(isOnlineState.value) }
    // Stores the previous online value so that only a false-to-true transition retries. For
    // example, a screen that opens already online has a stored value equal to the current one, so
    // it does not retry. Going offline, false, then online, true, calls onRetry once. The stored
    // value is updated after the comparison, so the next change is compared against this one.
    LaunchedEffect(isOnlineState.value) {
        if (!isOnlineStateValue.value && isOnlineState.value) {
            onRetry()
        }
        isOnlineStateValue.value = isOnlineState.value
    }

    // Under OWN, a mission that has not loaded yet has a null accountId, which never equals
    // profileAccountId, so editing stays disabled until the data arrives.
    val hasEditPermissions = when (editPermission) {
        EvtalixPermissionRoleType.ALL -> true
        EvtalixPermissionRoleType.OWN -> mission?.accountId == profileAccountId
        EvtalixPermissionRoleType.NONE -> false
    }
    // Without permission the edit button is hidden by making it transparent rather than removing
    // it, which keeps the top bar layout the same. hasEditPermissions is also passed to the top
    // bar alongside the alpha.
    val missionEditButtonAlpha: Float = if (hasEditPermissions) 1f else 0f
    // A missing mission or a missing participant list both become an empty list, so the grid below
    // simply renders no rows.
    val missionParticipants = mission?.missionParticipants ?: emptyList()
    Scaffold(
        topBar = {
            Surface(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .height(height = toolbarHeight),
                shape = RectangleShape,
                color = MaterialTheme.colorScheme.surface
            ) {
                // Receives the mutable title holder itself rather than its string, so title
                // updates from the effect above reach the bar directly.
                EvtalixMissionItemDetailTopBar(
                    onBack = onBack,
                    toolbarHeight = toolbarHeight,
                    mission = mission,
                    title = title,
                    isOnlineState = isOnlineState,
                    onEditMission = onEditMission,
                    missionEditButtonAlpha = missionEditButtonAlpha,
                    hasEditPermissions = hasEditPermissions
                )
            }
        },
        floatingActionButton = {
            if (isPortrait && !isLoadingMission && mission != null && mission.isFlyable()) {
                // While a flight request is LOADING, the button is disabled and shows progress,
                // which prevents a second launch from repeated taps. Any other state leaves it
                // enabled.
                val isFlyMissionEnabled = flightState != LoadState.LOADING
                FlyMissionExtendedFab(
                    enabled = isFlyMissionEnabled,
                    isLoading = flightState == LoadState.LOADING,
                    onClick = onFlyMission
                )
            }
        }
    ) { padding ->
        if (isLoadingMission) {
            // The loading flag is checked before the mission itself, so a stale mission is not
            // shown during a reload.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        } else {
            // Reached only once loading has finished without a mission. The error view's retry
            // button calls the same onRetry used on reconnection.
            if (mission == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    TimedErrorView(
                        modifier = Modifier.fillMaxSize(),
                        message = stringResource(R.string.failed_to_load_mission),
                        onClickRetry = onRetry
                    )
                }
            } else {
                // The scroll modifier is applied before the Scaffold padding, so the insets are
                // inside the scrolling content and the first row starts below the top bar.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(padding)
                ) {
                    // The offline line appears only for a locally stored copy marked SYNCED. A
                    // null entity or any other status skips it entirely.
                    if (entity?.downloadStatus == MissionSyncStatusEntity.SYNCED) {
                        Row(
                            modifier = Modifier
                                .padding(start = 8.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // If downloadedAt is null, the Row is still composed but stays empty,
                            // so no sync text appears even for a synced entity.
                            val baseString = stringResource(R.string.ready_for_offline)
                            // The timestamp is multiplied by 1000 before formatting, so it is
                            // treated as seconds and converted to milliseconds. For example, a
                            // stored 60 becomes 60000.
                            entity.downloadedAt?.let { timestamp ->
                                val lastSyncString = stringResource(
                                    R.string.last_sync,
                                    DateUtils.formatMissionFullStartTime(timestamp * 1000L)
                                )
                                // The bullet joins the readiness label and the last sync time into
                                // one string. The label is passed as the query with a bold span,
                                // so that part is rendered bold.
                                val fullString = "$baseString • $lastSyncString"
                                // Because the query text is the leading part of fullString, the
                                // highlight covers the readiness label and leaves the sync time in
                                // normal weight.
                                Text(
                                    text = fullString.toAnnotatedString(
                                        query = baseString,
                                        highlightStyle = SpanStyle(fontWeight = FontWeight.Bold)
                                    ),
                                    modifier = Modifier
                                        .padding(2.dp)
                                        .wrapContentSize(),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    // Status, start and duration take the weighted column, and the distance block
                    // sits at a fixed width to its right.
                    Row(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(0.75f)
                        ) {
                            // The status color set is chosen from the mission status, so the
                            // label's colors follow each status change.
                            StatusRow(
                                text = mission.getStatusFormatted(),
                                colorSet = EvtalixMissionColorSets.getEvtalixMissionColorSet(mission.status)
                            )
                            // getFullStartAtFormatted is converted with toString, so whatever
                            // value it returns is displayed as text.
                            DetailRow("Start", mission.getFullStartAtFormatted().toString())
                            DetailRow("Duration", mission.getDuration())
                        }
                        // The distance block is omitted when the mission has no distance or the
                        // mile conversion yields null, and the weighted column then keeps the row
                        // to itself.
                        mission.distanceInMeters?.convertMetersToMiles()?.let { distance ->
                            Row(
                                modifier = Modifier.width(100.dp).padding(end = 2.dp),
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.LocationOn,
                                    contentDescription = "Distance",
                                    modifier = Modifier.size(24.dp),
                                )
                                // The integer number format shows no fraction digits and groups
                                // thousands by locale. A converted value of 12.6 therefore prints
                                // as 13, so the displayed mileage is a whole number.
                                val number = NumberFormat.getIntegerInstance().format(distance.trim(2))
                                Text(
                                    text = "$number mi",
                                    modifier = Modifier.padding(4.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                    // Wraps the advisory summary in a padded full-width column, matching the
                    // spacing used by the sections below.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Row {
                            AdvisoryHeader(mission)
                        }
                    }
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // Three participants per row
                        missionParticipants.chunked(3).forEach { row ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(4.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Each participant has weight 1f, so a full row splits its width
                                // into thirds. A final row of one or two participants shares the
                                // width among fewer entries.
                                row.forEach { missionParticipant ->
                                    Property(
                                        title = missionParticipant.role,
                                        value = "${missionParticipant.firstname} ${missionParticipant.lastname}",
                                        modifier = Modifier.weight(1f)
                                    )
                                }
                            }
                        }
                    }
                    // The notes block is always shown. A mission without notes still shows the
                    // Mission Notes heading with an empty value under it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            Property(
                                title = "Mission Notes",
                                value = mission.notes ?: "",
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Stacks a label in the theme's secondary color above its value in onSurface. The caller supplies
 * the modifier so it can apply a row weight.
 */
@Composable
fun Property(
    title: String,
    value: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
        Text(
            text = value,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Lays out the advisory badge, airport, airspace class, temperature and weather icon in that
 * order. Each text segment carries its own trailing " | " separator.
 */
@Composable
fun AdvisoryHeader(mission: EvtalixMission, ) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Stays null when the mission has no airspace, in which case the badge draws nothing and
        // the airport and class texts are empty.
        val advisory = mission.airspace?.toUiEvtalixAdvisory()
        // Missing weather or temperature gives " -- " in place of a value. Otherwise the Celsius
        // reading is converted through ConversionUtils using the current context.
        val temperatureAndUnitString: String = mission.weather?.temperature?.let {
            ConversionUtils.convertToLocale(
                LocalContext.current,
                "celsius",
                it.toDouble()
            )!!
        } ?: " -- "

        // The icon id is looked up even when weather is absent, because the lookup receives a null
        // icon name in that case.
        val weatherIconResID = WeatherUtils.getWeatherIconResID(mission.weather?.icon)
        LinearAdvisoryButton(
            modifier = Modifier.padding(horizontal = 8.dp),
            advisory = advisory,
            cornerRadius = 4.dp,
        )
        // An airport value such as A renders as "A | ". Without an airport an empty string is
        // passed, so nothing visible appears in that position.
        AdvisoryText(modifier = Modifier, text = advisory?.airport?.let { "$it | " } ?: "")
        Spacer(Modifier.width(1.dp))
        AdvisoryText(text= advisory?.aClass?.let { "$it | " } ?: "")
        Spacer(Modifier.width(1.dp))
        // The temperature segment always appears, either as the converted value or the " -- "
        // fallback, followed by a separator.
        AdvisoryText(text="$temperatureAndUnitString | ")
        Spacer(Modifier.width(1.dp))
        AdvisoryIcon(icon = weatherIconResID)
    }
}

/**
 * Draws a rounded, color-filled badge showing a warning icon and the advisory count. A null
 * advisory returns before anything is composed.
 */
@Composable
fun LinearAdvisoryButton(
    modifier: Modifier,
    advisory: UiEvtalixAdvisory?,
    cornerRadius: Dp,
) {
    advisory ?: return
    // Reads the advisory's RGB component list, which supplies the badge background below.
    val advisoryColor = advisory.color.rgb
    // The yellow color set alone gets dark text and icon for contrast. Every other color name uses
    // white.
    val textId: Int = if (advisory.color.name == "yellow") R.color.kh_black else R.color.white

    // Builds the background from the first three rgb entries, each an integer from 0 to 255. For
    // example, listOf(54, 209, 138) gives a green fill. A null list falls back to 0 for each
    // channel, which is black.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(
                Color(
                    red = advisoryColor?.get(0) ?: 0,
                    green = advisoryColor?.get(1) ?: 0,
                    blue = advisoryColor?.get(2) ?: 0
                )
            ),
        contentAlignment = AbsoluteAlignment.CenterLeft
    ) {
        Row(
            modifier = Modifier.padding(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Outlined.Warning,
                contentDescription = null,
                modifier = Modifier.size(20.dp).padding(2.dp),
                tint = colorResource(id = textId)
            )
            // Shows the advisory count in the graphic font at 20sp, tinted with the same color
            // resource as the icon.
            Text(
                text = advisory.numberOfAdvisories.toString(),
                modifier = Modifier.padding(2.dp),
                color = colorResource(id = textId),
                style = TextStyle(
                    fontFamily = graphicFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 20.sp,
                ),
            )
        }
    }
}

/**
 * Renders nothing for a null text. An empty string still composes an empty Text, which is what
 * AdvisoryHeader passes for missing values.
 */
@Composable
fun AdvisoryText(
    modifier: Modifier = Modifier,
    text: String? = null,
) {
    text?.let {
        Text(
            text = text,
            modifier = modifier,
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Takes a drawable resource id and draws it at 24dp without a content description. A null id skips
 * the Icon entirely.
 */
@Composable
fun AdvisoryIcon(
    modifier: Modifier = Modifier,
    icon: Int? = null,
) {
    icon?.let {
        Icon(
            painter = painterResource(it),
            contentDescription = null,
            modifier = modifier.size(24.dp)
        )
    }
}

/**
 * Preview of the full screen while offline and with a default view state. Which branch it shows
 * depends on that state's defaults.
 */
@Composable
@Preview(showBackground = true)
fun EvtalixMissionItemDetailViewPreview() {
    val online = remember { mutableStateOf(false) }
    val missionState = remember { mutableStateOf(SingleMissionViewState()) }
    EvtalixTheme {
        EvtalixMissionItemDetailView(
            profileAccountId = 0,
            editPermission = EvtalixPermissionRoleType.ALL,
            onBack = {},
            onEditMission = {},
            toolbarHeight = 10.dp,
            isOnlineState = online,
            entity = null,
            initialMissionTitle = "Mission Title",
            singleMissionState = missionState,
            onRetry = {},
            flightState = LoadState.NONE,
            onFlyMission = {},
        )
    }
}

/**
 * Preview with a green airspace and a 20 degree reading, so the badge, temperature and weather
 * icon all appear.
 */
@Composable
@Preview(showBackground = true)
fun AdvisoryHeaderPreviewViewPreview() {
    EvtalixTheme {
        AdvisoryHeader(
            mission = EvtalixMission(
                id = 0,
                airspace = EvtalixMissionAirspace(
                    color = EvtalixColor("green", "#36d18a", listOf(54, 209, 138))
                ),
                weather = EvtalixMissionAirspaceWeather(
                    temperature = 20.0,
                    icon = "1"
                ),
            )
        )
    }
}

/**
 * Preview of a mission built with only an id, leaving airspace and weather at their constructor
 * defaults.
 */
@Composable
@Preview(showBackground = true)
fun AdvisoryHeaderNullPreviewViewPreview() {
    EvtalixTheme {
        AdvisoryHeader(
            mission = EvtalixMission(
                id = 0,
            )
        )
    }
}

/**
 * A row holding a back button and an edit button that call the given callbacks. The edit icon is
 * tinted black regardless of theme.
 */
@Composable
fun EvtalixMissionApp(
    backFn: () -> Unit,
    editFn: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        IconButton(onClick = backFn) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back")
        }
        IconButton(onClick = editFn) {
            Icon(
                imageVector = Icons.Default.Edit,
                contentDescription = "Edit Mission",
                tint = Color.Black
            )
        }
    }
}

/**
 * Previews a mission with weather and a green airspace color, but without a temperature argument
 * in the weather constructor.
 */
@Preview
@Composable
private fun AdvisoryHeaderPreview() {
    Surface {
        AdvisoryHeader(
            EvtalixMission(
                weather = EvtalixMissionAirspaceWeather("cloudy", windSpeed = 7.91),
                airspace = EvtalixMissionAirspace(EvtalixColor("green", "#36d18a", listOf(54, 209, 138)))
            )
        )
    }
}

/**
 * Previews weather without airspace, which exercises the path where no badge is drawn and the
 * airport and class segments are empty.
 */
@Preview
@Composable
private fun AdvisoryHeaderWithoutAirspacePreview() {
    Surface {
        AdvisoryHeader(
            EvtalixMission(
                weather = EvtalixMissionAirspaceWeather("cloudy", windSpeed = 7.91)
            )
        )
    }
}
