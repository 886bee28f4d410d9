/*
 * Stands in for the account repository with an implementation that never authenticates. Every
 * state flow starts empty, null or false, and no method writes to the private flows, so collectors
 * only ever see those initial values. Suspend operations either do nothing or report failure with
 * false or an empty list, whatever their arguments. Methods share no state and need no call order;
 * the public MutableLiveData fields are the only state that can change from outside.
 */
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Creates an empty Account Repository that never authenticates.
 */
class UnauthenticatedEvtalixAccountRepositoryImp: EvtalixAccountRepository {

    /**
     * Each private mutable flow is exposed through a read-only StateFlow view; since nothing here
     * assigns to them, the view never emits after its initial value.
     */
    private val _accountList: MutableStateFlow<List<EvtalixAccount>> = MutableStateFlow(listOf())
    override val accountList: StateFlow<List<EvtalixAccount>> = _accountList
    private val _currentAccount: MutableStateFlow<EvtalixAccount?> = MutableStateFlow(null)
    override val currentAccount: StateFlow<EvtalixAccount?> = _currentAccount
    private val _tokens: MutableStateFlow<EvtalixLoginToken?> = MutableStateFlow(null)
    override val tokens: StateFlow<EvtalixLoginToken?> = _tokens
    /**
     * Token checks always fail, whether or not offline expiration is allowed.
     */
    override suspend fun checkTokens(allowOfflineExpiration: Boolean) = false
    override suspend fun logout() = Unit
    /**
     * Ignores the ID token and returns a new empty list on each call.
     */
    override suspend fun getAccountsList(idToken: String): List<EvtalixAccount>  = mutableListOf()
    override suspend fun selectAccount(account: EvtalixAccount) = Unit
    override suspend fun saveTokens(idToken: String, accessToken: String, refreshToken: String) = Unit
    override suspend fun clearTokens() = Unit
    /**
     * Reports failure without keeping any of the given profile fields.
     */
    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        faa107Number: String,
        faa107Date: String
    ): Boolean = false
    override suspend fun updateProfilePhoneNumber(number: String): Boolean = false
    private val _profile: MutableStateFlow<EvtalixProfile?> = MutableStateFlow(null)
    override val profile: StateFlow<EvtalixProfile?> = _profile
    /**
     * Stays false for the lifetime of this object.
     */
    private val _authenticated: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val authenticated: StateFlow<Boolean> = _authenticated
    private val _currentRoom: MutableStateFlow<EvtalixRoom?> = MutableStateFlow(null)
    override val currentRoom: StateFlow<EvtalixRoom?> = _currentRoom
    /**
     * Never invokes onAuthenticated, so that callback does not run.
     */
    override fun initialTokenCheck(onAuthenticated: suspend () -> Unit) = Unit
    override suspend fun createRoom(lng: Double, lat: Double) = Unit
    override suspend fun completeRoom() = Unit
    override val showSplashScreen: StateFlow<Boolean> = MutableStateFlow(false)
    private val _concurrentViewers: MutableStateFlow<MutableList<RemoteParticipant>> = MutableStateFlow(mutableListOf())
    override val concurrentViewers: StateFlow<List<RemoteParticipant>> = _concurrentViewers
    /**
     * Unlike the flows, these LiveData fields are public and mutable, so callers can change their
     * values from outside.
     */
    override val canStream: MutableLiveData<Boolean> = MutableLiveData(false)
    override val videoCapturer: MutableLiveData<VideoCapturer?> = MutableLiveData(null)
    /**
     * Emits nothing; refreshExpiredEvent remains null.
     */
    override fun sendRefreshExpiredEvent() = Unit
    override val loginEvent: MutableLiveData<SingleEvent<Int>?> = MutableLiveData(null)
    private val _accountData: MutableStateFlow<AccountData?> = MutableStateFlow(null)
    override val accountData: StateFlow<AccountData?> = _accountData
    override val refreshExpiredEvent: StateFlow<SingleEvent<Unit>?> = MutableStateFlow(null)

    companion object {
        private const val TAG = "UnauthenticatedEvtalixAcc"
    }
}
