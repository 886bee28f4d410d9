/*
 * Runs the login screen. A Next tap first checks connectivity, then either signs in natively
 * through NativeLoginRepository (API 25 and below) or fills an SSO URL into webViewUrl and
 * navigates to the browser fragment, whose redirect URL comes back through handleLogin. Both paths
 * end in updateToken, which saves and checks the tokens, loads the accounts and posts loginEvent
 * with the account count. isNextAlreadyRunning is shared between these paths and must be lowered
 * on every exit that does not sign in. The auto-navigate preference links the Continue, Next and
 * Sign-up actions.
 */
package ai.evtalix.aircontrol2.feature.login

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.native_repository.NativeLoginRepository
import ai.evtalix.aircontrol2.flavor.FlavorConfig
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidEmailException
import ai.evtalix.aircontrol2.services.api.native_login.model.InvalidPasswordException
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.ext.createToast
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.app.Application
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel @Inject constructor(
    private val application: Application,
    val evtalixAccountRepository: EvtalixAccountRepository,
    private val sharedPreferencesHelper: SharedPreferencesHelper,
    private val nativeLoginRepository: NativeLoginRepository,
    private val networkConnection: NetworkConnection
) : ObservableViewModel(application) {
    /**
     * These repository observables are exposed as they are, so the fragment watches repository
     * state through this view model.
     */
    val authenticated = evtalixAccountRepository.authenticated
    val accountList = evtalixAccountRepository.accountList

    val loginEvent = evtalixAccountRepository.loginEvent
    /**
     * A null value means no error to show. nativeLogin sets it on failure and clears it on
     * success, and hideError also clears it.
     */
    private val _errorMessageState = MutableStateFlow<String?>(null)
    val errorMessageState: StateFlow<String?> = _errorMessageState

    /**
     * True while a nativeLogin coroutine is in progress.
     */
    private val _isSigningIn = MutableStateFlow(false)
    val isSigningIn: StateFlow<Boolean> = _isSigningIn

    // login
    @Bindable
    val email = MutableLiveData<String?>("")

    @Bindable
    val passwordField = MutableLiveData<String?>("")
    val loginErrorMessage = MutableLiveData<String>()

    val showBiometricsToggle = MutableLiveData<Boolean>()
    val useBiometrics = MutableLiveData<Boolean>()


    val mutableSplashState = MutableLiveData<String?>()


    /**
     * Stores the callbacks added and removed through the Observable overrides below, rather than
     * handing them to the superclass.
     */
    private val propertyChangeCallbacks =
        mutableListOf<Observable.OnPropertyChangedCallback>()

    /**
     * Holds the SSO address that the browser fragment loads. It is set just before each navigation
     * to that fragment.
     */
    val webViewUrl = MutableLiveData<String>()

    /**
     * Guards against repeated Next taps: compareAndSet lets only the first caller through until
     * the flag is set back to false.
     */
    val isNextAlreadyRunning = AtomicBoolean(false)

    val showSplashScreen = evtalixAccountRepository.showSplashScreen
    /**
     * Read once at construction. Every use fills it through String.format with three arguments:
     * host, action and encoded email.
     */
    private val _ssoUrlTemplate = application.applicationContext.getString(R.string.sso_url_template)


    init {
        // The callback given here navigates straight to the airspace map. When it runs is decided
        // by the repository.
        evtalixAccountRepository.initialTokenCheck {
            navigate(SingleEvent(NavEvent.To(R.id.action_loginFragment_to_airspaceMapFragment)))
        }
    }

    fun onNextButtonClick(view: View) {
        // Every exit that does not sign in must reset the flag, or later taps are ignored.
        if (isNextAlreadyRunning.compareAndSet(false, true)) {
            sharedPreferencesHelper.setAutoNavigateToMap(false)
            // A null status fails this comparison, so an unknown connection state is treated as
            // online.
            if (networkConnection.connectionStatus.value == false) {
                with(application.applicationContext) {
                    createToast(
                        getString(
                            R.string.offline_login_message
                        )
                    )
                }
                // Reset before returning so the user can retry once back online.
                isNextAlreadyRunning.set(false)
                return
            } else {
                val encodedEmail =
                    URLEncoder.encode(email.value, "UTF-8")
                if (showNativeLogin()) {
                    // nativeLogin lowers the flag when the attempt ends without signing in; a
                    // sign-in lowers it in LoginFragment.
                    nativeLogin(email.value, passwordField.value)
                } else {
                    webViewUrl.value =
                        String.format(_ssoUrlTemplate, "portal.example", "login", encodedEmail)
                    // The attempt ends here because the browser flow takes over and reports back
                    // through handleLogin.
                    isNextAlreadyRunning.set(false)
                    navigate(SingleEvent(NavEvent.To(R.id.action_loginFragment_to_SSOBrowserFragment)))
                }
            }
        }
    }

    fun onSignUpButtonClick() {
        // Unlike onNextButtonClick, nothing here guards against repeated taps.
        if (networkConnection.connectionStatus.value == false) {
            with(application.applicationContext) {
                createToast(
                    getString(
                        R.string.offline_login_message
                    )
                )
                // Returns from onSignUpButtonClick itself, not just from the with block.
                return
            }
        } else {
            val encodedEmail =
                URLEncoder.encode(email.value, "UTF-8")
            webViewUrl.value =
                String.format(_ssoUrlTemplate, "portal.example", "signup", encodedEmail)
            // Cleared so that a later navigateToMapIfRequired does not jump to the map.
            sharedPreferencesHelper.setAutoNavigateToMap(false)
            navigate(
                SingleEvent(
                    NavEvent.To(
                        R.id.action_loginFragment_to_SSOBrowserFragment
                    )
                )
            )
        }

    }

    fun onContinueButtonClick(view: View) {
        // Set first because navigateToMapIfRequired reads this preference straight away.
        sharedPreferencesHelper.setAutoNavigateToMap(true)
        navigateToMapIfRequired()
    }

    fun navigateToMapIfRequired() {
        if (sharedPreferencesHelper.getAutoNavigateToMap()) {
            // When unauthenticated mode is off, the flag is cleared instead, so a later call does
            // nothing.
            if (FlavorConfig.unauthenticatedModeEnabled) {
                navigate(SingleEvent(NavEvent.To(R.id.action_loginFragment_to_airspaceMapFragment)))
            } else {
                sharedPreferencesHelper.setAutoNavigateToMap(false)
            }
        }
    }

    /**
     * Any missing query parameter is passed on as an empty string. checkTokens in updateToken then
     * decides whether the set is usable.
     */
    fun handleLogin(url: String) {
        val uri = Uri.parse(url)
        var idToken = ""
        var accessToken = ""
        var refreshToken = ""
        uri.getQueryParameter("id_token")?.let {
            idToken = it
        }
        uri.getQueryParameter("access_token")?.let {
            accessToken = it
        }
        uri.getQueryParameter("refresh_token")?.let {
            refreshToken = it
        }
        updateToken(idToken, accessToken, refreshToken)
    }

    fun showBiometricAuthentication(toLogin: Boolean = true) {
    }

    /**
     * Validate a new token (id, access, refresh)
     */
    private fun updateToken(
        idToken: String,
        accessToken: String,
        refreshToken: String
    ) {
        // Runs on the IO dispatcher. postValue is used because this is not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            evtalixAccountRepository.saveTokens(idToken, accessToken, refreshToken)
            val isTokenValid = evtalixAccountRepository.checkTokens(false)
            // Invalid tokens end the attempt silently: no event is posted and no error message is
            // set.
            if (!isTokenValid) {
                return@launch
            }
            val accountsList = evtalixAccountRepository.getAccountsList(idToken)
            // The event carries the number of accounts. For example, two accounts produce
            // SingleEvent(2).
            evtalixAccountRepository.loginEvent.postValue(SingleEvent(accountsList.size))
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyChangeCallbacks.remove(callback)
    }

    private fun nativeLogin(username: String?, password: String?) {
        // Runs on viewModelScope's default main dispatcher.
        viewModelScope.launch {
            _isSigningIn.emit(true)
            try {
                // The early return skips the final emit, so the flags are lowered here first.
                if (username == null || password == null) {
                    _isSigningIn.emit(false)
                    isNextAlreadyRunning.set(false)
                    return@launch
                }

                // Failures arrive as exceptions and are turned into messages in the catch below.
                val response = nativeLoginRepository.login(username, password)
                val authResult = response.authenticationResult

                _errorMessageState.emit(null)
                // updateToken starts its own coroutine, so this one does not wait for the token
                // check.
                updateToken(authResult.idToken, authResult.accessToken, authResult.refreshToken)
                // postValue clears the fields.
                this@LoginViewModel.email.postValue("")
                this@LoginViewModel.passwordField.postValue("")
            }
            catch (exception: Exception) {
                // The flag is lowered only on failure. On success it stays raised until the
                // fragment handles the sign-in.
                isNextAlreadyRunning.set(false)
                val errorMessage = when (exception) {
                    is InvalidEmailException -> {
                        application.getString(R.string.user_not_found_please_try_again)
                    }

                    is InvalidPasswordException -> {
                        application.getString(R.string.username_or_password_is_incorrect)
                    }

                    else -> {
                        application.getString(R.string.unknown_error_contact_support)
                    }
                }
                _errorMessageState.emit(errorMessage)
            }
            // Reached after a success or after a caught failure.
            _isSigningIn.emit(false)
        }
    }

    fun hideError() {
        _errorMessageState.value = null
    }

    fun showNativeLogin(): Boolean {
        // True on API 25 and below, which select the native form. Newer versions use the SSO
        // browser.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1
    }

    companion object {
        const val TAG = "LoginViewModel"
    }
}
