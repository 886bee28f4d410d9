/*
 * Backs the phone confirmation dialog by turning each edited number into a validity flag and
 * sending a submitted number to the account repository. Submission runs in a coroutine on
 * Dispatchers.IO. Its boolean result is published once as a SingleEvent and also passed to the
 * caller's callback, so both paths see the same outcome.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.util.ValidationHelper
import ai.evtalix.aircontrol2.util.toValue

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaancPhoneViewModel @Inject constructor(
    application: Application,
    private val evtalixAccountRepository: EvtalixAccountRepository,
) : ObservableViewModel(application) {
    companion object {
        private const val TAG = "LaancViewModel"
    }

    val authenticated = evtalixAccountRepository.authenticated

    val profile = evtalixAccountRepository.profile

    private val _phoneNumberValid = MutableLiveData(false)
    val phoneNumberValid: LiveData<Boolean> = _phoneNumberValid

    /**
     * Starts null, so observers see no result until the first submission.
     */
    private val _updatePhoneSuccess = MutableLiveData<SingleEvent<Boolean>>(null)
    val updatePhoneSuccess: LiveData<SingleEvent<Boolean>> = _updatePhoneSuccess

    /**
     * Validates the whole string each time, so the flag reflects only the latest text.
     */
    fun onPhoneNumberChanged(number: String) {
        _phoneNumberValid.toValue(
                ValidationHelper.validatePhoneNumber(number)
        )
    }

    /**
     * The callback is invoked on the IO dispatcher thread, after the event has been published.
     */
    fun submitPhoneNumber(number: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            evtalixAccountRepository.updateProfilePhoneNumber(number).also {
                _updatePhoneSuccess.toValue(SingleEvent(it))
                callback(it)
            }
        }
    }

}
