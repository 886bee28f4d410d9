/*
 * Keeps the map's available sources and styles, the chosen style path and the Mapbox source spec
 * as state flows, and refreshes them from the map service whenever account data or connectivity
 * changes. Loading runs through fetch, which fills the source and style lists. A collector on the
 * style list derives the style id and path and saves them. A second collector, on sources plus
 * style id, requests the matching source spec, or restores the last saved spec when offline. User
 * actions such as toggling a source, choosing a style or restoring defaults only rewrite the
 * lists, and those collectors carry the change on to preferences and the spec.
 */
package ai.evtalix.aircontrol2.feature.map.map_repository

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent
import ai.evtalix.aircontrol2.feature.login.account_repository.EvtalixAccountRepository
import ai.evtalix.aircontrol2.feature.login.model.AccountData
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixSource
import ai.evtalix.aircontrol2.feature.map.map_settings.model.UiEvtalixStyle
import ai.evtalix.aircontrol2.services.api.EvtalixAuthenticatedService
import ai.evtalix.aircontrol2.services.api.EvtalixMapboxService
import ai.evtalix.aircontrol2.services.network.NetworkConnection
import ai.evtalix.aircontrol2.util.prefs.SharedPreferencesHelper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import retrofit2.awaitResponse

/**
 * The given scope must stay alive for as long as the flows should react, because the three
 * collectors started in init all run inside it on the IO dispatcher.
 */
