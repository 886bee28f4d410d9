/*
 * Declares a store of streaming settings: callers read the stream type and aircraft camera as
 * flows, and suspend setters take new values.
 */
package ai.evtalix.aircontrol2.feature.pilot.store

import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera
import ai.evtalix.aircontrol2.feature.pilot.model.StreamType
import kotlinx.coroutines.flow.Flow

interface StreamingDataStore{
    val streamType : Flow<StreamType>
    val aircraftCamera : Flow<StreamCamera>
    suspend fun setStreamType(type : StreamType)
    suspend fun setAircraftCamera(streamCamera: StreamCamera)
}
