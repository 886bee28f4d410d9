/*
 * Keeps login tokens, the selected account and its profile as state flows mirrored in shared
 * preferences, and sets up and ends a Twilio video room for live streaming. Stored values reach
 * the flows at construction and again whenever a watched preference key changes, through the
 * listener registered in init. A coroutine started there feeds every change of account, profile or
 * tokens into AccountDataCombiner. Token checks refresh expired tokens through the Cognito service
 * and sort the outcome into authenticated, expired or offline. API calls send the id token as a
 * bearer header and report failure by returning false, null or an empty list rather than throwing;
 * completeRoom only acts on the room that createRoom stored in currentRoom.
 */
package ai.evtalix.aircontrol2.feature.login.account_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.login.model.RefreshTokenAction
import ai.evtalix.aircontrol2.feature.pilot.store.StreamingDataStore
import ai.evtalix.aircontrol2.services.EvtalixTokenService
import ai.evtalix.aircontrol2.services.api.EvtalixApiService
import ai.evtalix.aircontrol2.services.api.EvtalixCognitoService
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoomAccessCredentials
import ai.evtalix.aircontrol2.util.IntercomUtils
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import ai.evtalix.aircontrol2.util.stream.ScreenCapturerManager
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.auth0.android.jwt.JWT
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.ScreenCapturer
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoCapturer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Also implements the preference-change listener, so a change under the account, profile or tokens
 * key reloads the matching flow from storage.
 */
