package ai.evtalix.aircontrol2.feature.log.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sets the waiting-for-video flag whenever a true value is emitted
 */

class WaitingForVideoCollector<T>(private val repository: LogRepositoryImp):
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value is ignored; the flag is reset only by MediaRecordConsumer when a media
        // file arrives.
        if(value){
            repository._waitingForVideo.value = true
        }
    }
}
