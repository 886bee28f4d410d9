/*
 * Drives the app shell through Robolectric as it starts. It checks how permission answers affect
 * location updates and streaming, and the whitelist broadcasts at resume. It also covers how a
 * remote-controller key reaches the pilot screen, how profile edits reach the backend, how a video
 * room is joined and left, and the upgrade check against a temporary bucket directory. The tests
 * that sign in go through signedIn, which restores the SDK level in any case. Each block passed to
 * await returns null, often via takeIf, until its condition holds, and its result is then used
 * directly. Process-wide state that a test changes is put back in finally blocks.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.feature.version.ApkUpgradeDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.nio.file.Files
import ai.evtalix.aircontrol2.util.prefs.FromTheStart
import android.Manifest
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import android.app.Activity
import android.content.Intent
import com.twilio.video.Room
import com.twilio.video.RoomService
import com.twilio.video.ScreenCapturer
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.location.LocationManager
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import java.util.TimeZone
import androidx.navigation.findNavController
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixConverterFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import ai.evtalix.aircontrol2.feature.edit_profile.EditProfileViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import retrofit2.Retrofit
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/** The app shell: MainActivity and MainViewModel around the screens, started as the app starts. */
class MainShellTest : FromTheStart() {

    /**
     * These are getters, so each use reads the application of the test that is running, not one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Starts the app and answers its permission request, granting all but [denied]. */
    private fun startAnswering(denied: String?): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The permission request is made during setup, and the last request the shadow recorded is
        // the one answered here.
        val request = shadowOf(activity).lastRequestedPermission
        // The answer is built from the requested permissions themselves, so it matches whatever
        // this build asks for. With denied set to null, every permission is granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map {
                if (it == denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }.toIntArray())
        idle()
        return activity
    }

    @Test
    fun grantedPermissionsStartTheLocationServiceAndAllowStreaming() {
        // GPS is enabled before the launch because the assertion below looks only at the GPS
        // provider's listeners.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = startAnswering(null)

        // Location updates count as started once any listener is registered on GPS.
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty())
        assertEquals(true, activity.evtalixAccountRepository.canStream.value)
    }

    @Test
    fun deniedMicrophoneLeavesStreamingOff() {
        // Denying only RECORD_AUDIO, with everything else granted, must be enough to keep
        // canStream false.
        val activity = startAnswering(Manifest.permission.RECORD_AUDIO)

        assertEquals(false, activity.evtalixAccountRepository.canStream.value)
    }

    @Test
    fun whitelistBroadcastGoesOutOncePerCommandAtResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // A second resume follows the first. The assertion expects each whitelisted application
        // exactly once and in list order, so this resume must send nothing new.
        controller.pause().resume()
        idle()

        val whitelist = controller.get().viewModel.whitelistManager
        // Broadcasts are matched by an action equal to the manager's name, and each carries one
        // application under the extra keyed by command.
        val sent = shadowOf(app).broadcastIntents.filter { it.action == whitelist.name }
        assertEquals(whitelist.whitelistedApplications, sent.map { it.getStringExtra(whitelist.command) })
    }

    @Test
    fun rcButtonPressReachesThePilotScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        host.navController.navigate(R.id.pilotFragment)
        idle()
        assertTrue(host.childFragmentManager.fragments.first() is PilotFragment)

        // The key enters through the activity's onKeyDown.
        activity.onKeyDown(KeyEvent.KEYCODE_F1, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1))
        idle()

        // peekContent reads the key without the test itself marking the event handled, so
        // hasBeenHandled reflects only what the app did.
        val event = activity.viewModel.djiCustomButtonService.physicalButtonEvent.value!!
        assertEquals(KeyEvent.KEYCODE_F1, event.peekContent().keyCode)
        // the pilot screen's collector took it (validateHost consumes only the event meant for its class)
        assertTrue(event.hasBeenHandled)
    }

    /** The started app, network up, signed in on the login screen's native form (as on Android 7.1) with the first account: the map home. */
    private fun signedIn() = try {
        // restoreSdk sits in finally so the SDK level is put back even when signing in fails.
        signInToTheMap("pilot@evtalix.example", "Fly-Safe-2024").requireActivity() as MainActivity
    } finally {
        restoreSdk()
    }

    @Test
    fun editedProfileIsHeldByTheBackend() {
        val activity = signedIn()
        val repo = activity.evtalixAccountRepository
        // The profile from before the edits, kept so the finally block can write it back.
        val before = await("profile") { repo.profile.value }
        activity.openDrawer()
        activity.findViewById<View>(R.id.navSettings).performClick()
        activity.awaitScreen(R.id.editProfileFragment)
        // online, the line under the title is hidden
        val offline = activity.findViewById<View>(R.id.offlineBanner)
        frame()
        assertFalse(offline.isShown)
        // A separate client built with the app's converter factory reads the profile straight from
        // the backend, so the checks see what the server holds rather than the repository's copy.
        val api = Retrofit.Builder().addConverterFactory(EvtalixConverterFactory.create())
            .baseUrl("https://api.service.example/v1/").build().create(EvtalixApiService::class.java)
        // Fetches anew on each call, using the signed-in account id and its id token as the
        // bearer. The !! make a missing body or data fail the test.
        fun held() = runBlocking { api.getProfile(repo.currentAccount.value!!.id, "Bearer ${repo.tokens.value!!.id_token}") }.body()!!.data!!
        fun save(lastname: String, phone: String) {
            activity.findViewById<EditText>(R.id.txtLastname).setText(lastname)
            activity.findViewById<EditText>(R.id.txtPhone).setText(phone)
            activity.findViewById<View>(R.id.save).performClick()
        }

        try {
            save("Reyes-Kim", "+15550199")
            // Waits until the repository holds the new last name before the backend is asked.
            await("saved") { repo.profile.value?.takeIf { it.lastname == "Reyes-Kim" } }
            assertEquals("+15550199", held().phone_number)
            assertEquals("Reyes-Kim", held().lastname)

            // the screen has no check of its own: the backend refuses the number, the form stays unsaved
            save("Reyes-Kim", "call me")
            // The view model's scope Job. Its children are the coroutines the scope launched, so
            // once none is active, the refused save has ended.
            val saving = ViewModelProvider(activity)[EditProfileViewModel::class.java].viewModelScope.coroutineContext[Job]!!
            await("refusal") { saving.children.none { it.isActive }.takeIf { it } }
            assertTrue(activity.findViewById<View>(R.id.save).visibility == View.VISIBLE)
            assertEquals("+15550199", held().phone_number)
            // Both the backend and the repository keep the last number that was accepted.
            assertEquals("+15550199", repo.profile.value!!.phone_number)
        } finally {
            // Writes the original name and phone back even if a check above failed. This needs
            // phone_number to have been non-null at the start.
            save(before.lastname, before.phone_number!!)
            await("restored") { repo.profile.value?.takeIf { it.lastname == before.lastname } }
        }
        // on Auckland time the FAA date picker reopens on the day the field holds, and OK keeps it
        val zone = TimeZone.getDefault()
        // A zone far east of UTC means any mix-up between the picker's UTC days and local days
        // would shift the date by one.
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Auckland"))
        try {
            val faaDate = activity.findViewById<EditText>(R.id.txtPart107Date).apply { setText("2026-09-27"); performClick() }
            // The picker is found by its tag and awaited until its dialog is showing.
            val picker = await("date picker") { (activity.supportFragmentManager.findFragmentByTag("DatePicker") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
            frame()
            assertEquals("Sep 27, 2026", picker.findViewById<TextView>(R.id.mtrl_picker_header_selection_text).text.toString())
            picker.findViewById<View>(R.id.confirm_button).performClick()
            assertEquals("2026-09-27", faaDate.text.toString())
        } finally {
            // The default zone is process-wide, so it is restored before the later steps and
            // before other tests run.
            TimeZone.setDefault(zone)
        }
        // the device goes offline: the line tells
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // Calls frame() on each try until the banner is shown.
        await("offline banner") { frame(); offline.takeIf { it.isShown } }
    }

    @Test
    fun goingLiveJoinsTheRoomWithTheScreenAndStopsOnTheWayBack() {
        val activity = signedIn()
        val repo = activity.evtalixAccountRepository
        activity.findNavController(R.id.fragment).navigate(R.id.pilotFragment)
        activity.awaitScreen(R.id.pilotFragment)
        // all granted (the request was made as on Android 7.1, which asks no foreground-service permission)
        val request = shadowOf(activity).lastRequestedPermission
        val granted = request.requestedPermissions + Manifest.permission.FOREGROUND_SERVICE
        // Every permission, including the added one, is answered as granted under the original
        // request code.
        activity.onRequestPermissionsResult(request.requestCode, granted, IntArray(granted.size) { PackageManager.PERMISSION_GRANTED })
        // the screen chosen as the source (the default, which another test may have changed): the app asks for it, the capture is granted
        runBlocking { activity.pilotViewModel.streamingDataStore.setStreamType(StreamType.DuplicateScreen) }
        activity.findViewById<View>(R.id.streamOfflineIndicator).performClick()
        val ask = await("screen capture request") {
            // Takes the started-for-result activities one by one until one has request code 1000.
            // generateSequence stops at the first null, so await keeps retrying while there is
            // none yet.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.requestCode == 1000 }
        }
        // Answering RESULT_OK with an empty Intent grants the capture.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, Intent())

                // The room is awaited until it reports CONNECTED.
                val room = await("room") { repo.currentRoom.value?.room?.takeIf { it.state == Room.State.CONNECTED } }
        val track = await("screen track") { repo.currentRoom.value!!.localVideoTrack }
        // The local track's capturer must be a ScreenCapturer, so the screen is what gets shared.
        assertTrue(track.videoCapturer is ScreenCapturer)
        assertEquals(listOf(track), RoomService.videoTracks(room.name))

        // Going back from the pilot screen must end the stream.
        activity.onBackPressedDispatcher.onBackPressed()
        // Both must hold: the repository's current room is cleared, and the room itself is
        // disconnected.
        await("stream stopped") { repo.currentRoom.value == null && room.state == Room.State.DISCONNECTED }
        assertEquals(emptyList<Any>(), RoomService.videoTracks(room.name))
        // the device leaves the in-call mode the stream's audio put it in
        assertEquals(AudioManager.MODE_NORMAL, activity.getSystemService(AudioManager::class.java).mode)
    }

    @Test
    fun upgradeCheckOffersTheNewerApkOfTheBucketAndNoneWhenThereIsNone() {
        // A fresh temporary directory serves as the bucket, and the previous value of the property
        // is kept so it can be put back.
        val bucket = Files.createTempDirectory("s3").toFile()
        val before = System.getProperty("aircontrol.backend.s3dir")
        System.setProperty("aircontrol.backend.s3dir", bucket.path)
        try {
            // the app is 3.0.5.250 (DeviceService.version); the launch check offers the newer key
            listOf("3.0.4.300.apk", "3.0.5.250.apk", "3.0.6.1.apk", "notes.txt").forEach { File(bucket, it).writeText("apk") }
            // The check runs at launch, so the bucket must be filled before the activity is built.
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val dialog = await("upgrade dialog") {
                (activity.supportFragmentManager.findFragmentByTag(ApkUpgradeDialog.TAG) as ApkUpgradeDialog?)?.dialog as AlertDialog?
            }
            val upgrade = activity.viewModel.upgradeService
            assertEquals("3.0.6.1", upgrade.newVersion.value)
            assertEquals("Version 3.0.6.1 of the app is available.", dialog.findViewById<TextView>(R.id.messageText)!!.text.toString())
            // The offer is accepted and the looper idled before the bucket is changed.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()

            // only older and equal versions left: the drawer's check (queued as AirspaceViewModel does) offers none
            File(bucket, "3.0.6.1.apk").delete()
            // getLaunchPromptEvent(false) must return an event here. Queuing it through
            // promptQueue runs the check a second time.
            activity.viewModel.promptQueue.addPromptToQueue(upgrade.getLaunchPromptEvent(false)!!)
            // newVersion turning null shows that the second check ran and found nothing newer.
            await("no newer version") { (upgrade.newVersion.value == null).takeIf { it } }
            idle()
            // No dialog is left under the upgrade tag.
            assertEquals(null, activity.supportFragmentManager.findFragmentByTag(ApkUpgradeDialog.TAG))
        } finally {
            // Restores the property exactly as it was: cleared if it was unset, otherwise set back
            // to the saved value. The temporary bucket is then deleted.
            if (before == null) System.clearProperty("aircontrol.backend.s3dir") else System.setProperty("aircontrol.backend.s3dir", before)
            bucket.deleteRecursively()
        }
    }
}
