/*
 * Persists the pilot's streaming choices (stream type and aircraft camera layout) as Gson JSON
 * strings in a Preferences DataStore and exposes them as flows. Each flow collects the store's
 * data and emits a decoded value every time that data emits, even when only the other key changed.
 * When a key is absent, the flow emits a default instead. Setters serialize inside edit, so their
 * writes reach readers through the same flows. Camera layouts are stored as a flat
 * SimpleStreamCamera with a type tag and a nullable pip, then rebuilt into StreamCamera.Single or
 * StreamCamera.Duo on read.
 */
package ai.evtalix.aircontrol2.feature.pilot.store

import ai.evtalix.aircontrol2.feature.pilot.model.SimpleStreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamCameraType
import ai.evtalix.aircontrol2.feature.pilot.model.StreamComponent
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.google.gson.Gson

import dji.sdk.keyvalue.value.common.ComponentIndexType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class StreamingDataStoreImp(
    private val context: Context,
    private val gson: Gson
) : StreamingDataStore {

    override val streamType: Flow<StreamType> = flow {
        context.streamingDataStore.data.collect { preferences ->
            val streamType = preferences[streamTypeKey]?.let { gson.fromJson(it, StreamType::class.java) } ?: StreamType.DuplicateScreen
            emit(streamType)
        }
    }

    override suspend fun setStreamType(type: StreamType) {
        context.streamingDataStore.edit { preferences ->
            preferences[streamTypeKey] = gson.toJson(type)
        }
    }

    companion object {
        /**
         * The delegate yields one DataStore for this file name, shared by every instance of this
         * class, since DataStore expects a single active instance per file.
         */
        private val Context.streamingDataStore : DataStore<Preferences> by preferencesDataStore(name = "streaming_data_store")

        val streamTypeKey = stringPreferencesKey("stream_type")
        val aircraftCamerasKey = stringPreferencesKey("aircraft_cameras")
    }

    override val aircraftCamera: Flow<StreamCamera> = flow {
        context.streamingDataStore.data.collect { preferences ->

            val defaultStreamCamera = StreamCamera.Single(
                StreamComponent(
                    index = ComponentIndexType.LEFT_OR_MAIN,
                    name = "Main"
                )
            )

            val streamCameraJson = preferences[aircraftCamerasKey]

            if (streamCameraJson == null) {
                emit(defaultStreamCamera)
            } else {
                val streamCamera = gson.fromJson(streamCameraJson, SimpleStreamCamera::class.java)
                when(streamCamera.type) {
                    StreamCameraType.SINGLE -> emit(
                        StreamCamera.Single(
                            main = streamCamera.main
                        )
                    )
                    StreamCameraType.DUO -> {
                        // A DUO record whose pip is null falls back to a Single with the same
                        // main. For example, {type: DUO, main: Main, pip: null} is emitted as
                        // Single(Main).
                        if (streamCamera.pip != null) {
                            emit(
                                StreamCamera.Duo(
                                    main = streamCamera.main,
                                    pip = streamCamera.pip
                                )
                            )
                        } else {
                            emit(
                                StreamCamera.Single(
                                    main = streamCamera.main
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override suspend fun setAircraftCamera(streamCamera: StreamCamera) {
        context.streamingDataStore.edit { preferences ->
            val simpleStreamCamera = when(streamCamera){
                is StreamCamera.Duo -> SimpleStreamCamera(
                    main = streamCamera.main,
                    pip = streamCamera.pip,
                    type = StreamCameraType.DUO
                )
                is StreamCamera.Single -> SimpleStreamCamera(
                    main = streamCamera.main,
                    pip = null,
                    type = StreamCameraType.SINGLE
                )
            }
            // Replaces any earlier layout under the key, which makes aircraftCamera emit the new
            // value.
            preferences[aircraftCamerasKey] = gson.toJson(simpleStreamCamera)
        }
    }
}
