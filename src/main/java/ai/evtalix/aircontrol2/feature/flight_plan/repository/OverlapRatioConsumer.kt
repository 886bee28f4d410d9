/*
 * Copies camera overlap ratios from an overlap element into Ref holders shared with
 * AreaTemplateConsumer, which also supplies isOrthoCollection.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer
import com.gitlab.mvysny.konsumexml.childInt
import kotlin.jvm.internal.Ref

/**
 * Reads the overlap block; oblique values are only read for non-ortho collections.
 */
class OverlapRatioConsumer(
    private val frontalOverlapRatio: Ref.IntRef,
    private val sideOverlapRatio: Ref.IntRef,
    private val isOrthoCollection: Ref.BooleanRef,
    private val obliqueFrontalOverlapRatio: Ref.IntRef,
    private val obliqueSideOverlapRatio: Ref.IntRef
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        // Lidar overlap values are read but not used
        konsumer.childInt("orthoLidarOverlapH")
        konsumer.childInt("orthoLidarOverlapW")

        frontalOverlapRatio.element = konsumer.childInt("orthoCameraOverlapH")
        sideOverlapRatio.element = konsumer.childInt("orthoCameraOverlapW")
        // In ortho mode the two oblique holders keep their earlier values.
        if (!isOrthoCollection.element) {
            konsumer.childInt("inclinedLidarOverlapH")
            konsumer.childInt("inclinedLidarOverlapW")
            obliqueFrontalOverlapRatio.element = konsumer.childInt("inclinedCameraOverlapH")
            obliqueSideOverlapRatio.element = konsumer.childInt("inclinedCameraOverlapW")
        }
    }

}
