/*
 * Forwards non-null media info to newlyGeneratedMediaSubject through onNext, while null info is
 * dropped without any call.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.camera.GeneratedMediaFileInfo

suspend fun DJILogManager.emitNewlyGeneratedMedia(info: GeneratedMediaFileInfo?) {
    info?.let { newlyGeneratedMediaSubject.onNext(it) }
}
