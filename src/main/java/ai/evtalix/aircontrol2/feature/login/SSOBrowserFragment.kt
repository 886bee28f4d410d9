package ai.evtalix.aircontrol2.feature.login

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentSsoBrowserBinding
import ai.evtalix.aircontrol2.util.common.BaseFragment
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

class SSOBrowserFragment : BaseFragment() {

    companion object {
        const val TAG = "SSOBrowserFragment"
    }

    private lateinit var binding: FragmentSsoBrowserBinding
    private lateinit var webView: WebView
    /**
     * activityViewModels scopes this instance to the host activity, so the login state lives
     * beyond this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSsoBrowserBinding.inflate(inflater, container, false)
        binding.loginViewModel = loginViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // The subscription is tied to the view lifecycle, and each new URL value reloads the page.
        loginViewModel.webViewUrl.observe(viewLifecycleOwner) {
            webView.loadUrl(it)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client is set here, after onCreateView has assigned the lateinit webView.
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request turns into the string "null", which never matches, so the page
                // loads normally. Returning true stops the WebView from loading the custom-scheme
                // URL.
                return shouldOverride(request?.url.toString(), "aircontrol://signin")
            }
        }

    }

    // Intercepts the SSO redirect and hands the callback URL to the view model.
    private fun shouldOverride(url: String, redirectUri: String): Boolean {
        return when {
            url.startsWith(redirectUri) -> {
                loginViewModel.handleLogin(url)
                clearWebView()
                return true
            }

            else -> false
        }

    }

    fun clearWebView() {
        // Cookies are removed without a callback, and flush writes the emptied store to storage.
        // clearCache(true) also deletes cached disk files.
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        webView.clearCache(true)
    }

    private val loginObserver = Observer<SingleEvent<Int>?> { event ->
        event?.getContentIfNotHandled()?.let {
            val navController = findNavController()
            // Only the value 1 with a first account that is neither "enterprise_expired" nor
            // "trial_expired" goes to the map. For example, 1 with "trial_expired", or any value
            // other than 1, opens the selector.
            when {
                it==1 && loginViewModel.accountList.value!![0].subscription_status != "enterprise_expired" &&
                        loginViewModel.accountList.value!![0].subscription_status != "trial_expired"-> {
                    loginViewModel.viewModelScope.launch {
                        loginViewModel.evtalixAccountRepository.selectAccount(
                            loginViewModel.accountList.value!![0]
                        )
                        // Navigation waits until selectAccount has finished in the view model's
                        // scope.
                        navController.navigate(R.id.action_SSOBrowserFragment_to_airspaceMapFragment)
                    }
                }
                else -> {
                    navController.navigate(R.id.action_SSOBrowserFragment_to_accountSelectorFragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is added in onResume and removed in onPause, so events are handled only
        // while the fragment is in the foreground.
        loginViewModel.loginEvent.observe(viewLifecycleOwner, loginObserver)
    }

    override fun onPause() {
        super.onPause()
        loginViewModel.loginEvent.removeObserver(loginObserver)
    }

    override fun getScreenOrientation(): Int {
        // UNSPECIFIED leaves the orientation choice to the system.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
