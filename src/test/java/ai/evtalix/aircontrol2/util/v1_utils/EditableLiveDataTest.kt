/*
 * Shows that EditableLiveData counts clearing the value it was built with, setting it to null, as
 * a change.
 */
package ai.evtalix.aircontrol2.util.v1_utils

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditableLiveDataTest {
    @Test
    fun clearingASavedValueIsAChange() {
        val name = EditableLiveData("Gate B")
        name.setValue(null)
        assertTrue(name.hasChanged())
    }
}
