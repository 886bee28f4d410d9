/*
 * Derives camera offset types from the current screen orientation, so landscape gives a LEFT
 * horizontal and NONE vertical offset while any other orientation gives NONE horizontal and UP
 * vertical.
 */
@file:JvmName("CameraHorizontalOffsetTypeKt")

package ai.evtalix.aircontrol2.services.map.model

import android.content.Context
import android.content.res.Configuration

fun Context.getCameraVerticalOffsetType(): CameraVerticalOffsetType {
    // Portrait, square and undefined orientations all fall to the else branch.
    return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        CameraVerticalOffsetType.NONE
    } else {
        CameraVerticalOffsetType.UP
    }
}

fun Context.getCameraHorizontalOffsetType(): CameraHorizontalOffsetType {
    return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        CameraHorizontalOffsetType.LEFT
    } else {
        CameraHorizontalOffsetType.NONE
    }
}
