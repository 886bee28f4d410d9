package ai.evtalix.aircontrol2.feature.selector

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.NavEvent
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.services.api.login.model.EvtalixAccount
import android.app.Application
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Lets the user pick one of the repository's accounts; expired accounts are refused with a toast
 * instead of being selected.
 */
class AccountSelectorViewModel @Inject constructor(
    internal val application: Application,
    internal val evtalixAccountRepository: EvtalixAccountRepository
) : ObservableViewModel(application), AccountListAdapter.OnAccountSelectedListener {


	val accountList = evtalixAccountRepository.accountList
	private val selectedAccount = evtalixAccountRepository.currentAccount


    fun onButtonClick(view: View) {
        when (view.id) {
            R.id.btnNoAccountReturn -> {
                    navigate(SingleEvent(NavEvent.To(R.id.action_accountSelectorFragment_to_loginFragment)))

            }
        }
    }
    /**
     * True when there is nothing usable to pick: no accounts, or exactly one account whose
     * subscription is expired. Two or more accounts always give false, even if all are expired.
     */
    fun showEmptySelector(): Boolean {

        // Reads the current snapshot only, so callers must query again when accountList changes.
        if (accountList.value.isEmpty()){

            return true
        }else if (accountList.value.size == 1){
            return (accountList.value[0].subscription_status == "enterprise_expired"
                    || accountList.value[0].subscription_status == "trial_expired")
        } else {

            return false
        }
    }

	override fun onAccountSelected(account: EvtalixAccount) {
        // Selection and navigation run in viewModelScope, so they are dropped if the view model is
        // cleared first.
        viewModelScope.launch {
            // Don't select expired accounts, sorry :(
            if (account.subscription_status == "enterprise_expired" ||
                account.subscription_status == "trial_expired") {

                // Notify the user
                val message = R.string.no_account_description_text
                // Uses the application context because the toast has no view or activity to attach
                // to here.
                Toast.makeText(application, message, Toast.LENGTH_LONG).show()
                return@launch
            }

            // The account is selected before navigating so the map screen sees it as current.
            evtalixAccountRepository.selectAccount(account)
            navigate(SingleEvent(NavEvent.To(R.id.action_accountSelectorFragment_to_airspaceMapFragment)))
        }
	}

	companion object {
		private const val TAG = "AccountSelectorViewModel"
	}
}
