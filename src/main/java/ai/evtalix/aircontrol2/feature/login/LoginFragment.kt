/*
 * Runs the login screen on an activity-shared LoginViewModel and switches between an
 * email-plus-password form and an email-only form based on showNativeLogin(). onCreateView
 * inflates the binding, registers the navigation observer, sets which fields show and attaches the
 * key listeners. onResume attaches the login-event observer and starts the flow collectors through
 * launchUntilPaused. Login events then route to the airspace map or the account selector, and
 * onDestroyView undoes the registrations.
 */
package ai.evtalix.aircontrol2.feature.login

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavigationObserver
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.databinding.FragmentLoginBinding
import ai.evtalix.aircontrol2.flavor.FlavorConfig
import ai.evtalix.aircontrol2.util.common.BaseFragment
import ai.evtalix.aircontrol2.util.ext.showProgress
import ai.evtalix.aircontrol2.util.launchUntilPaused

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment() {

    companion object {
        const val TAG = "LoginFragment"
    }

    /**
     * Scoped to the activity, so other fragments in it share this LoginViewModel instance and its
     * state.
     */
    internal val viewModel by activityViewModels<LoginViewModel>()
    /**
     * Lazy, so the observer is built on first use in onCreateView rather than at construction. The
     * same instance then serves every later register and unregister pair.
     */
    private val navObserver = lazy {
        NavigationObserver(viewModel, this)
    }

    lateinit var binding: FragmentLoginBinding

    override fun getScreenOrientation(): Int {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.loginViewModel = viewModel
        // Lets data-binding expressions observe LiveData only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        navObserver.value.register()

        // Native login keeps the password fields and hides sign-up. The other mode is email-only,
        // with the password label and field removed.
        if (viewModel.showNativeLogin()) {
            binding.signupRow.visibility = View.GONE
            setOlderAndroidMessage()
        } else {
            binding.android7Message.visibility = View.GONE

            // hide elements for password
            binding.lblPassword.visibility = View.GONE
            binding.txtPasswordLayout.visibility = View.GONE
        }

        // Next button for email field
        binding.txtEmail.setOnEditorActionListener(emailEditActionListener)

        binding.txtPassword.setOnEditorActionListener(passwordEditActionListener)
        binding.signUpComponent.signUpButton.setOnClickListener { viewModel.onSignUpButtonClick() }
        // INVISIBLE rather than GONE keeps the button's layout space when unauthenticated mode is
        // off.
        binding.btnContinue.visibility = (if (FlavorConfig.unauthenticatedModeEnabled) View.VISIBLE else View.INVISIBLE)
        // Runs after all setup, since it may navigate away from this screen right away.
        viewModel.navigateToMapIfRequired()
        return binding.root
    }

    private fun setupCollectors(){
        // Runs again on each resume, so the collectors are started anew every time the screen
        // returns.
        lifecycleScope.launchUntilPaused(this@LoginFragment) {
            launch {
                viewModel.showSplashScreen.collect { show ->
                     binding.splashLayout.visibility = if(show) View.VISIBLE else View.GONE
                }
            }
            launch {
                viewModel.errorMessageState.collect {  msg ->
                    if (msg == null) {
                        // INVISIBLE keeps the error row's space, so the layout does not shift when
                        // a message appears.
                        binding.txtError.visibility = View.INVISIBLE
                        binding.txtError.text = ""
                    } else {
                        binding.txtError.text = msg
                        binding.txtError.visibility = View.VISIBLE
                    }
                }
            }

            launch {
                viewModel.isSigningIn.collect { isSigningIn ->
                    binding.btnNext.showProgress(isSigningIn)
                }
            }

            launch {
                // combine emits only after both LiveData flows have produced a value. For example,
                // in native mode email "a@b" with password "" yields false, so Next stays
                // disabled; in email-only mode the same input enables it.
                combine(viewModel.email.asFlow(), viewModel.passwordField.asFlow()) { email, password ->
                    var enableCondition: Boolean
                    if (viewModel.showNativeLogin()) {
                        enableCondition = (email != null && email.isNotEmpty()) &&
                                (password != null && password.isNotEmpty())
                    } else {
                        enableCondition = (email != null && email.isNotEmpty())
                    }
                    binding.btnNext.isEnabled = enableCondition
                }.collect()
            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Called on every resume; LiveData ignores a second observe of the same observer with the
        // same owner.
        viewModel.loginEvent.observe(viewLifecycleOwner,loginObserver)
       setupCollectors()
    }

    override fun onDestroyView() {
        navObserver.value.unregister()
        viewModel.loginEvent.removeObserver(loginObserver)
        super.onDestroyView()
    }

    private val loginObserver = Observer<SingleEvent<Int>?> {
        it?.getContentIfNotHandled()?.let { event ->
            val navController = findNavController()
            // Event 1 goes to the map only when the first account's subscription is neither
            // enterprise_expired nor trial_expired. Any other event, or either expired status,
            // opens the account selector instead.
            if (event == 1 &&
                viewModel.accountList.value!![0].subscription_status != "enterprise_expired" &&
                viewModel.accountList.value!![0].subscription_status != "trial_expired"
            ) {
                // TODO put email and other properties to account?
              viewModel.viewModelScope.launch {
                  // selectAccount completes before navigate, so the map opens with the account
                  // already selected.
                  viewModel.evtalixAccountRepository.selectAccount(viewModel.accountList.value!!.get(0))
                  navController.navigate(R.id.action_loginFragment_to_airspaceMapFragment)
              }

            } else {
                navController.navigate(R.id.action_loginFragment_to_accountSelectorFragment)
            }
          // Runs right after the launch is started, not after the selection coroutine finishes.
          viewModel.isNextAlreadyRunning.set(false)
        }
    }


    /**
     * Treats DONE, NEXT and UNSPECIFIED alike. In email-only mode the key submits; in native mode
     * it moves focus to the password field. Returning true consumes the action.
     */
    private val emailEditActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            ) {
                if (!viewModel.showNativeLogin()) {
                    viewModel.onNextButtonClick(v)
                } else {
                    binding.txtPassword.requestFocus()
                }
                true
            } else {
                false
            }
        }

    /**
     * Submits through the same onNextButtonClick path as the email field, then hides the soft
     * keyboard.
     */
    private val passwordEditActionListener =
        TextView.OnEditorActionListener { v, actionId, event ->
            var handled = false

            if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT ||
                actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            ) {
                viewModel.onNextButtonClick(v)

                handled = true
                // Hide the soft keyboard
                val imm =
                    ContextCompat.getSystemService(
                        requireContext(),
                        InputMethodManager::class.java
                    )
                // The safe call skips hiding when the InputMethodManager service is unavailable.
                imm?.hideSoftInputFromWindow(v.windowToken, 0)
            }
            handled
        }

    /**
     * Shows the message for older Android versions with the web login host.
     */
    private fun setOlderAndroidMessage() {
        // Fills the message template with the web login host.
        val template = getString(R.string.login_android_7_message, "flightportal.example")
        binding.android7Message.text = template
    }

}
