/*
 * Checks that ObservableViewModel passes notifications to a data-binding callback only while it is
 * registered, and names itself as the sender.
 */
package ai.evtalix.aircontrol2.architecuture.viewmodels

import androidx.databinding.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObservableViewModelTest {

    @Test
    fun registeredCallbacksHearEachChangeUntilRemoved() {
        val viewModel = ObservableViewModel(RuntimeEnvironment.getApplication())
        val heard = mutableListOf<Int>()
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                assertEquals(viewModel, sender)
                heard += propertyId
            }
        }
        viewModel.addOnPropertyChangedCallback(callback)
        viewModel.notifyPropertyChanged(7)
        // notifyChange reaches callbacks with property ID 0, the data-binding ID meaning every
        // property.
        viewModel.notifyChange()
        viewModel.removeOnPropertyChangedCallback(callback)
        viewModel.notifyPropertyChanged(8)
        // Only 7 and 0 are heard; the 8 is sent after removal and must not arrive.
        assertEquals(listOf(7, 0), heard)
    }
}
