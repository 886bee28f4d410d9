/*
 * Holds bindable form state for the compliance step as LiveData fields that data binding reads
 * through their getters; nothing inside this class changes them.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.review_and_submit

import ai.evtalix.aircontrol2.architecuture.viewmodels.ObservableViewModel

import android.app.Application

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class ComplianceViewModel @Inject constructor(application: Application) : ObservableViewModel(application) {

    val termsMap = hashMapOf<Int, Boolean>()

    @get:Bindable
    val agreeToTermsCheckState = MutableLiveData(false)
    @get:Bindable
    val safetyJustification = MutableLiveData("")
    @get:Bindable
    val allValidForNext = MutableLiveData(true)



    /**
     * CREATE_MODE, CHECKED and ACCEPTED are offsets from DEFAULT (1, 2, 3), while VIEW_MODE and
     * DISABLED reuse 0 and 1, so a value alone cannot tell the two groups apart.
     */
    companion object {
        const val DEFAULT = 0
        const val CREATE_MODE = DEFAULT + 1
        const val CHECKED = DEFAULT + 2
        const val ACCEPTED = DEFAULT + 3
        const val VIEW_MODE = 0
        const val DISABLED = 1
    }
}
