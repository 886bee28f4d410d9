package ai.evtalix.aircontrol2.feature.login.account_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixLoginToken
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixRoom

import androidx.lifecycle.MutableLiveData

import com.twilio.video.RemoteParticipant
import com.twilio.video.VideoCapturer

import kotlinx.coroutines.flow.StateFlow

/**
 * interface for account store to get data from backend
 */

interface EvtalixAccountRepository {

    /**
     * Stores all three tokens together; later token checks and account fetches read from this set.
     */
    suspend fun saveTokens(idToken: String, accessToken: String, refreshToken: String)

    /**
     * Drops the stored tokens so the repository no longer treats the session as logged in.
     */
    suspend fun clearTokens()

    /** true if we have a currently logged-in account */
    val authenticated: StateFlow<Boolean>

    /** function to start up repository after checking for auth from a cold start */
    fun initialTokenCheck(onAuthenticated: suspend () -> Unit)

    /*
     * Informational fetched data
     */

    /** combined ids of the current account, profile and id token */
    val accountData: StateFlow<AccountData?>

    /** list of accounts current profile can see */
    fun getAccountList(): StateFlow<List<EvtalixAccount>>

    /** current selected account if logged in */
    val currentAccount: StateFlow<EvtalixAccount?>

    /** current logged-in profile information */
    val profile: StateFlow<EvtalixProfile?>

    /** login token data */
    val tokens: StateFlow<EvtalixLoginToken?>

    /*
     * Actions
     */

    /** events emitted on login */
    val loginEvent: MutableLiveData<SingleEvent<Int>>

    /** check if tokens from previous login data are still valid */
    suspend fun checkTokens(allowOfflineExpiration: Boolean = true): Boolean

    /**
     * Fetches accounts visible to the given id token rather than the stored one, so it can run
     * before tokens are saved.
     */
    suspend fun getAccountsList(idToken: String): List<EvtalixAccount>

    /** select account on list */
    suspend fun selectAccount(account: EvtalixAccount)

    /** update evtalix profile */
    suspend fun updateProfile(
        firstName: String?=null,
        lastName: String?=null,
        phoneNumber: String?=null,
        faa107Number: String?=null,
        faa107Date: String?=null
    ): Boolean

    /**
     * Updates only the phone number and returns whether the backend accepted it.
     */
    suspend fun updateProfilePhoneNumber(number: String): Boolean

    /** logout of current account */
    suspend fun logout()

    /*
     * Room Management
     */

    val currentRoom: StateFlow<EvtalixRoom?>
    /**
     * Starts a streaming room at the given longitude and latitude; note longitude comes first.
     */
    suspend fun createRoom(lng: Double, lat: Double)
    fun getVideoCapturer(): MutableLiveData<VideoCapturer>
    /**
     * Remote participants currently in the room, empty right after connecting.
     */
    fun getConcurrentViewers(): StateFlow<List<RemoteParticipant>>

    /**
     * Ends the current room session.
     */
    suspend fun completeRoom()

    /** whether streaming is allowed on this account */
    val canStream: MutableLiveData<Boolean>

    /**
     * True while the splash screen should stay visible during startup.
     */
    fun getShowSplashScreen(): StateFlow<Boolean>

    /**
     * Emits a one-shot event telling observers the refresh token can no longer be used.
     */
    fun sendRefreshExpiredEvent()

    fun getRefreshExpiredEvent(): StateFlow<SingleEvent<Unit>>
}