class EvtalixAccountRepositoryImp (
    private val context: Context,
    internal val coroutineScope: CoroutineScope,
    private val service: EvtalixApiService,
    private val cognitoService: EvtalixCognitoService,
    private val sharedPrefsHelper: SharedPreferencesHelper,
    private val streamingDataStore: StreamingDataStore,
    private val evtalixTokenService: EvtalixTokenService
): EvtalixAccountRepository, SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        /**
         * Key whose change makes onSharedPreferenceChanged reload tokens from the token service
         * rather than through sharedPrefsHelper.
         */
        const val ACCOUNT_TOKENS_SHARED_PREFS_KEY = "evtalix_tokens"
        private const val ACCOUNT_SHARED_PREFS_KEY = "evtalix_account"
        private const val ACCOUNT_PROFILE_SHARED_PREFS_KEY = "evtalix_profile"
        private const val TAG = "EvtalixAccountRepository"
    }

    /**
     * Starts empty and is only filled by a successful getAccountsList.
     */
    private val _accountList = MutableStateFlow<List<EvtalixAccount>>(listOf())
    override val accountList: StateFlow<List<EvtalixAccount>> = _accountList

    /**
     * Seeded from preferences while the object is built, so a previously selected account is
     * available before any network call.
     */
    private val _currentAccount = MutableStateFlow(getAccountFromSharedPrefs())
    override val currentAccount: StateFlow<EvtalixAccount?> = _currentAccount

    private val _tokens = MutableStateFlow(evtalixTokenService.getTokens())
    override val tokens: StateFlow<EvtalixLoginToken?> = _tokens

    private val _profile = MutableStateFlow(getProfileFromSharedPrefs())
    override val profile: StateFlow<EvtalixProfile?> = _profile

    /**
     * Stays false until checkTokens emits a result, and clearTokens sets it back to false.
     */
    private val _authenticated = MutableStateFlow(false)
    override val authenticated: StateFlow<Boolean> = _authenticated

    private val _currentRoom = MutableStateFlow<EvtalixRoom?>(null)
    override val currentRoom: StateFlow<EvtalixRoom?> = _currentRoom

    /**
     * Written from the Twilio room listener callbacks, which replace the whole list on each
     * participant change.
     */
    internal val _concurrentViewers = MutableStateFlow<List<RemoteParticipant>>(arrayListOf())
    override val concurrentViewers: StateFlow<List<RemoteParticipant>> = _concurrentViewers

    /**
     * Gates whether createRoom connects to Twilio; a null value counts as false there.
     */
    override val canStream: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * When this holds a ScreenCapturer, createRoom starts the capture foreground service before
     * making the video track.
     */
    override val videoCapturer: MutableLiveData<VideoCapturer?> = MutableLiveData(null)

    override val loginEvent: MutableLiveData<SingleEvent<Int>?> = MutableLiveData(null)

    internal val _accountData = MutableStateFlow<AccountData?>(null)
    override val accountData: StateFlow<AccountData?> = _accountData

    /**
     * True until initialTokenCheck finishes, about 500 ms after its token check.
     */
    private val _showSplashScreen = MutableStateFlow(true)
    override val showSplashScreen: StateFlow<Boolean> = _showSplashScreen

    private val streamCaptureManager = ScreenCapturerManager(context)

    /**
     * Passed straight through from the token service; this class only triggers it through
     * sendRefreshExpiredEvent.
     */
    override val refreshExpiredEvent: StateFlow<SingleEvent<Unit>?> = evtalixTokenService.refreshExpiredEvent

    /**
     * Registering here means every later change to a watched key is mirrored into the flows for
     * this object's lifetime.
     */
    init {
        sharedPrefsHelper.addListener(this)
        // All three sources are StateFlows, so combine emits once right away and then on every
        // change; collect() has no action, so the only work is inside the combine lambda.
        coroutineScope.launch(Dispatchers.IO) {
            // Keep the combined account state in sync with account, profile and tokens
            combine(currentAccount, profile, tokens) { account, accountProfile, loginTokens ->
                AccountDataCombiner(this@EvtalixAccountRepositoryImp)(account, accountProfile, loginTokens)
            }.collect()
        }
    }

    /**
     * Publishes to accountList only on a successful response with data; a failed response or a
     * null body returns an empty list but leaves the previous accountList, while an exception also
     * resets accountList to empty.
     */
    override suspend fun getAccountsList(idToken: String): List<EvtalixAccount> {
        return try {
            val response = service.getAccountsList(authHeader = "Bearer $idToken")
            if (response?.isSuccessful == true) {
                val accounts = response.body()?.data
                if (accounts != null) {
                    _accountList.emit(accounts)
                    accounts
                } else {
                    listOf()
                }
            } else {
                listOf()
            }
        } catch (ex: Exception) {
            Log.e(TAG, "getAccountsList: ${ex.message}")
            _accountList.emit(listOf())
            listOf()
        }
    }

    /**
     * The account is emitted before the token check, so without an id token it is set in memory
     * only, with no profile fetch and no save to preferences.
     */
    override suspend fun selectAccount(account: EvtalixAccount) {
        _currentAccount.emit(account)
        val accountId = account.id
        val idToken = _tokens.value?.id_token ?: return
        // The returned profile is ignored here; getProfile stores it under the profile key, which
        // onSharedPreferenceChanged maps to _profile.
        getProfile(accountId, idToken)
        sharedPrefsHelper.saveObject(ACCOUNT_SHARED_PREFS_KEY, account)
    }

    override suspend fun saveTokens(
        idToken: String,
        accessToken: String,
        refreshToken: String
    ) {
        evtalixTokenService.saveTokens(idToken,accessToken,refreshToken)
    }

    /**
     * Only expired tokens with a refresh token trigger a refresh; every other case, including
     * expired tokens with no refresh token, counts as authenticated. With no stored tokens it
     * returns false without emitting.
     */
    override suspend fun checkTokens(allowOfflineExpiration: Boolean): Boolean {
        val tokens = evtalixTokenService.getTokens() ?: return false
        var authenticated = false

        val refreshToken = tokens.refresh_token
        if (evtalixTokenService.areTokensExpired(tokens) && refreshToken != null) {
            when (val refreshAction = refreshTokens(tokens.access_token, refreshToken)) {
                is RefreshTokenAction.Authenticated -> {
                    // The original refresh token is saved again, since only the id and access
                    // tokens are taken from the refresh response.
                    saveTokens(refreshAction.tokens.id_token, refreshAction.tokens.access_token, refreshToken)
                    authenticated = true
                }
                // Expired wipes tokens, account and profile; clearTokens sets _authenticated to
                // false, and the emit below repeats it.
                RefreshTokenAction.Expired -> clearTokens()
                // Example: expired tokens while offline with allowOfflineExpiration true keep the
                // stored tokens and report authenticated; with false the tokens are cleared and
                // the result is false.
                RefreshTokenAction.Offline -> {
                    if (!allowOfflineExpiration) {
                        clearTokens()
                    }
                    authenticated = allowOfflineExpiration
                }
            }
        } else {
            authenticated = true
        }
        _authenticated.emit(authenticated)
        return authenticated
    }

    /**
     * The Cognito client id comes from the access token's client_id claim; a missing claim yields
     * Expired without a network call.
     */
    private suspend fun refreshTokens(
        accessToken: String,
        refreshToken: String
    ): RefreshTokenAction {
        return try {
            val data = JWT(accessToken)
            val clientId = data.getClaim("client_id").asString() ?: return RefreshTokenAction.Expired
            val response = cognitoService.getRefreshedToken(clientId = clientId, refreshToken = refreshToken)
            val tokens = response.body()
            if (response.isSuccessful && tokens != null) {
                RefreshTokenAction.Authenticated(tokens)
            } else {
                RefreshTokenAction.Expired
            }
        } catch (ex: Exception) {
            Log.e(TAG, "refreshTokens error: ${ex.message}")
            // Offline is chosen only when the exception message contains "unable to resolve host",
            // compared in lowercase; any other exception, such as a malformed token, yields
            // Expired.
            if (ex.message?.lowercase()?.contains("unable to resolve host") == true) {
                RefreshTokenAction.Offline
            } else {
                RefreshTokenAction.Expired
            }
        }
    }

    /**
     * Clears tokens, account and profile both in memory and in storage, and logs the user out of
     * Intercom; logout reaches this too.
     */
    override suspend fun clearTokens() {
        _tokens.value = null
        evtalixTokenService.clearTokens()
        _currentAccount.value = null
        sharedPrefsHelper.saveObject(ACCOUNT_SHARED_PREFS_KEY, null)
        _profile.value = null
        sharedPrefsHelper.saveObject(ACCOUNT_PROFILE_SHARED_PREFS_KEY, null)
        IntercomUtils.logoutUser()
        _authenticated.value = false
    }

    /**
     * Needs a current account, a profile and an id token; without any of them it returns false
     * before building a request.
     */
    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        faa107Number: String,
        faa107Date: String
    ): Boolean {
        val currentAccount = _currentAccount.value ?: return false
        val currentProfile = _profile.value ?: return false
        val idToken = _tokens.value?.id_token ?: return false
        val accId = currentAccount.id
        val profileId = currentProfile.id
        // An empty date is sent as an empty string for faa_107_issued; otherwise DateUtils turns
        // it into a Unix timestamp.
        val dateTime = if (faa107Date.isEmpty()) "" else DateUtils.dateToUnixTimeStamp(faa107Date)
        val jsonBody = JSONObject()
        jsonBody.put("firstname", firstName)
        jsonBody.put("lastname", lastName)
        jsonBody.put("faa_107_number", faa107Number)
        jsonBody.put("faa_107_issued", dateTime)
        jsonBody.put("phone_number", phoneNumber)
        return try {
            val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val response = service.updateProfile(accountId = accId, userId = profileId, authHeader = "Bearer $idToken", requestBody = requestBody)
            if (response?.isSuccessful == true) {
                val body = response.body() ?: return false
                // The profile returned by the server replaces both the in-memory profile and the
                // stored copy.
                _profile.emit(body.data)
                sharedPrefsHelper.saveObject(ACCOUNT_PROFILE_SHARED_PREFS_KEY, body.data)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.e(TAG, "updateProfile: ${ex.message}")
            false
        }
    }

    /**
     * Sends a body holding only phone_number to the same endpoint as updateProfile, so other
     * profile fields are left out of the request.
     */
    override suspend fun updateProfilePhoneNumber(number: String): Boolean {
        val currentAccount = _currentAccount.value ?: return false
        val currentProfile = _profile.value ?: return false
        val idToken = _tokens.value?.id_token ?: return false
        val accId = currentAccount.id
        val profileId = currentProfile.id
        val jsonBody = JSONObject()
        jsonBody.put("phone_number", number)
        return try {
            val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val response = service.updateProfile(accountId = accId, userId = profileId, authHeader = "Bearer $idToken", requestBody = requestBody)
            if (response?.isSuccessful == true) {
                val body = response.body() ?: return false
                _profile.emit(body.data)
                sharedPrefsHelper.saveObject(ACCOUNT_PROFILE_SHARED_PREFS_KEY, body.data)
                true
            } else {
                false
            }
        } catch (ex: Exception) {
            Log.e(TAG, "updateProfilePhoneNumber: ${ex.message}")
            false
        }
    }

    /**
     * Note the parameter order, longitude then latitude, while the body puts latitude first. If
     * the create call fails or returns no data, it returns before any capturer or track work.
     */
    override suspend fun createRoom(lng: Double, lat: Double) {
        val idToken = _tokens.value?.id_token ?: return
        val currentAccount = _currentAccount.value ?: return
        val accId = currentAccount.id
        val jsonBody = JSONObject()
        // Quality is sent as the string "0", not a number.
        jsonBody.put("quality", "0")
        jsonBody.put("latitude", lat)
        jsonBody.put("longitude", lng)
        try {
            val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val response = service.createTwilioRoom(accountId = accId, requestBody = requestBody, authHeader = "Bearer $idToken")
            if (response?.isSuccessful == true) {
                val data = response.body()?.data ?: return
                // The local video track is created, and a screen capturer's foreground service
                // started, before credentials are fetched; if those fail, both are released before
                // the early return.
                val localVideoTrack = videoCapturer.value?.let { capturer ->
                    if (capturer is ScreenCapturer) {
                        streamCaptureManager.startForeground()
                    }
                    LocalVideoTrack.create(context, true, capturer)
                }
                // Credentials use the same id token and account; a null result or a missing token
                // takes the early return below.
                data.accessCredentials = getEvtalixRoomCredentials(
                    data.name
                )
                val token = data.accessCredentials?.token ?: run {
                    localVideoTrack?.release()
                    streamCaptureManager.endForeground()
                    return
                }
                val roomName = data.name
                // Without permission the room data is still emitted to currentRoom, but with no
                // tracks and no Twilio room, and the video track is released.
                if (canStream.value == true) {
                    data.localAudioTrack = LocalAudioTrack.create(context, false)
                    data.localVideoTrack = localVideoTrack
                    val connectOptions = ConnectOptions.Builder(token)
                        .roomName(roomName)
                        .enableNetworkQuality(true)
                    data.localAudioTrack?.let { localAudioTrack ->
                        connectOptions.audioTracks(listOf(localAudioTrack))

                        // Speakerphone and in-call mode apply to the whole device; completeRoom
                        // restores them when the room ends.
                        val audioManager = context.applicationContext
                            .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        audioManager.isSpeakerphoneOn = true
                        audioManager.mode = AudioManager.MODE_IN_CALL
                    }
                    data.localVideoTrack?.let { localVideoTrack ->
                        connectOptions.videoTracks(listOf(localVideoTrack))
                    }
                    // Video.connect returns the Room at once; the connection outcome arrives later
                    // through these callbacks.
                    data.room = Video.connect(context, connectOptions.build(), object : Room.Listener {
                        override fun onConnected(room: Room) {
                            // Viewers are always the room's full remote participant list,
                            // recomputed on connect and on each join or leave.
                            _concurrentViewers.value = room.remoteParticipants
                        }

                        // A failed connection is only logged; currentRoom still holds the data
                        // with this room set.
                        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
                            Log.e(TAG, "onConnectFailure: ${twilioException.message}")
                        }

                        override fun onReconnecting(room: Room, twilioException: TwilioException) {}

                        override fun onReconnected(room: Room) {}

                        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
                            // An empty list is set on any disconnect, with or without an error.
                            _concurrentViewers.value = listOf()
                        }

                        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
                            _concurrentViewers.value = room.remoteParticipants
                        }

                        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
                            _concurrentViewers.value = room.remoteParticipants
                        }

                        override fun onRecordingStarted(room: Room) {}

                        override fun onRecordingStopped(room: Room) {}
                    })
                } else {
                    Log.e(TAG, "Audio AND Video Permission Not granted for Livestream!")
                    localVideoTrack?.release()
                    streamCaptureManager.endForeground()
                }
                Log.i(TAG, "data=$data")
                // Emitted in both the streaming and no-permission branches.
                _currentRoom.emit(data)
            }
        } catch (ex: Exception) {
            // Exceptions here are only logged, so callers cannot tell a failed room creation from
            // a successful one.
            Log.e(TAG, "createRoom(): ${ex.message}")
        }
    }

    /**
     * Needs a current room, an id token and an account; without any of them it returns with no
     * request and no teardown.
     */
    override suspend fun completeRoom() {
        val roomName = _currentRoom.value?.name ?: return
        val idToken = _tokens.value?.id_token ?: return
        val currentAccount = _currentAccount.value ?: return
        val accountId = currentAccount.id
        val jsonBody = JSONObject()
        jsonBody.put("room", roomName)
        try {
            val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val response = service.completeTwilioRoom(accountId = accountId, requestBody = requestBody, authHeader = "Bearer $idToken")
            // Local teardown runs once the request returns, whatever its status; an exception
            // thrown by the request skips all of it.
            streamCaptureManager.endForeground()
            _currentRoom.value?.room?.disconnect()
            _currentRoom.value?.localAudioTrack?.let { localAudioTrack ->
                localAudioTrack.release()
                val audioManager = context.applicationContext
                    .getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Undoes the speakerphone and in-call settings from createRoom, but only when the
                // room had a local audio track.
                audioManager.isSpeakerphoneOn = false
                audioManager.mode = AudioManager.MODE_NORMAL
            }
            _currentRoom.value?.localVideoTrack?.release()
            // currentRoom is cleared only on success, so after a failed response it keeps the room
            // and a later call can send the completion request again.
            if (response?.isSuccessful == true) {
                _currentRoom.emit(null)
            }
        } catch (ex: Exception) {
            Log.e(TAG, "completeRoom(): ${ex.message}")
        }
    }

    /**
     * Returns null when tokens or account are missing, on a non-success response, or on any
     * exception.
     */
    private suspend fun getEvtalixRoomCredentials(roomName: String): EvtalixRoomAccessCredentials? {
        val idToken = _tokens.value?.id_token ?: return null
        val currentAccount = _currentAccount.value ?: return null
        val accId = currentAccount.id
        val jsonBody = JSONObject()
        jsonBody.put("room", roomName)
        return try {
            val requestBody = jsonBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
            val response = service.getTwilioAccessCredentials(accountId = accId, requestBody = requestBody, authHeader = "Bearer $idToken")
            if (response?.isSuccessful == true) {
                response.body()?.data
            } else {
                null
            }
        } catch (ex: Exception) {
            Log.e(TAG, "getEvtalixRoomCredentials(): ${ex.message}")
            null
        }
    }

    private suspend fun getProfile(accountId: Int, idToken: String): EvtalixProfile? {
        return try {
            val response = service.getProfile(accountId = accountId, authHeader = "Bearer $idToken")
            if (response?.isSuccessful == true) {
                val body = response.body() ?: return null
                // A body flagged unsuccessful yields null even with a success HTTP status.
                if (!body.success) {
                    null
                } else {
                    // If success is true but data is null, the forced unwrap throws and the catch
                    // below returns null.
                    IntercomUtils.registerUser(body.data!!)
                    sharedPrefsHelper.saveObject(ACCOUNT_PROFILE_SHARED_PREFS_KEY, body.data)
                    body.data
                }
            } else {
                null
            }
        } catch (ex: Exception) {
            Log.e(TAG, "getProfile: ${ex.message}")
            null
        }
    }

    /**
     * Keys other than these three, including null, are ignored.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            ACCOUNT_SHARED_PREFS_KEY -> {
                _currentAccount.value = getAccountFromSharedPrefs()
            }
            ACCOUNT_PROFILE_SHARED_PREFS_KEY -> {
                _profile.value = getProfileFromSharedPrefs()
            }
            ACCOUNT_TOKENS_SHARED_PREFS_KEY -> {
                _tokens.value = evtalixTokenService.getTokens()
            }
        }
    }

    /**
     * Returns null when nothing is stored under the account key.
     */
    private fun getAccountFromSharedPrefs(): EvtalixAccount? = sharedPrefsHelper.getObject(
        ACCOUNT_SHARED_PREFS_KEY,
        null,
        EvtalixAccount::class.java
    )

    private fun getProfileFromSharedPrefs(): EvtalixProfile? = sharedPrefsHelper.getObject(
        ACCOUNT_PROFILE_SHARED_PREFS_KEY,
        null,
        EvtalixProfile::class.java
    )

    /**
     * Auto-navigation to the map is turned off before the session is cleared.
     */
    override suspend fun logout() {
        sharedPrefsHelper.setAutoNavigateToMap(false)
        clearTokens()
    }

    override fun sendRefreshExpiredEvent() {
        evtalixTokenService.sendRefreshExpiredEvent()
    }

    /**
     * Passes true to checkTokens, so expired tokens that cannot be refreshed while offline still
     * count as authenticated. The callback runs on the main thread, and the splash is hidden after
     * 500 ms whether the check passes, fails or throws, including an exception thrown by the
     * callback.
     */
    override fun initialTokenCheck(onAuthenticated: suspend () -> Unit) {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                if (checkTokens(true)) {
                    withContext(Dispatchers.Main) {
                        onAuthenticated.invoke()
                    }
                }
                delay(500)
                _showSplashScreen.emit(false)
            } catch (ex: Exception) {
                delay(500)
                _showSplashScreen.emit(false)
            }
        }
    }

}
