/*
 * Hosts the app's navigation graph and ties activity-level concerns to MainViewModel and
 * PilotViewModel. It requests runtime permissions and reacts to the grants. It starts or stops
 * live streaming whenever pilotViewModel.isLive changes. For screen duplication, the user must
 * first grant screen capture, with request code 1000; onActivityResult then builds a
 * ScreenCapturer, posts it to evtalixAccountRepository and starts the stream. On every resume it
 * collects whitelist, session-expiry and dialog events, and it forwards hardware key presses as
 * ButtonEvents while one of four flight screens is in front.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.databinding.ActivityMainBinding
import ai.evtalix.aircontrol2.feature.dji_settings.model.ButtonEvent
import ai.evtalix.aircontrol2.feature.flight_session.view.flight_review.FlightReviewFragment
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerFragment
import ai.evtalix.aircontrol2.feature.log.repository.LogRepository
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.manual_flight.view.ManualFlightFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.feature.pilot.PilotViewModel
import ai.evtalix.aircontrol2.feature.pilot.model.AircraftCameraCapture
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import ai.evtalix.aircontrol2.managers.DJIManager
import ai.evtalix.aircontrol2.managers.OfflineMissionManager
import ai.evtalix.aircontrol2.services.dji_custom_buttons.DJICustomButtonService
import ai.evtalix.aircontrol2.services.dji_unit_settings.DJIUnitSettings
import ai.evtalix.aircontrol2.util.copyDirTo
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.twilio.video.ScreenCapturer

import dagger.hilt.android.AndroidEntryPoint

import dji.v5.ux.core.communication.DefaultGlobalPreferences
import dji.v5.ux.core.communication.GlobalPreferencesManager
import dji.v5.ux.core.util.UxSharedPreferencesUtil

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    companion object {
        private const val TAG = "MainActivity"
        /**
         * Immersive full-screen flags: the decor view gets them when the window gains focus, and
         * the most recently attached window view gets them when focus is lost.
         */
        private const val FLAGS =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    private lateinit var binding: ActivityMainBinding

    // Dependencies
    @Inject
    lateinit var logRepository: LogRepository
    @Inject
    lateinit var djiManager: DJIManager
    @Inject
    lateinit var djiUnitSettings: DJIUnitSettings
    @Inject
    lateinit var evtalixAccountRepository: EvtalixAccountRepository
    @Inject
    lateinit var offlineMissionManager: OfflineMissionManager
    @Inject
    lateinit var djiCustomButtonService: DJICustomButtonService

    private lateinit var navController: NavController
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Both view models are scoped to this activity, so they survive configuration changes and
     * fragment navigation.
     */
    internal val viewModel: MainViewModel by viewModels()
    internal val pilotViewModel: PilotViewModel by viewModels()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize DJI SDK first
        UxSharedPreferencesUtil.initialize(this)
        GlobalPreferencesManager.initialize(DefaultGlobalPreferences(this))

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ((supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)).also {
            navController = it.navController
        }

        // Only on a fresh start, not on recreation, and only when the authenticationEnabled
        // resource is false, the login screen is skipped by navigating straight to the airspace
        // map.
        if (savedInstanceState == null && !resources.getBoolean(R.bool.authenticationEnabled)) {
            navController.navigate(R.id.action_loginFragment_to_airspaceMapFragment)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Runs on every onCreate, including recreation; the grants are handled by
        // requestPermissionLauncher, which is registered as a property initializer because
        // registration must happen before the activity is started.
        requestPermissionLauncher.launch(getNecessaryPermissions())

        // Start/stop stream when our pilot toggles.
        pilotViewModel.isLive.observe(this) { isLive ->
            lifecycleScope.launch {
                // Each change of isLive launches its own coroutine; false stops the stream and
                // skips the mode lookup.
                if (!isLive) {
                    pilotViewModel.stopStream()
                    return@launch
                }

                // The mode is read at the moment streaming is switched on; StreamType values other
                // than these two do nothing.
                when (pilotViewModel.getCurrentStreamMode()) {
                    StreamType.DuplicateScreen -> {
                        (getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                            .also { projectionManager ->
                                startActivityForResult(
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        // On API 34 and above the consent request is built for the
                                        // default display; the result arrives in onActivityResult
                                        // under code 1000, and streaming starts there, not here.
                                        projectionManager.createScreenCaptureIntent(
                                            MediaProjectionConfig.createConfigForDefaultDisplay()
                                        )
                                    } else {
                                        projectionManager.createScreenCaptureIntent()
                                    }, 1000
                                ) // request code handled in onActivityResult
                            }
                    }

                    StreamType.AircraftCamera -> {
                        // Camera streaming needs no user consent, so the capturer wrapping
                        // streamingDataStore is posted and the stream starts right away.
                        evtalixAccountRepository.videoCapturer.postValue(
                            AircraftCameraCapture(pilotViewModel.streamingDataStore)
                        )

                        pilotViewModel.startStream()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // All three collectors are launched again on each resume through launchUntilPaused, which
        // is given this activity.
        setupDialogEventListener()

        lifecycleScope.launchUntilPaused(this) {
            launch {
                viewModel.whiteListEvent.collect {
                    // A null event, or one whose content getContentIfNotHandled no longer returns,
                    // is skipped, so the same commands are not broadcast twice.
                    val commands = it?.getContentIfNotHandled() ?: return@collect

                    val actionName = viewModel.whitelistManager.name
                    val commandKey = viewModel.whitelistManager.command
                    // Sends one broadcast per command, using whitelistManager.name as the action
                    // and whitelistManager.command as the extra key; three commands produce three
                    // broadcasts.
                    commands.forEach { command ->
                        sendBroadcast(Intent(actionName).apply {
                            putExtra(commandKey, command)
                        })
                    }
                }
            }

            launch {
                viewModel.refreshExpired.collect {
                    // Skip if there is no unhandled content.
                    if (it?.getContentIfNotHandled() == null) return@collect

                    (viewModel::logout)()
                    // With inclusive set to false, everything above loginFragment is popped and
                    // the login screen stays on the stack as the visible destination.
                    findNavController(R.id.fragment).popBackStack(R.id.loginFragment, false)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("WrongConstant")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When focus moves to another window, the flags go onto that window's view, because the
        // decor view of this window is no longer the one in front.
        if (hasFocus) window.decorView.systemUiVisibility = FLAGS
        else setFlagsOnThePeekView()
    }

    /**
     * Looks up the most recently attached window view and re-applies the immersive flags to it,
     * keeping them applied whenever its system UI visibility changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun setFlagsOnThePeekView() {
        try {
            // Reads the hidden WindowManagerGlobal singleton by reflection; its mViews list holds
            // the root views this process has attached, and the last entry is taken as the newest
            // window.
            val windowManagerGlobalClass = Class.forName("android.view.WindowManagerGlobal")
            val windowManagerGlobalObject =
                windowManagerGlobalClass.getMethod("getInstance").invoke(null)

            val mViewsField = windowManagerGlobalClass.getDeclaredField("mViews")
            mViewsField.setAccessible(true)

            (mViewsField[windowManagerGlobalObject] as ArrayList<View>).apply {
                last().also { view ->
                    view.systemUiVisibility = FLAGS
                    // Puts the flags back whenever that window's system bars reappear, so it stays
                    // immersive.
                    view.setOnSystemUiVisibilityChangeListener {
                        view.systemUiVisibility = FLAGS
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure is printed and otherwise ignored, for example a missing field or an
            // empty list where last() throws; the window then simply keeps its own flags.
            e.printStackTrace()
        }
    }

    @Suppress("UNUSED")
    private fun dumpInternalStorageToSelectedLocation() {
        // Opens the system folder picker with persistable read permission; the chosen tree comes
        // back to selectFolderLauncher.
        Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            selectFolderLauncher.launch(this)
        }
    }

    private var selectFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.also { uri ->
                dumpLogsToScopedStorage(uri)
            }
        }
    }

    private fun dumpLogsToScopedStorage(chosenDirectory: Uri) {
        // Copies the app-private directory filesDir/logs/authenticated into the user-chosen
        // document tree through copyDirTo.
        File(filesDir.absolutePath + "/logs/authenticated").copyDirTo(
            this@MainActivity,
            chosenDirectory
        )
    }

    private fun getNecessaryPermissions(): Array<String> {
        return mutableListOf(
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).also {
            // The array has five entries below API 28 and six from API 28 on.
            if (Build.VERSION.SDK_INT >= 28) {
                // Android 9+ requires this permission to run a foreground service
                it.add(Manifest.permission.FOREGROUND_SERVICE)
            }
        }.toTypedArray()
    }

    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGrantedMap ->
            // If either location permission has been granted we can start the location service.
            if (isGrantedMap[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                isGrantedMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            ) {
                viewModel.startLocationService()
            }

            // canStream is posted only when RECORD_AUDIO is granted, so a denial leaves the
            // earlier value in place. From API 28 on it also needs FOREGROUND_SERVICE; for
            // example, API 30 with audio granted and no true entry for FOREGROUND_SERVICE posts
            // false.
            if (isGrantedMap[Manifest.permission.RECORD_AUDIO] == true) {
                val canStream = if (Build.VERSION.SDK_INT >= 28)
                    isGrantedMap[Manifest.permission.FOREGROUND_SERVICE] == true
                else true

                evtalixAccountRepository.canStream.postValue(canStream)
            }
        }

    @SuppressLint("MissingPermission")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Completely ignore any result not related to our screen cap
        if (requestCode != 1000)
            return

        // Invalid resultCode
        if (resultCode != RESULT_OK) {
            Toast.makeText(
                this@MainActivity.applicationContext,
                "Unable to start streaming, permission denied.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // No data returned
        if (data == null) {
            Toast.makeText(
                this@MainActivity.applicationContext,
                "Unable to start streaming, unknown error.",
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // resultCode says everythings ok -- start
        ScreenCapturer(
            this@MainActivity.applicationContext, resultCode, data, object : ScreenCapturer.Listener {
                override fun onScreenCaptureError(errorDescription: String) {
                    Toast.makeText(
                        this@MainActivity.applicationContext,
                        errorDescription,
                        Toast.LENGTH_LONG
                    ).show()
                }

                override fun onFirstFrameAvailable() {

                }
            }).also {
            evtalixAccountRepository.videoCapturer.postValue(it)
        }

        pilotViewModel.startStream()
    }

    // Intercept button events and send them to the view model
    // Note: We only send events if we recognize what fragment we're on;
    // otherwise the default handling applies
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Looks at the first child of the nav host; if it is one of the four flight screens, the
        // key is forwarded as a ButtonEvent carrying that fragment's class and keyCode, and
        // otherwise the default handling runs.
        when (
            (this@MainActivity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?)?.childFragmentManager?.fragments?.firstOrNull()?.let {
                when (it) {
                    is PilotFragment -> true
                    is FlightWorkflowContainerFragment -> true
                    is ManualFlightFragment -> true
                    is FlightReviewFragment -> true
                    else -> false
                }
            } ?: false
        ) {
            true -> viewModel.sendButtonEvent(
                ButtonEvent(
                    (
                            this@MainActivity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment?)?.childFragmentManager?.fragments?.firstOrNull()!!::class,
                    keyCode
                )
            )

            false -> return super.onKeyDown(keyCode, event)
        }

        // After forwarding, false is returned, so the key event is reported as not consumed.
        return false
    }

    private fun setupDialogEventListener() {
        lifecycleScope.launchUntilPaused(this) {
            viewModel.dialogService.dialogEvent.collect {

                // Show the requested dialog if the event hasn't been handled yet.
                val dialogEvent = it?.getContentIfNotHandled() ?: return@collect

                with(dialogEvent) {
                    // The dialog class is built by reflection, so it needs a public no-argument
                    // constructor; dismissing it invokes the event's resultCallback.
                    val fragmentToDisplay = fragment.java.newInstance()
                    fragmentToDisplay.setDismissListener {
                        resultCallback.invoke()
                    }

                    fragmentToDisplay.show(supportFragmentManager, dialogTag)
                    // Commits the show at once, so the dialog is added before the next event is
                    // collected.
                    supportFragmentManager.executePendingTransactions()
                }
            }
        }
    }
}
