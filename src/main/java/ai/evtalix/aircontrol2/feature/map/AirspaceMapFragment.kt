/*
 * Hosts the airspace map screen: it inflates the layout, loads the preferred Mapbox style, and
 * pairs the map with a bottom-sheet tab pager whose selected page is mirrored into
 * AirspaceViewModel's tab state. Map data reaches the views through coroutine collectors started
 * in onResume and through SingleEvent LiveData observers that onResume registers and onPause
 * removes, so each resume attaches them once. The requested LAANC area is drawn with annotation
 * managers and draggable corner pins, and finishing a drag queries rendered airspace features
 * inside the area's screen box and persists the area. Cropped LAANC polygons and the mission
 * polygon are runtime GeoJSON sources and layers, which reloadLayers rebuilds after each style
 * load. A queued status indicator and a bookmark indicator drive small animated views over the
 * map.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentAirspaceMapBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.FlightSessionType
import ai.evtalix.aircontrol2.feature.flight_session.model.ResumeSessionData
import ai.evtalix.aircontrol2.feature.link_rc.model.LinkRcData
import ai.evtalix.aircontrol2.feature.link_rc.view.AircraftSelectDialog
import ai.evtalix.aircontrol2.feature.link_rc.view.LinkRcDialog
import ai.evtalix.aircontrol2.feature.map.adapters.AirspaceTabAdapter
import ai.evtalix.aircontrol2.feature.map.adapters.RefactorAirspaceTab
import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.SystemMarkerType
import ai.evtalix.aircontrol2.feature.map.laanc_repository.EvtalixLaancRepository
import ai.evtalix.aircontrol2.feature.map.model.AircraftTabState
import ai.evtalix.aircontrol2.feature.map.model.AppIndicatorOptions
import ai.evtalix.aircontrol2.feature.map.model.MapLayerConstants
import ai.evtalix.aircontrol2.feature.map.model.RequestedLaancArea
import ai.evtalix.aircontrol2.feature.map.model.toStatusIndicator
import ai.evtalix.aircontrol2.feature.map.model.toStatusIndicatorMessage
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.detail.AuthDetailViewModel
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.LaancSystemEvent
import ai.evtalix.aircontrol2.feature.map.tabs.weather.WeatherViewModel
import ai.evtalix.aircontrol2.feature.mission.model.SingleMissionViewState
import ai.evtalix.aircontrol2.feature.network.NetworkViewModel
import ai.evtalix.aircontrol2.feature.search.model.MarkerEvent
import ai.evtalix.aircontrol2.services.api.laanc.model.LaancSourceLayer
import ai.evtalix.aircontrol2.services.map.model.CameraLocation
import ai.evtalix.aircontrol2.services.map.model.getCameraHorizontalOffsetType
import ai.evtalix.aircontrol2.services.map.model.getCameraVerticalOffsetType
import ai.evtalix.aircontrol2.ui.Constants
import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density
import ai.evtalix.aircontrol2.util.launchUntilPaused
import ai.evtalix.aircontrol2.util.toScreenBox
import ai.evtalix.aircontrol2.util.v1_utils.BookmarkIndicator

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSourceAs
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.logo.logo

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AirspaceMapFragment : Hilt_AirspaceMapFragment() {
    /**
     * The discard dialog last built by discardLaancPopup, kept so a second one is not opened while
     * this one is still showing.
     */
    private var laancDiscardPopup: AlertDialog? = null

    @Inject
    lateinit var evtalixLaancRepository: EvtalixLaancRepository
    /**
     * Created in onCreateView; selectTab and onPageSelected cast the pager's adapter back to this
     * type to map display names to positions.
     */
    internal lateinit var tabAdapter: AirspaceTabAdapter
    internal lateinit var binding: FragmentAirspaceMapBinding
    internal lateinit var mapView: MapView
    /**
     * Set to the preferred style URI when the view is created.
     */
    internal var currentStyle: String? = null
    /**
     * Unspecified lets the system pick the orientation for this screen.
     */
    override fun getScreenOrientation() = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    /**
     * Bottom sheet views, bound from the layout in onCreateView and used for tab selection and
     * expanding the sheet.
     */
    private lateinit var bottomSheetContainer: ConstraintLayout
    private lateinit var sheetTabs: TabLayout
    private lateinit var bottomSheetContent: ViewPager2

    /**
     * Holds only the single location pin created by setMarker.
     */
    private lateinit var annotationManager: PointAnnotationManager
    /**
     * Polygon and polyline managers hold the requested LAANC area fill and its outline; every
     * redraw calls deleteAll on both before creating the new shapes, so at most one of each is
     * shown.
     */
    private lateinit var polygonAnnotationManager: PolygonAnnotationManager
    private lateinit var polylineAnnotationManager: PolylineAnnotationManager
    /**
     * A separate point manager for the draggable corners, so its deleteAll and drag listener never
     * touch the location pin.
     */
    private lateinit var cornerAnnotationManager: PointAnnotationManager
    /**
     * The corner pins currently on the map; the drag handlers read their points to redraw and to
     * request features. Null means no corners have been created yet.
     */
    private var cornerAnnotations: List<PointAnnotation>? = null
    /**
     * The location pin, null until setMarker first creates it and again after deleteMarker removes
     * it.
     */
    private var defaultPoint: PointAnnotation? = null

    internal val viewModel: AirspaceViewModel by viewModels()
    internal val weatherViewModel: WeatherViewModel by viewModels()
    internal val mapViewModel: MapViewModel by viewModels()
    private val networkViewModel: NetworkViewModel by viewModels()
    private val authDetailViewModel: AuthDetailViewModel by viewModels()

    /**
     * Does nothing when there is no airspace point yet; otherwise it sends a REFRESH marker event
     * for that point so the map view model reloads advisories there.
     */
    private fun refreshAdvisories() {
        val point = viewModel.airspacePoint.value ?: return
        mapViewModel.onMarkerEvent(MarkerEvent(SystemMarkerType.REFRESH, point, null))
    }

    /**
     * collect suspends until the calling coroutine is cancelled, so this runs for as long as the
     * collector launched in setupMapCollectors lives.
     */
    internal suspend fun setupBookmarkIndicatorObserver() {
        viewModel.bookmarkIndicator.collect { indicator ->
            handleBookmarkIndicatorChange(indicator)
        }
    }

    /**
     * Like the bookmark collector, this suspends for the lifetime of the coroutine that
     * setupMapCollectors launches.
     */
    internal suspend fun setupAdvisoryStateObserver() {
        viewModel.advisoryState.collect { state ->
            // Bookmarking is disabled while the advisory state is STATE_LOADING
            setBookmarkButtonEnabled(state != Constants.STATE_LOADING)
        }
    }

    /**
     * Forces the sheet fully open through the BottomSheetBehavior attached to the wrapper view.
     */
    internal fun expandBottomSheet() {
        BottomSheetBehavior.from(bottomSheetContainer).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Builds the binding, starts the style load, creates the annotation managers and wires the tab
     * pager. Listeners and the pager callback are set here once per view, while the data observers
     * are attached in onResume.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The result of the superclass call is ignored; the view returned is the root of the
        // binding inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        // The data-bound layout gets the three view models and the view lifecycle owner so its
        // bound expressions observe LiveData only while the view exists.
        binding = FragmentAirspaceMapBinding.inflate(inflater, container, false).apply {
            viewModel = this@AirspaceMapFragment.viewModel
            mapViewModel = this@AirspaceMapFragment.mapViewModel
            networkViewModel = this@AirspaceMapFragment.networkViewModel
            lifecycleOwner = viewLifecycleOwner

            userSettingsView.navVersion.text = getString(R.string.app_version, "3.0.5.250")
        }

        // Cache the bottom sheet views so later tab and sheet calls do not walk the binding each
        // time.
        bottomSheetContainer = binding.container.bottomSheet.bottomSheetWrapper
        sheetTabs = binding.container.bottomSheet.sheetTabs
        bottomSheetContent = binding.container.bottomSheet.sheetContainer
        // Swiping between pages is disabled; pages change only through the tabs, selectTab or the
        // mediator.
        bottomSheetContent.isUserInputEnabled = false

        mapView = binding.container.mapContainer

        // The style URI is the second element of the preference pair returned by the map view
        // model.
        val style = mapViewModel.getPreferenceStyle().second
        currentStyle = style
        // Loading a style drops runtime sources and layers, so the callback redraws the LAANC and
        // mission shapes once the new style is ready.
        mapView.getMapboxMap().loadStyleUri(style) {
            reloadLayers()
        }
        // The compass is enabled only after the first full map load.
        mapView.getMapboxMap().addOnMapLoadedListener {
            mapView.compass.updateSettings {
                enabled = true
            }
        }

        // Create annotation managers for the map
        annotationManager = mapView.annotations.createPointAnnotationManager()
        // Separate managers let the fill, the outline and the corner pins be cleared
        // independently.
        polygonAnnotationManager = mapView.annotations.createPolygonAnnotationManager()
        polylineAnnotationManager = mapView.annotations.createPolylineAnnotationManager()
        cornerAnnotationManager = mapView.annotations.createPointAnnotationManager()

        // Paired with unregister in onDestroyView; navObserver is created lazily on this first
        // access.
        navObserver.register()

        // Must run after the annotation managers exist, because it adds a drag listener to
        // cornerAnnotationManager.
        initListeners()
        lifecycleScope.launch {
            // Refreshes the stored offline areas for the same style URI that was just loaded.
            viewModel.refreshDownloadedAreas(style)
        }

        // Initialize the bottom sheet pager adapter
        val isAuthenticated = this@AirspaceMapFragment.viewModel.authenticated.value ?: false
        // The authentication flag is read once here; a null value counts as not authenticated.
        tabAdapter = AirspaceTabAdapter(this, isAuthenticated)
        bottomSheetContent.adapter = tabAdapter
        // The mediator labels each tab from the adapter's page title and keeps tabs and pager in
        // sync.
        TabLayoutMediator(sheetTabs, bottomSheetContent) { tab, position ->
            tab.text = tabAdapter.getPageTitle(position)
        }.attach()

        // Listen for bottom sheet page change events
        bottomSheetContent.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Maps the selected page's title back to a tab, with any unmatched title falling back
            // to Home, and records the move only when the tab actually changes. For example,
            // moving from Home to the LAANC page stores AircraftTabState(Home, LAANC), which the
            // discard handler later uses to go back to Home.
            override fun onPageSelected(position: Int) {
                val sheetTitle = (bottomSheetContent.adapter as AirspaceTabAdapter).getPageTitle(position)
                val currentTab = this@AirspaceMapFragment.viewModel.tabState.value?.currentTab
                val newTab = when {
                    sheetTitle == RefactorAirspaceTab.Home.displayName -> RefactorAirspaceTab.Home
                    sheetTitle == RefactorAirspaceTab.Missions.displayName -> RefactorAirspaceTab.Missions
                    sheetTitle == RefactorAirspaceTab.LAANC.displayName -> RefactorAirspaceTab.LAANC
                    else -> RefactorAirspaceTab.Home
                }
                if (currentTab != newTab) {
                    viewModel.setTabState(AircraftTabState(currentTab, newTab))
                }
            }
        })
        return binding.root
    }

    /**
     * The layout listener placed on the attribution anchor repositions the Mapbox logo and
     * attribution on every layout pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.attributionAnchor.viewTreeObserver.addOnGlobalLayoutListener(
            attributionAnchorListener
        )
    }

    /**
     * Called from each onResume and starts one child coroutine per map stream inside
     * launchUntilPaused, scoped to the map view model. Collectors that touch views or the map are
     * pinned to the main dispatcher, and the flight session collector runs on IO.
     */
    private fun setupMapCollectors() {
        launchUntilPaused(mapViewModel.viewModelScope, this) {
            launch { setupLaancEventsObserver() }
            launch { setupLaancFeaturesObserver() }
            launch(Dispatchers.Main) { setupCameraObserver() }
            launch(Dispatchers.Main) { setupPreferenceUpdatesObserver() }
            launch(Dispatchers.Main) { setupFlightTeamsObserver() }
            launch(Dispatchers.Main) { setupLocationObserver() }
            launch { setupMarkerEventObserver() }
            launch { setupMarkerUpdatesObserver() }
            launch(Dispatchers.Main) { setupAltitudeChangeObserver() }
            launch(Dispatchers.Main) { setupMapAttributionAboutObserver() }
            launch { downloadRegionCollector() }
            launch { downloadExceptionCollector() }
            launch { setupBookmarkIndicatorObserver() }
            launch(Dispatchers.Main) { queryWaypointCollector() }
            launch(Dispatchers.Main) { setupLaancSourceObserver() }
            launch(Dispatchers.Main) { setupMissionPolygonObserver() }
            launch(Dispatchers.IO) { setupFlightSessionObserver() }
        }
    }

    /**
     * Builds one draggable, centre-anchored pin per point with the drag icon, then creates each
     * through the corner manager, so the returned list matches the input order.
     */
    private fun createCornerAnnotations(points: List<Point>): List<PointAnnotation> {
        return points.map {
            PointAnnotationOptions()
                .withPoint(it)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(
                    bitmapFromDrawableRes(
                        requireContext(),
                        R.drawable.ic_poly_drag
                    )
                )
                .withDraggable(true)
        }.map {
            cornerAnnotationManager.create(it)
        }
    }

    /**
     * Redraws the area from the current corner positions, closing the ring by repeating the first
     * point. Corners A, B, C, D become A, B, C, D, A for both the fill ring and the outline; with
     * no corners both shapes are created with empty point lists.
     */
    private fun updateCornerAndRedrawPolygon() {
        val points = cornerAnnotations?.map { it.point }?.toMutableList() ?: mutableListOf()
        val closePoint = points.firstOrNull()
        closePoint?.let { points.add(closePoint) }

        val polygon = PolygonAnnotationOptions()
            .withPoints(listOf(points))
            .withFillColor(
                ContextCompat.getColor(requireContext(), R.color.airspace_laanc_approved)
            )
            .withFillOpacity(0.5)

        val polyline = PolylineAnnotationOptions()
            .withPoints(points)
            .withLineColor(ContextCompat.getColor(requireContext(), R.color.airspace_laanc_approved))
            .withLineWidth(3.0)

        // The old shapes are removed first so each drag step leaves exactly one fill and one
        // outline.
        polygonAnnotationManager.deleteAll()
        polylineAnnotationManager.deleteAll()

        polygonAnnotationManager.create(polygon)
        polylineAnnotationManager.create(polyline)

    }

    /**
     * Runs a rendered-feature query over the listed airspace layers inside the screen box, with
     * the filter expression below, and delivers the result asynchronously to the callback.
     */
    fun find107FCForPoints(boundingBox: ScreenBox, callback: QueryFeaturesCallback) {
        val layers = listOf(
            "uasfm-airspace",
            "kh-uasfm-airspace-active",
            "kh-uasfm-airspace-active-poly",
            "kh-uasfm-airspace-inactive-poly",
            "kh-uasfm-airspace-inactive-nogrid",
            "kh-uasfm-airspace-ceiling-labels"
        )
        val filter = Expression.eq(
            Expression.literal("APT1_Enabled"),
            Expression.has("107-FC")
        )

        val options = RenderedQueryOptions(layers, filter)
        mapView.getMapboxMap().queryRenderedFeatures(RenderedQueryGeometry(boundingBox), options, callback)
    }

    /**
     * Same query over the same layers as find107FCForPoints, but the filter compares against
     * APT1_LAANC; any exception thrown while building or starting the query is logged instead of
     * propagated.
     */
    fun findLaancAvailable(boundingBox: ScreenBox, callback: QueryFeaturesCallback) {
        try {
            val layers = listOf(
                "uasfm-airspace",
                "kh-uasfm-airspace-active",
                "kh-uasfm-airspace-active-poly",
                "kh-uasfm-airspace-inactive-poly",
                "kh-uasfm-airspace-inactive-nogrid",
                "kh-uasfm-airspace-ceiling-labels"
            )
            val filter = Expression.eq(
                Expression.literal("APT1_LAANC"),
                Expression.literal("1")
            )

            val options = RenderedQueryOptions(layers, filter)
            mapView.getMapboxMap().queryRenderedFeatures(
                RenderedQueryGeometry(boundingBox),
                options,
                callback
            )
        } catch (e: Exception) {
            Log.e(TAG, e.stackTraceToString())
        }
    }

    /**
     * Point.fromLngLat takes longitude first. The pin is created on the first call only, and later
     * calls move the same annotation and push the change through update.
     */
    internal fun setMarker(lat: Double, lng: Double) {
        val point = Point.fromLngLat(lng, lat)
        if (defaultPoint == null) {
            defaultPoint = annotationManager.create(
                PointAnnotationOptions()
                    .withPoint(point)
                    .withIconAnchor(IconAnchor.BOTTOM)
                    .withIconImage(
                        bitmapFromDrawableRes(
                            requireContext(),
                            R.drawable.ic_pin_marker
                        )
                    )
            )
        }
        defaultPoint?.apply {
            this.point = point
            annotationManager.update(this)
        }
    }

    /**
     * Starts the collector for LAANC feature results on the fragment's lifecycle scope; it is
     * called on each resume alongside setupMapCollectors.
     */
    private fun setupLaancFeatureEventListener() {
        launchUntilPaused(lifecycleScope, this) {
            launch { laancFeatureCollector() }
        }
    }

    /**
     * Converts the area's corners to a screen box on the current map, then issues both queries
     * with the repository's two callbacks as the receivers of the results.
     */
    internal fun requestLaancFeatures(points: List<Point>) {
        val screenBox = points.toScreenBox(mapView.getMapboxMap())
        find107FCForPoints(screenBox, evtalixLaancRepository.fcCallback)
        findLaancAvailable(screenBox, evtalixLaancRepository.laancCallback)
    }

    /**
     * Map taps become USER_CLICK marker events for the view model; returning true marks the click
     * as handled.
     */
    private fun initListeners() {
        mapView.getMapboxMap().addOnMapClickListener { point ->
            mapViewModel.onMarkerEvent(MarkerEvent(SystemMarkerType.USER_CLICK, point))
            true
        }

        // Drag steps only redraw the shapes; the feature query and persistence wait for the drag
        // to finish so they run once per drag.
        cornerAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            override fun onAnnotationDrag(annotation: Annotation<*>) {
                updateCornerAndRedrawPolygon()
            }

            // Uses the corners' positions at the end of the drag, or an empty list if no corners
            // exist, for both the query and the saved area.
            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                val pointEvent = cornerAnnotations?.map { it.point } ?: emptyList()
                requestLaancFeatures(pointEvent)
                // Persistence is launched in the view model's scope rather than the fragment's.
                viewModel.viewModelScope.launch {
                    persistRequestedLaancArea(pointEvent)
                }
            }

            override fun onAnnotationDragStarted(annotation: Annotation<*>) {}
        })
    }

    private var flag = false
    /**
     * Each resume restarts the collectors and registers the event observers again; onPause removes
     * the same observers, so they are attached only once per resume. The first group is bound to
     * the view lifecycle owner, the last three to the fragment itself.
     */
    override fun onResume() {
        super.onResume()
        setupMapCollectors()
        setupLaancFeatureEventListener()

        viewModel.openDrawer.observe(viewLifecycleOwner, drawerObserver)

        viewModel.dismissLaancEvent.observe(viewLifecycleOwner, dismissLaancObserver)

        viewModel.replaceBookmarkEvent.observe(viewLifecycleOwner, replaceBookmarkDialogObserver)

        authDetailViewModel.laancBackEvent.observe(viewLifecycleOwner, refreshAdvisoriesEventObserver)

        viewModel.existingFlightSessionEvent.observe(viewLifecycleOwner, existingFlightSessionObserver)
        viewModel.gotoMissionTabEvent.observe(viewLifecycleOwner, gotoMissionTabObserver)
        viewModel.polygonEvent.observe(this, polygonEventObserver)
        viewModel.linkRcEvent.observe(this, linkRcObserver)
        viewModel.logoutEvent.observe(this, logoutObserver)
        checkMoveCamera()
    }

    /**
     * Needs both coordinates, otherwise it returns without moving. It only asks for a camera move
     * when the map's centre differs from the view model's point, passing the screen-dependent
     * horizontal and vertical offsets from the context.
     */
    internal fun checkMoveCamera() {
        val latitude = viewModel.latitude.value
        val longitude = viewModel.longitude.value
        val center =
            (if (latitude == null || longitude == null) null else Point.fromLngLat(longitude, latitude))
                ?: return

        // Only move the camera if the map's display is different from the ViewModel's state
        if (mapView.getMapboxMap().cameraState.center != center) {
            mapViewModel.moveCameraEvent(
                CameraLocation(
                    center,
                    requireContext().getCameraHorizontalOffsetType(),
                    requireContext().getCameraVerticalOffsetType()
                )
            )
        }
    }

    /**
     * Removes every observer added in onResume, so the next resume can add the same instances
     * again without duplicates.
     */
    override fun onPause() {
        super.onPause()

        viewModel.openDrawer.removeObserver(drawerObserver)

        viewModel.dismissLaancEvent.removeObserver(dismissLaancObserver)

        viewModel.replaceBookmarkEvent.removeObserver(replaceBookmarkDialogObserver)

        authDetailViewModel.laancBackEvent.removeObserver(refreshAdvisoriesEventObserver)

        // The tab history kept in the view model is cleared on each pause.
        viewModel.previousTabsIndices.clear()

        viewModel.existingFlightSessionEvent.removeObserver(existingFlightSessionObserver)
        viewModel.gotoMissionTabEvent.removeObserver(gotoMissionTabObserver)
        viewModel.polygonEvent.removeObserver(polygonEventObserver)
        viewModel.linkRcEvent.removeObserver(linkRcObserver)
        viewModel.logoutEvent.removeObserver(logoutObserver)

        flag = false

        // The pin is removed on pause; setMarker recreates it on the next call because
        // deleteMarker resets the field to null.
        deleteMarker()
    }

    /**
     * Safe to call repeatedly: after the first call defaultPoint is null and later calls do
     * nothing.
     */
    internal fun deleteMarker() {
        defaultPoint?.let {
            annotationManager.delete(it)
            defaultPoint = null
        }
    }

    /**
     * Unregisters the navigation observer before the view is torn down, matching the register call
     * in onCreateView.
     */
    override fun onDestroyView() {
        navObserver.unregister()
        super.onDestroyView()
    }

    /**
     * Throws an Error when the resource cannot be loaded or cannot be turned into a bitmap, so
     * callers always receive a usable icon.
     */
    private fun bitmapFromDrawableRes(context: Context, @DrawableRes resourceId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, resourceId)
            ?: throw Error("Icon cannot be nul")
        return convertDrawableToBitmap(drawable) ?: throw Error("Icon cannot be nul")
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is copied from its constant
     * state and drawn at its intrinsic size onto an ARGB_8888 canvas; with no constant state the
     * result is null. A drawable reporting no intrinsic size gives -1, and createBitmap rejects
     * that.
     */
    private fun convertDrawableToBitmap(sourceDrawable: Drawable): Bitmap? {
        return if (sourceDrawable is BitmapDrawable) {
            sourceDrawable.bitmap
        } else {
            // copying drawable object to not manipulate on the same reference
            val constantState = sourceDrawable.constantState ?: return null
            // mutate keeps the bounds set below from affecting other drawables loaded from the
            // same resource.
            val drawable = constantState.newDrawable().mutate()
            val bitmap: Bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth, drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        }
    }

    /**
     * Lazy so the view model is resolved only when onCreateView first registers the observer.
     */
    private val navObserver by lazy { NavigationObserver(viewModel, this) }

    /**
     * Opens the navigation drawer once per event; an already handled event is ignored.
     */
    private val drawerObserver = Observer<SingleEvent<Any?>?> { event ->
        event?.getContentIfNotHandled() ?: return@Observer
        binding.drawerLayout.open()
    }

    /**
     * DISCARD returns to the previous tab only when the LAANC tab is showing and a previous tab
     * was recorded; COMPELTE goes to Home and reloads advisories. The tab state is read as an
     * AircraftTabState, so it must be set before this event arrives.
     */
    private val dismissLaancObserver = Observer<SingleEvent<LaancSystemEvent>?> { event ->
        val eventContent = event?.getContentIfNotHandled() ?: return@Observer

        val tabs = viewModel.tabState.value as AircraftTabState
        val previousTab = tabs.previousTab
        val currentTab = tabs.currentTab

        val prevTabName = previousTab?.displayName

        when (eventContent) {
            LaancSystemEvent.DISCARD -> {
                if (currentTab == RefactorAirspaceTab.LAANC && prevTabName != null) {
                    selectTab(prevTabName)
                }
            }
            LaancSystemEvent.COMPELTE -> {
                selectTab(RefactorAirspaceTab.Home.displayName)
                refreshAdvisories()
            }
            else -> {}
        }
    }

    /**
     * Applies every part of the indicator state in one pass: message text, colours, icon, tint and
     * background. The message is made invisible rather than gone when its string is empty, so it
     * keeps its space in the layout.
     */
    private fun handleBookmarkIndicatorChange(indicatorStatus: BookmarkIndicator) {
        val bookmarkLayout = binding.container
        val msgText = bookmarkLayout.msgBookmark
        val bookmarkBtn = bookmarkLayout.btnBookmark
        msgText.text = getString(indicatorStatus.msg).apply {
            msgText.visibility = if (isEmpty()) View.INVISIBLE else View.VISIBLE
        }
        msgText.setTextColor(
            resources.getColor(
                indicatorStatus.msgTextRes,
                requireContext().theme
            )
        )
        msgText.backgroundTintList = resources.getColorStateList(
            indicatorStatus.msgBgRes,
            requireContext().theme
        )
        // Only the saving state uses an animated vector, which is started right after it is set on
        // the button.
        if (indicatorStatus == BookmarkIndicator.BOOKMARK_SAVING) {
            val saving = (resources.getDrawable(
                indicatorStatus.iconRes,
                requireContext().theme
            ) as AnimatedVectorDrawable)
            bookmarkBtn.setImageDrawable(saving)
            saving.start()
        } else {
            bookmarkBtn.setImageDrawable(
                resources.getDrawable(
                    indicatorStatus.iconRes,
                    requireContext().theme
                )
            )
        }
        bookmarkBtn.setColorFilter(
            resources.getColor(
                indicatorStatus.tint,
                requireContext().theme
            )
        )
        bookmarkBtn.setBackgroundColor(
            resources.getColor(
                indicatorStatus.backgroundTint,
                requireContext().theme
            )
        )
    }

    /**
     * Driven by the advisory state collector, which disables the button while advisories load.
     */
    private fun setBookmarkButtonEnabled(enabled: Boolean) {
        binding.container.btnBookmark.isEnabled = enabled
    }

    /**
     * Confirming calls setBookmark on the view model; declining only closes the dialog.
     */
    private fun showReplaceBookmarkDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.bookmark_replacement_title))
            .setMessage(getString(R.string.bookmark_replacement_body))
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                viewModel.setBookmark()
            }
            .setNegativeButton(getString(R.string.no)) { _, _ ->
                // Do nothing
            }
            .show()
    }

    /**
     * Enables the location component with the default 2D puck after its images are swapped.
     */
    internal fun setupUserLocationOnMap() {
        mapView.location.updateSettings {
            locationPuck = LocationPuck2D().swapImages()
            enabled = true
        }
    }

    /**
     * Hands the indicator to the view model's queue; the action switches to the main thread and
     * suspends until the indicator has faded out.
     */
    internal suspend fun setAppIndicator(indicator: AppIndicatorOptions) {
        viewModel.appIndicatorQueue.submit {
            withContext(Dispatchers.Main) {
                addAppIndicatorActionToQueue(indicator)
            }
        }
    }

    /**
     * Shows the indicator, waits 3000 ms, then shrinks the message width to zero while fading it
     * out over 500 ms. At the end the button fades, the message alpha is reset to 1 for the next
     * indicator and the continuation resumes, so the caller returns only after the whole sequence.
     */
    internal suspend fun addAppIndicatorActionToQueue(indicator: AppIndicatorOptions) {
        return suspendCancellableCoroutine<Unit> { cont ->
            lifecycleScope.launch(Dispatchers.Main) {
                val appIndicator = binding.container.appStatusIndicator
                val appIndicatorMsg = binding.container.appStatusIndicatorMessage

                val statusConfig = indicator.config
                appIndicator.toStatusIndicator(indicator)
                appIndicatorMsg.toStatusIndicatorMessage(indicator)
                appIndicatorMsg.requestLayout()
                delay(3000)

                // Animates from the message's current measured width down to 0, writing each value
                // into its layout params.
                val shrinkAnimator = ValueAnimator.ofInt(appIndicatorMsg.width, 0)
                shrinkAnimator.addUpdateListener { animation ->
                    appIndicatorMsg.layoutParams.width = animation.animatedValue as Int
                    appIndicatorMsg.requestLayout()
                }

                val fadeOutAnimator = ObjectAnimator.ofFloat(appIndicatorMsg, "alpha", 1f, 0f)
                val fadeOutBtnAnimator = ObjectAnimator.ofFloat(appIndicator, "alpha", 1f, 0f)

                val animations = AnimatorSet()
                animations.duration = 500
                animations.playTogether(
                    shrinkAnimator,
                    fadeOutAnimator
                )

                animations.start()
                // The end listener is added after start, which still works because the set ends on
                // a later main-thread frame.
                animations.doOnEnd {
                    fadeOutBtnAnimator.start()
                    appIndicatorMsg.alpha = 1f
                    cont.resume(Unit)
                }
            }
        }
    }

    /**
     * Redraws the requested area, the cropped LAANC polygons and the mission polygon from the view
     * model state. The requested area must already hold a value, and the mission polygon is read
     * with peekContent so the pending event is not consumed.
     */
    internal fun reloadLayers() {
        updateRequestedLaancPolygon(viewModel.requestedLaancArea.value!!)
        updateCroppedLaanc(viewModel.croppedLaancPolygon.value)

        val polygonEvent = viewModel.polygonEvent.value
        val polygon = polygonEvent?.peekContent()
        updateMissionPolygon(polygon)
    }

    /**
     * Adds the indexed source, fill layer and line layer only when each is missing, so repeated
     * calls do not add duplicates. The names are recorded under the index so updateCroppedLaanc
     * can remove them on its next pass.
     */
    private fun createCroppedLaancSource(index: Int) {
        val style = mapView.getMapboxMap().getStyle()

        val sourceName = MapLayerConstants.getLaancSource(index)
        val fillName = MapLayerConstants.getLaancFill(index)
        val lineName = MapLayerConstants.getLaancLine(index)

        val source: GeoJsonSource? = style?.getSourceAs<GeoJsonSource>(sourceName)
        if (source == null && style != null) {
            style.addSource(geoJsonSource(sourceName))
        }

        val existingFillLayer: FillLayer? = style?.getLayerAs<FillLayer>(fillName)
        if (existingFillLayer == null && style != null) {
            style.addLayer(
                fillLayer(fillName, sourceName) {
                    fillOpacity(0.5)
                }
            )
        }
        val existingLineLayer: LineLayer? = style?.getLayerAs<LineLayer>(lineName)
        if (existingLineLayer == null && style != null) {
            style.addLayer(
                lineLayer(lineName, sourceName) {
                    lineWidth(3.0)
                }
            )
        }

        mapViewModel.croppedLaancSources[index] = LaancSourceLayer(sourceName, fillName, lineName)
    }

    /**
     * Adds the mission source and its fill and line layers only if missing, placing both layers
     * above the country-label layer.
     */
    private fun createMissionPolygonSource() {
        val style = mapView.getMapboxMap().getStyle()
        val source: GeoJsonSource? = style?.getSourceAs<GeoJsonSource>("croppedLaancSource")
        if (source == null && style != null) {
            style.addSource(geoJsonSource("croppedLaancSource"))
        }
        val existingFillLayer: FillLayer? = style?.getLayerAs<FillLayer>("croppedLaancFillLayer")
        if (existingFillLayer == null && style != null) {
            style.addLayerAbove(
                fillLayer("croppedLaancFillLayer", "croppedLaancSource") {
                    fillOpacity(0.5)
                },
                "country-label"
            )
        }
        val existingLineLayer: LineLayer? = style?.getLayerAs<LineLayer>("croppedLaancLineLayer")
        if (existingLineLayer == null && style != null) {
            style.addLayerAbove(
                lineLayer("croppedLaancLineLayer", "croppedLaancSource") {
                    lineWidth(3.0)
                },
                "country-label"
            )
        }
    }


    /**
     * Makes sure the source and layers exist, then either removes the layers when there is no
     * feature or loads the feature and colours it at half opacity. Removed layers come back on the
     * next call, since createMissionPolygonSource re-adds anything missing.
     */
    private fun updateMissionPolygon(polygon: GeoPolygon?) {
        createMissionPolygonSource()
        val style = mapView.getMapboxMap().getStyle()
        if (polygon?.feature == null) {
            style?.removeStyleLayer("croppedLaancFillLayer")
            style?.removeStyleLayer("croppedLaancLineLayer")
            return
        }

        val croppedLaancSource: GeoJsonSource? = style?.getSourceAs<GeoJsonSource>("croppedLaancSource")
        val croppedLaancFillLayer: FillLayer? = style?.getLayerAs<FillLayer>("croppedLaancFillLayer")
        val croppedLaancLineLayer: LineLayer? = style?.getLayerAs<LineLayer>("croppedLaancLineLayer")

        if (croppedLaancSource != null && croppedLaancFillLayer != null && croppedLaancLineLayer != null) {
            val polygonColor = polygon.color
            val opacity = 0.5

            croppedLaancSource.feature(polygon.feature)
            croppedLaancLineLayer.lineWidth(3.0)
            croppedLaancFillLayer.fillColor(polygonColor)
            croppedLaancLineLayer.lineColor(polygonColor)
            croppedLaancFillLayer.fillOpacity(opacity)
            croppedLaancLineLayer.lineOpacity(opacity)
        } else {
            croppedLaancFillLayer?.fillOpacity(0.0)
            croppedLaancLineLayer?.lineOpacity(0.0)
        }
    }

    /**
     * Clears every previously recorded cropped source and its layers, then draws each polygon in
     * the list under its own index. Polygons without a feature are skipped but keep their index,
     * so a list of three with the middle one empty uses indices 0 and 2.
     */
    internal fun updateCroppedLaanc(polygonList: List<GeoPolygon>?) {
        val style = mapView.getMapboxMap().getStyle()

        mapViewModel.croppedLaancSources.forEach { (_, sourceLayer) ->
            style?.removeStyleSource(sourceLayer.source)
            style?.removeStyleLayer(sourceLayer.layer)
            style?.removeStyleLayer(sourceLayer.line)
        }
        // Clearing the map lets indices start again from zero on this pass.
        mapViewModel.croppedLaancSources.clear()

        polygonList?.forEachIndexed { i, polygon ->
            if (polygon.feature == null) return@forEachIndexed
            createCroppedLaancSource(i)

            val croppedLaancSource: GeoJsonSource? =
                style?.getSourceAs<GeoJsonSource>(MapLayerConstants.getLaancSource(i))
            val croppedLaancFillLayer: FillLayer? = style?.getLayerAs<FillLayer>(MapLayerConstants.getLaancFill(i))
            val croppedLaancLineLayer: LineLayer? = style?.getLayerAs<LineLayer>(MapLayerConstants.getLaancLine(i))

            if (croppedLaancSource != null && croppedLaancFillLayer != null && croppedLaancLineLayer != null) {
                val polygonColor = polygon.color
                val opacity = 0.5

                croppedLaancSource.feature(polygon.feature)
                croppedLaancLineLayer.lineWidth(3.0)
                croppedLaancFillLayer.fillColor(polygonColor)
                croppedLaancLineLayer.lineColor(polygonColor)
                croppedLaancFillLayer.fillOpacity(opacity)
                croppedLaancLineLayer.lineOpacity(opacity)
            } else {
                // A missing source or layer hides what exists and ends the whole update, so later
                // polygons in the list are not drawn.
                croppedLaancFillLayer?.fillOpacity(0.0)
                croppedLaancLineLayer?.lineOpacity(0.0)
                return
            }
        }
    }

    /**
     * All three managers are cleared first, so a hidden or empty area leaves nothing on the map.
     * The fill uses the raw corner list while the outline repeats the first corner to close it: A,
     * B, C becomes A, B, C, A.
     */
    internal fun updateRequestedLaancPolygon(area: RequestedLaancArea) {
        polygonAnnotationManager.deleteAll()
        polylineAnnotationManager.deleteAll()
        cornerAnnotationManager.deleteAll()

        if (!area.visible) return

        val points = area.points
        if (points.isEmpty()) return

        val stroke = points.toMutableList()
        stroke.add(points.first())

        val polygonOptions = PolygonAnnotationOptions()
            .withPoints(listOf(points))
            .withFillColor(
                ContextCompat.getColor(requireContext(), R.color.airspace_laanc_approved)
            )
            .withFillOpacity(0.5)
        polygonAnnotationManager.create(polygonOptions)

        val polylineOptions = PolylineAnnotationOptions()
            .withPoints(stroke)
            .withLineColor(ContextCompat.getColor(requireContext(), R.color.airspace_laanc_approved))
            .withLineWidth(3.0)
        polylineAnnotationManager.create(polylineOptions)

        // Fresh corner pins are created for the same points, replacing the list the drag handlers
        // read from.
        cornerAnnotations = createCornerAnnotations(points)
    }

    /**
     * Opens the replace dialog only when the event carries true; a false or already handled event
     * does nothing.
     */
    private val replaceBookmarkDialogObserver: Observer<SingleEvent<Boolean>?> =
        Observer { event ->
            val replace = event?.getContentIfNotHandled() ?: return@Observer

            if (replace) {
                showReplaceBookmarkDialog()
            }
        }

    /**
     * Triggered by the back event from the auth detail view model and reloads advisories at the
     * current point.
     */
    private val refreshAdvisoriesEventObserver = Observer<SingleEvent<Unit>?> { event ->
        event?.getContentIfNotHandled() ?: return@Observer
        refreshAdvisories()
    }

    /**
     * Builds the resume message from the session type, using an empty mission title when the
     * mission has none. Both buttons call resumeOrCancel with the session data and the selected
     * mission, which is read at click time as a SingleMissionViewState.
     */
    private val existingFlightSessionObserver = Observer<SingleEvent<ResumeSessionData?>?> { event ->
        val eventContent = event?.getContentIfNotHandled() ?: return@Observer
        val resumeMsg = when (eventContent.existingFlightSession.type) {
            FlightSessionType.STAND_ALONE -> {
                getString(R.string.existing_flight_message)
            }
            FlightSessionType.MISSION -> {
                val missionName = eventContent.existingFlightSession.mission?.title ?: ""
                getString(R.string.existing_mission_message, missionName)
            }
        }
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.resume_session))
            .setMessage(resumeMsg)
            .setNegativeButton(getString(R.string.start_new)) { _, _ ->
                viewModel.resumeOrCancel(
                    resume = false,
                    resumeSessionData = eventContent,
                    selectedMission = (viewModel.selectedMissionEvent.value as SingleMissionViewState).mission
                )
            }
            .setPositiveButton(getString(R.string.continue_text)) { _, _ ->
                viewModel.resumeOrCancel(
                    resume = true,
                    resumeSessionData = eventContent,
                    selectedMission = (viewModel.selectedMissionEvent.value as SingleMissionViewState).mission
                )
            }
            .create()
            .show()
    }

    /**
     * Switches the sheet to the Missions tab once per event.
     */
    private val gotoMissionTabObserver = Observer<SingleEvent<Unit?>?> { event ->
        event?.getContentIfNotHandled() ?: return@Observer
        selectTab(RefactorAirspaceTab.Missions.displayName)
    }

    /**
     * Draws the mission polygon carried by the event on the map.
     */
    private val polygonEventObserver = Observer<SingleEvent<GeoPolygon>?> { event ->
        val polygon = event?.getContentIfNotHandled() ?: return@Observer
        updateMissionPolygon(polygon)
    }

    /**
     * Handles a link request once per event by choosing between the two dialogs.
     */
    private val linkRcObserver = Observer<SingleEvent<LinkRcData?>?> { event ->
        val linkRcData = event?.getContentIfNotHandled() ?: return@Observer
        selectLinkFragment(linkRcData)
    }

    /**
     * A non-empty firmware option list means the user must pick an aircraft first; otherwise the
     * link dialog opens directly.
     */
    private fun selectLinkFragment(linkRcData: LinkRcData) {
        if (linkRcData.options.isNotEmpty()) {
            displaySelectAircraftFragment(linkRcData)
        } else {
            displayLinkRcFragment()
        }
    }

    /**
     * The result listener is registered before the dialog is shown so the dialog's result is not
     * missed. A true SelectedAircraftKey starts the follow-up coroutine; an absent key reads as
     * false.
     */
    private fun displaySelectAircraftFragment(linkRcData: LinkRcData) {
        childFragmentManager.setFragmentResultListener("AircraftSelectKey", this) {
            _, bundle ->
            val result = bundle.getBoolean("SelectedAircraftKey")
            if (result) {
                lifecycleScope.launch {
                    displaySelectAircraftCoroutine()
                }
            }
        }
        AircraftSelectDialog().also { dialog ->
            dialog.arguments = Bundle().apply {
                // The dialog receives the option names and the current firmware name, which is
                // null when none is set.
                putStringArrayList("FirmwareOptionsKey", ArrayList(linkRcData.options.map { it.name }))
                putString("CurrentFirmwareKey", linkRcData.currentFirmware?.name)
            }
        }.show(
            childFragmentManager,
            "AircraftSelectDialog"
        )
    }

    /**
     * Shown on the child fragment manager so it is tied to this fragment.
     */
    internal fun displayLinkRcFragment() {
        LinkRcDialog().show(
            childFragmentManager,
            "LinkRcDialog"
        )
    }

    /**
     * Pops the back stack to the login destination, keeping the login screen itself on the stack.
     */
    private val logoutObserver = Observer<SingleEvent<Unit?>?> { event ->
        event?.getContentIfNotHandled() ?: return@Observer
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    /**
     * Only acts when a LAANC type is set and no discard dialog is already showing. Discard clears
     * the LAANC request and sets the local flag, so the dismiss listener does not send the user
     * back; cancel, back or tapping outside return to the LAANC tab.
     */
    internal fun discardLaancPopup() {
        var discard = false
        viewModel.laancType.value?.let {
            if (laancDiscardPopup == null || laancDiscardPopup?.isShowing != true) {
                laancDiscardPopup = MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.discard_changes))
                    .setMessage(getString(R.string.discard_auth_request_msg))
                    .setPositiveButton(getString(R.string.discard), DialogInterface.OnClickListener { _, _ ->
                        viewModel.clearLaancAsync()
                        // The button handler runs before the dialog's dismiss listener, so the
                        // flag is already true when that listener checks it.
                        discard = true
                    })
                    .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { _, _ ->
                        selectTab(RefactorAirspaceTab.LAANC.displayName)
                    })
                    .setOnDismissListener {
                        if (!discard) {
                            selectTab(RefactorAirspaceTab.LAANC.displayName)
                        }
                    }
                    .show()
            }
        }

    }

    /**
     * Looks up the tab position by display name through the adapter and selects that tab, which
     * moves the pager through the mediator.
     */
    private fun selectTab(displayName: String) {
        val pos = (bottomSheetContent.adapter as AirspaceTabAdapter).getPosition(displayName)
        sheetTabs.selectTab(sheetTabs.getTabAt(pos))
    }

    /**
     * Runs on every layout pass and sets the logo and attribution bottom margins from the anchor's
     * position. With a 2000 px container, an anchor bottom at 1700 px and density 2, the offset is
     * 300 - 40 = 260 px.
     */
    private val attributionAnchorListener = ViewTreeObserver.OnGlobalLayoutListener {
        val attributionAnchor = binding.container.attributionAnchor
        val container = binding.container.airspaceRoot

        // calculate offset for anchor from the bottom of the view
        val bottomOffset = container.height - attributionAnchor.bottom

        // add margin below anchor
        val offset = bottomOffset - convertDpToPx(requireContext().density(), 20f)

        (mapView).apply {
            logo.updateSettings {
                marginBottom = offset
            }
            attribution.updateSettings {
                marginBottom = offset
            }
        }
    }

    /**
     * Log tag used by the LAANC availability query when it catches an exception.
     */
    companion object {
        private const val TAG = "AirspaceMapFragment"
    }
}