class EvtalixMapboxRepositoryImp(
    coroutineScope: CoroutineScope,
    private val service: EvtalixMapboxService,
    private val authenticatedService: EvtalixAuthenticatedService,
    internal val evtalixAccountRepository: EvtalixAccountRepository,
    internal val networkConnection: NetworkConnection,
    private val sharedPreferencesHelper: SharedPreferencesHelper
) : EvtalixMapboxRepository {

    internal val _sources = MutableStateFlow(listOf<UiEvtalixSource>())
    override val sources: StateFlow<List<UiEvtalixSource>> = _sources

    internal val _styles = MutableStateFlow(listOf<UiEvtalixStyle>())
    override val styles: StateFlow<List<UiEvtalixStyle>> = _styles

    internal val _mapboxSourceSpec = MutableStateFlow<String?>(null)
    override val mapboxSourceSpec: StateFlow<String?> = _mapboxSourceSpec

    internal val _stylePath = MutableStateFlow(getPreferenceStyle().second)
    override val stylePath: StateFlow<String> = _stylePath

    /**
     * Not exposed; it feeds the source-spec collector, so any change to it triggers a new spec
     * request.
     */
    internal val styleId = MutableStateFlow(getPreferenceStyle().first)

    override val layersUpdatedEvent = MutableLiveData<SingleEvent<Boolean>?>(null)


    init {
        coroutineScope.launch(Dispatchers.IO) {
            launch {
                // Runs on every change of either input once both have a value; fetch happens only
                // when the status is exactly true, so a null or false status skips it.
                combine(evtalixAccountRepository.accountData, networkConnection.connectionStatus) { account, status ->
                    if (status == true) {
                        fetch(account)
                    }
                }.collect()
            }
            launch {
                // A list with no enabled style returns early and leaves the id, the path and the
                // saved preferences unchanged.
                _styles.collect { newList ->
                    val enabledStyle = newList.firstOrNull { it.enabled } ?: return@collect
                    styleId.value = enabledStyle.style.id
                    _stylePath.value = formatMapboxPath(enabledStyle.style.mapbox_path)
                    setPreferenceStyle(enabledStyle.style.id, _stylePath.value)
                }
            }
            launch {
                // This block reruns only when the source list or the style id changes; the
                // connection status is read at that moment rather than combined in.
                combine(_sources, styleId) { sources, style ->
                    if (networkConnection.connectionStatus.value == true) {
                        fetchSourceSpec(style, sources.filter { it.enabled }.map { it.source.id })
                    } else {
                        // Offline: go back to the last saved mapbox spec
                        _mapboxSourceSpec.value = getPreferenceSpec()
                    }
                }.collect()
            }
        }
    }

    private fun formatMapboxPath(mapboxPath: String) = "mapbox://styles/$mapboxPath"

    override suspend fun fetch(accountData: AccountData?) {
        try {
            // Without account data the public endpoint is used; otherwise the account id and a
            // bearer id token go to the authenticated endpoint.
            val response =  when(accountData) {
                null -> service.getMapboxData()?.awaitResponse()
                else -> authenticatedService.getAuthenticatedMapboxData(accountData.accountId, "Bearer " + accountData.idToken)
            }
            // A null response is not equal to false, so it falls through to the null-safe body
            // read below and changes nothing.
            if(response?.isSuccessful == false) { return } else {
                response?.body()?.let {
                    val styleList = it.data.styles.map { style ->
                        UiEvtalixStyle(
                            style = style,
                            enabled = style.id == DEFAULT_STYLE
                        )
                    }
                    // Sources are emitted before styles, so the spec collector may first see the
                    // new sources with the previous style id, then run again once the style
                    // collector updates it.
                    _sources.emit(it.data.sources.map { mapBoxModel ->
                        UiEvtalixSource(source = mapBoxModel, enabled = mapBoxModel.default)
                    }.map {
                        // The saved per-layer preference, defaulting to the server default,
                        // overrides the server default, so the default mapping above only affects
                        // layers that have never been toggled.
                        val enabled = getSavedLayerEnabled(it.source.id, it.enabled)
                        UiEvtalixSource(it.source, enabled)
                    })
                    // Falls back to ac-default when no style has been saved, so that style ends up
                    // enabled.
                    val selectedStyle = getPreferenceStyle()
                    // Enable the style saved in the preferences
                    _styles.emit(styleList.map { uiStyle ->
                        uiStyle.copy(enabled = uiStyle.style.id == selectedStyle.first)
                    })
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "fetch() " + e.message)
        }
    }

    override suspend fun fetchSourceSpec(style: String?, sources: List<String>?) {
        // The list is sent as one compact string, e.g. listOf("roads", "poi") becomes "[roads,
        // poi]" and then "[roads,poi]"; a null list becomes "null".
        val list = sources.toString().replace(" ", "")
        val account = evtalixAccountRepository.currentAccount.value
        val authenticated = evtalixAccountRepository.authenticated.value
        val tokens = evtalixAccountRepository.tokens.value
        try {
            // The account, the authenticated flag and the tokens must all be present for the
            // authenticated call; if any one is missing, the public endpoint is used.
            val response = if (account != null && authenticated && tokens != null) {
                authenticatedService.getAuthenticatedMapboxSourceSpec(
                    account.id,
                    "Bearer " + tokens.id_token, style, list
                )
            } else {
                service.getMapboxSourceSpec(style, list)?.awaitResponse()
            }
            if (response?.isSuccessful == true) {
                response.body()?.let {
                     Log.i(TAG, "body=$it")
                    // Which part of the body is kept depends on the authenticated flag alone: its
                    // data field when true, the whole body otherwise.
                    _mapboxSourceSpec.value =
                        when (authenticated) {
                            true -> it.get("data").toString()
                            else -> it.toString()
                        }
                     // Saved so the offline branch in init can publish it again without a network
                     // call.
                     savePreferenceSpec(_mapboxSourceSpec.value)
                }
            }
        } catch (exception: Exception) {
            // On any failure the previously published spec stays in place.
            Log.e(TAG, "fetchSourceSpec(): ${exception.message}")
        }
    }

    override fun toggleSourceEnabled(id: String) {
        val updatedList = _sources.value.toMutableList()
        // An unknown id leaves both the list and the preferences untouched.
        _sources.value.firstOrNull { it.source.id == id }?.let { safeUi ->
            safeUi.copy(enabled = !safeUi.enabled).also { uiEvtalixSource ->
                updatedList[updatedList.indexOf(safeUi)] = uiEvtalixSource
                // Assigning a new list makes the source-spec collector request a fresh spec for
                // the changed selection.
                _sources.value = updatedList
                // Stored under the bare source id, which getSavedLayerEnabled reads back on the
                // next fetch.
                setSavedLayerPreference(uiEvtalixSource.source.id, !safeUi.enabled)
            }
        }
    }

    /**
     * An id matching no style disables every style; the style collector then finds none enabled
     * and keeps the previous id and path.
     */
    override fun setStyle(id: String) {
        _styles.value.map {
            it.copy(enabled = it.style.id == id)
        }.also {
            _styles.value = it.toList()
        }
    }

    override fun restoreDefaults() {
        // Enables every source regardless of its server default, then selects the default style
        // through setStyle.
        _sources.value.toList().map {
            it.copy(
                enabled = true
            )
        }.also {
            _sources.value = it
        }
        setStyle(DEFAULT_STYLE)
    }

    private fun getSavedLayerEnabled(id: String, default: Boolean): Boolean {
       // The default applies only when nothing was ever stored under this id, i.e. the layer was
       // never toggled.
       return sharedPreferencesHelper.getObject(id, default, Boolean::class.java)
    }

    private fun setSavedLayerPreference(id: String, value: Boolean) {
        sharedPreferencesHelper.saveObject(id, value)
    }

    internal fun setPreferenceStyle(id: String, path: String) {
        sharedPreferencesHelper.saveObject(SELECTED_STYLE, id)
        sharedPreferencesHelper.saveObject(SELECTED_PATH, path)
    }

    override fun getPreferenceStyle(): Pair<String, String> {
        val pair = getSharedPreferencesStyle()
        val first = pair.first ?: DEFAULT_STYLE
        val second = pair.second ?: formatMapboxPath(first)
        return Pair(
           first,
           second
        )
    }

    /**
     * Returns null when no spec has been saved yet, and the offline branch publishes that null as
     * is.
     */
    internal fun getPreferenceSpec(): String? =
        sharedPreferencesHelper.getObject(LAST_SPEC, null, String::class.java)

    private fun savePreferenceSpec(spec: String?) {
        sharedPreferencesHelper.saveObject(LAST_SPEC, spec)
    }

    private fun getSharedPreferencesStyle(): Pair<String?, String?> {
        val style = getStyle()
        val path = getPath()
        return Pair(style, path)
    }

    private fun getStyle(): String? =
        sharedPreferencesHelper.getObject(SELECTED_STYLE, null, String::class.java)

    private fun getPath(): String? =
        sharedPreferencesHelper.getObject(SELECTED_PATH, null, String::class.java)

    companion object {
        private const val DEFAULT_STYLE = "ac-default"
        private const val SELECTED_STYLE = "selected_style"
        private const val SELECTED_PATH = "selected_path"
        private const val LAST_SPEC = "last_spec"
        private const val TAG = "EvtalixMapboxRepositoryIm"
    }
}
