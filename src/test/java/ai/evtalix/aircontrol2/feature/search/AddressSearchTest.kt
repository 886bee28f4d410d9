/*
 * Checks address search end to end. SearchRepositoryImp turns typed text into named suggestions
 * from the geocoding service that StandInBackend serves, and then resolves a chosen suggestion to
 * a coordinate. The backend starts once for the whole class, before any repository is built.
 */
package ai.evtalix.aircontrol2.feature.search

import ai.evtalix.aircontrol2.feature.search.repository.SearchRepositoryImp
import ai.evtalix.backend.StandInBackend

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Address search: typed text goes to the geocoding service (the stand-in backend) and comes back as places with their points. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // This runs once before the first test, so every lookup below finds the backend
            // already listening.
            StandInBackend.start()
        }
    }

    @Test
    fun typedTextFindsMatchingPlacesOnly() = runBlocking {
        val repository = SearchRepositoryImp(RuntimeEnvironment.getApplication())

        val oakland = repository.getAddressSuggestions("oakl")
        assertEquals(listOf("Oakland International", "Oakland"), oakland.map { it.name })
        // selectAddressSuggestion can return null, so the !! turns a failed lookup into a failure
        // here rather than at the coordinate read.
        val selected = repository.selectAddressSuggestion(oakland.last())!!
        assertEquals(-122.2712, selected.coordinate.longitude(), 1e-9)

        // A full name with a region part still narrows to exactly one place; single fails on zero
        // or several.
        assertEquals("San Jose", repository.getAddressSuggestions("san jose, california").single().name)
        // A query with no match gives an empty list, not null or an exception.
        assertTrue(repository.getAddressSuggestions("atlantis").isEmpty())
    }
}
