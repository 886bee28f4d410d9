/*
 * Lists the camera settings screens. Each entry has a string tag, a nested flag and an optional
 * title string resource. Image, Video and Common are top-level screens with no title. The other
 * entries are nested screens, and each of them has a title.
 */
package ai.evtalix.aircontrol2.feature.camera_settings.model

import ai.evtalix.aircontrol2.R

enum class DJICameraSetting(val tag: String, val nested: Boolean, val title: Int?) {
    Image("ImageFragment", nested = false, title = null),
    Video("VideoFragment", nested = false, title = null),
    Common("CommonFragment", nested = false, title = null),
    SavePhoto("SavePhotoFragment", nested = true, title = R.string.save_photo),
    SaveVideo("SaveVideoFragment", true, title = R.string.save_video),
    NightMode("NightModeFragment", true, title = R.string.night_scene_mode),
    Grid("GridFragment", true, title = R.string.grid),
    LaserModule("LaserModuleFragment", true, title = R.string.laser_module),
    CustomizeTimestamp("CustomizeTimestampFragment", true, title = R.string.customize_timestamp),
    ImageFormat("ImageFormatFragment", true, title = R.string.image_format)
}
