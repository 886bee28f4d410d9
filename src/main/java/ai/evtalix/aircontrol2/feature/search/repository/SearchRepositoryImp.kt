/*
 * Implements address search with the Mapbox PlaceAutocomplete client, turning its callbacks into
 * suspending calls that run on an IO-backed scope. getAddressSuggestions creates the client and
 * stores it in a shared field, and selectAddressSuggestion reads that field. This means a
 * selection relies on an earlier suggestion lookup. Each new lookup cancels the job launched by
 * the previous one.
 */
package ai.evtalix.aircontrol2.feature.search.repository

import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.mapbox.search.autocomplete.PlaceAutocomplete
import com.mapbox.search.autocomplete.PlaceAutocompleteResult
import com.mapbox.search.autocomplete.PlaceAutocompleteSuggestion
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SearchRepositoryImp(
    private val application: Context
): SearchRepository {

    companion object {
        private const val TAG = "SearchRepositoryImp"
    }

    private var placeAutocomplete: PlaceAutocomplete? = null
    private var cancellableJob: Job? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope, so later searches can
     * still start.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override val polygonMapEvent = MutableLiveData<SingleEvent<GeoPolygon>>(null)

    override suspend fun getAddressSuggestions(text: String) =
        suspendCancellableCoroutine<List<PlaceAutocompleteSuggestion>> { continuation ->
            try {
                // Only the latest search keeps running
                cancellableJob?.cancel()
                cancellableJob = coroutineScope.launch {
                    // A fresh client is built on each lookup and replaces the stored one that
                    // selectAddressSuggestion uses.
                    placeAutocomplete = PlaceAutocomplete.create(application.getString(R.string.mapbox_access_token))
                    placeAutocomplete?.suggestions(text)?.onValue {
                        // Resuming only while the continuation is active skips callers that were
                        // cancelled in the meantime.
                        if (continuation.isActive) continuation.resume(it)
                    }?.onError {
                        // Lookup errors come back as an empty list, so callers see the same result
                        // as a search with no matches.
                        if (continuation.isActive) continuation.resume(emptyList())
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "getGeocodingResults: Failed to get addresses: ${e.localizedMessage}")
                // Exceptions thrown while starting the lookup are logged and also produce an empty
                // list instead of propagating.
                continuation.resume(emptyList())
            }
        }

    override suspend fun selectAddressSuggestion(selection: PlaceAutocompleteSuggestion) =
        suspendCancellableCoroutine<PlaceAutocompleteResult?> { continuation ->
            coroutineScope.launch {
                // select turns the suggestion into a full place result using the client left by
                // the latest lookup.
                placeAutocomplete?.select(selection)?.onValue {
                    continuation.resume(it)
                }?.onError {
                    Log.d(TAG, "selectAddressSuggestion: Failed to select: $it")
                    // A failed selection resolves to null rather than throwing.
                    continuation.resume(null)
                }
            }
        }
}
