/*
 * Validates the user's profile edits, saves them through the account repository, and reports
 * whether the form differs from the saved profile. saveAndSubmitChanges first requires the FAA
 * number and FAA date to be filled in together. If only one is given, it raises the matching
 * required flag and returns without saving. Otherwise it updates the profile on the IO dispatcher
 * and then recomputes the dirty state from the repository's profile. The two required flags are
 * only set back to false by clearRequirements, so the UI has to call it before the errors can
 * clear.
 */
package ai.evtalix.aircontrol2.feature.edit_profile

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.v1_utils.DateUtils

import android.app.Application

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class EditProfileViewModel @Inject constructor(
    application: Application,
    private val accountRepository: EvtalixAccountRepository,
    private val networkConnection: NetworkConnection
) : ObservableViewModel(application) {
    companion object {
        private const val TAG = "EditProfileViewModel"
    }

    val profile = accountRepository.profile

    private val _isDirty: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDirty: StateFlow<Boolean> = _isDirty
    val isNetworkConnected = networkConnection.connectionStatus
    private val _faaNumberRequired = MutableStateFlow(false)
    val faaNumberRequired: StateFlow<Boolean> = _faaNumberRequired
    private val _faaDateRequired = MutableStateFlow(false)
    val faaDateRequired: StateFlow<Boolean> = _faaDateRequired

    fun saveAndSubmitChanges(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        faaNumber: String,
        faaDate: String
    ) {
        // Both fields empty or both filled passes this check. For example, an empty number with a
        // filled date sets faaNumberRequired and saves nothing.
        if (faaNumber.isEmpty() && faaDate.isNotEmpty()) {
            _faaNumberRequired.value = true
            return
        } else if (faaNumber.isNotEmpty() && faaDate.isEmpty()) {
            _faaDateRequired.value = true
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            accountRepository.updateProfile(
                firstName,
                lastName,
                phoneNumber,
                faaNumber,
                faaDate
            )
            // This runs after updateProfile returns and compares the inputs against profile.value.
            // Whether the result reads as clean depends on the repository having already updated
            // that profile.
            checkDirty(firstName, lastName, phoneNumber, faaNumber, faaDate)
        }
    }

    fun checkDirty(
        firstName: String,
        lastName: String,
        phoneNumber: String,
        faaNumber: String?,
        faaDate: String?
    ) {
        // The saved values are read before the coroutine launches. A null profile counts as all
        // fields empty, so any non-empty input marks the form dirty.
        val savedFirstName = profile.value?.firstname ?: ""
        val savedLastName = profile.value?.lastname ?: ""
        val savedPhoneNumber = profile.value?.phone_number ?: ""
        val savedFaaNumber = profile.value?.faa_107_number ?: ""
        // The stored issue date is converted through DateUtils before it is compared with the date
        // string. A missing date passes an empty string to the conversion.
        val savedFaaDate = DateUtils.unixTimestampToDate(profile.value?.faa_107_issued?.toString() ?: "")
        viewModelScope.launch {
            val firstNameChanged = firstName != savedFirstName
            val lastNameChanged = lastName != savedLastName
            val phoneNumberChanged = phoneNumber != savedPhoneNumber
            // savedFaaNumber is never null, so a null faaNumber always counts as a change.
            val faaNumberChanged = faaNumber != savedFaaNumber
            val faaDateChanged = faaDate != savedFaaDate
            _isDirty.emit((firstNameChanged || lastNameChanged || phoneNumberChanged || faaNumberChanged || faaDateChanged))
        }
    }

    fun clearRequirements() {
        _faaNumberRequired.value = false
        _faaDateRequired.value = false
    }
}
