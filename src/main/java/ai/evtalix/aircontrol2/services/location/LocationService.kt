/*
 * Location-listening contract exposing the latest location as a nullable state flow, with calls to
 * start and clear.
 */
package ai.evtalix.aircontrol2.services.location

import android.location.Location

import kotlinx.coroutines.flow.StateFlow

interface LocationService {
    val location: StateFlow<Location?>

    /**
     * 开始位置监听
     */
    fun start()

    /**
     * 取消位置监听
     */
    fun onCleared()
}
